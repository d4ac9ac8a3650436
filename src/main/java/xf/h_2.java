package xf;

import io.reactivex.annotations.Nullable;

/**
 * RxJava's {@link io.reactivex.functions.Function} under its shrunk name. The argument is
 * redeclared without RxJava's non-null marker so Kotlin implementors may take a nullable value.
 */
public interface h_2<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(@Nullable T t) throws Exception;
}
