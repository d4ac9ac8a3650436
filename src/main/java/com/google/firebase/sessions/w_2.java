/*
 * Builds a flow stage that wraps the downstream collector before passing it to the upstream flow
 * b. Kind 0 wraps the collector in a v_2 with c as an x_2, and any other kind wraps it in a p1_2
 * with c as a Function2.
 */
package com.google.firebase.sessions;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.p1_2;

public final class w_2 implements kotlinx.coroutines.flow.f {
    public final int a;
    public final kotlinx.coroutines.flow.f0_2 b;
    public final Object c;

    public w_2(kotlinx.coroutines.flow.f0_2 upstream, Object transform, int kind) {
        a = kind;
        b = upstream;
        c = transform;
    }

    @Override
    public final Object a(kotlinx.coroutines.flow.g collector, kotlin.coroutines.c_2 continuation) {
        switch (a) {
            case 0:
                {
                    v_2 wrapped = new v_2(collector, (x_2) c);
                    Object result = b.a(wrapped, continuation);
                    // If the upstream call suspends, its COROUTINE_SUSPENDED marker is returned so
                    // the caller suspends too; any other result finishes with Unit.a.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
                }
            default:
                {
                    p1_2 wrapped = new p1_2(collector, (Function2) c);
                    Object result = b.a(wrapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
                }
        }
    }
}
