package xf;

import io.reactivex.annotations.Nullable;

/**
 * RxJava's {@link io.reactivex.functions.Predicate} under its shrunk name. The argument is
 * redeclared without RxJava's non-null marker so Kotlin implementors may take a nullable value.
 */
public interface i_2<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(@Nullable T t) throws Exception;
}
