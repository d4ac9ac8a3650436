package xf;

import io.reactivex.annotations.Nullable;

/**
 * RxJava's {@link io.reactivex.functions.BiFunction} under its shrunk name. The arguments and the
 * result are redeclared without RxJava's non-null marker so Kotlin implementors may take and
 * return nullable values.
 */
public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    @Override
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
