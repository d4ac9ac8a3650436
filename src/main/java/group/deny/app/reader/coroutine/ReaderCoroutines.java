/*
 * Holds defaultFlag, which is always 0, and runs a static block once on first load; that block
 * stores its values in no field.
 */
package group.deny.app.reader.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.f;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.internal.m_2;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.Job;

public abstract class ReaderCoroutines {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        Job job = b0_2.c();
        CoroutineDispatcher dispatcher = l0_2.a;
        f.c(m_2.a, job);
    }
}
