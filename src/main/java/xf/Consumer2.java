package xf;

import io.reactivex.annotations.Nullable;

/**
 * The mapping side of the callbacks in this package: RxJava's
 * {@link io.reactivex.functions.Function}, with a nullable argument for Kotlin implementors.
 */
public interface Consumer2<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(@Nullable T t) throws Exception;
}
