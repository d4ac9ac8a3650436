package sf;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * RxJava's FlowableOnSubscribe under its shrunk name, with subscribe shrunk to {@link #g}.
 * Implementors are real FlowableOnSubscribe objects, so Flowable.create takes them as they are.
 */
public interface g<T> extends FlowableOnSubscribe<T> {
    /** Pushes the values of one subscription into {@code emitter}. */
    void g(FlowableEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(FlowableEmitter<T> emitter) throws Exception {
        g(emitter);
    }
}
