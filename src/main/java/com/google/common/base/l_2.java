/*
 * Forwards every static call, with its arguments in the same order, to the function of the same
 * name in l_2Kt and returns that result unchanged. The class keeps no state and needs no
 * particular order of calls; any exception the Kotlin function throws passes straight through to
 * the caller.
 */
package com.google.common.base;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.observable.j_2;
import io.reactivex.internal.operators.single.d_2;
import io.reactivex.internal.operators.single.e_2;
import io.reactivex.subjects.c_2;
import io.reactivex.subjects.f;

/**
 * The static face of the helpers in l_2.kt, so that Kotlin callers can call them as l_2.x(...)
 * the way Java callers do (a Kotlin file facade can't be named from Kotlin).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2 {
    // Private so the class is never instantiated; only its static forwarders are used.
    private l_2() {
    }

    public static int a() {
        return l_2Kt.a();
    }

    public static int b(int hash, int multiplier, boolean flag) {
        return l_2Kt.b(hash, multiplier, flag);
    }

    public static int d(Throwable value, String name, Throwable error) {
        return l_2Kt.d(value, name, error);
    }

    public static int e(Throwable value, Throwable error) {
        return l_2Kt.e(value, error);
    }

    public static com.bumptech.glide.request.a_2 g(int resId) {
        return l_2Kt.g(resId);
    }

    // i and j differ only in the message argument that j passes on; k takes the f subject type
    // instead of c_2.
    public static j_2 i(c_2 receiver, c_2 source) {
        return l_2Kt.i(receiver, source);
    }

    public static j_2 j(c_2 receiver, c_2 source, String message) {
        return l_2Kt.j(receiver, source, message);
    }

    public static j_2 k(f receiver, f source, String message) {
        return l_2Kt.k(receiver, source, message);
    }

    public static c_2 l(String message) {
        return l_2Kt.l(message);
    }

    public static String p(String name, Throwable error) {
        return l_2Kt.p(name, error);
    }

    // q, r and s each return the raw SingleSource that l_2Kt builds from RxJava single types.
    public static SingleSource q(d_2 receiver) {
        return l_2Kt.q(receiver);
    }

    public static SingleSource r(e_2 receiver) {
        return l_2Kt.r(receiver);
    }

    public static SingleSource s(Single receiver, Single single) {
        return l_2Kt.s(receiver, single);
    }
}
