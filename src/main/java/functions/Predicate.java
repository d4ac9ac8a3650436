package functions;

import io.reactivex.annotations.Nullable;

/**
 * RxJava's {@link io.reactivex.functions.Predicate}, with a nullable argument for Kotlin
 * implementors.
 */
public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(@Nullable T t) throws Exception;
}
