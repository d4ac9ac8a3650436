package group.deny.app.reader.coroutine;

import dispatch.BackgroundDispatcher;

import kotlin.coroutines.f;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.internal.m_2;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.x1_2;

public abstract class ReaderCoroutines {
    /**
     * Always 0. It is set in the static initializer, so it is not a compile-time constant.
     */
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        x1_2 job = b0_2.c();
        BackgroundDispatcher dispatcher = l0_2.a;
        f.c(m_2.a, job);
    }
}
