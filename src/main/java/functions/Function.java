package functions;

import io.reactivex.annotations.Nullable;

/**
 * RxJava's {@link io.reactivex.functions.Function}, with a nullable argument for Kotlin
 * implementors.
 */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(@Nullable T t) throws Exception;
}
