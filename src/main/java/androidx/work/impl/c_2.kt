package androidx.work.impl

import androidx.work.impl.model.h_2

/** WorkManager's ExecutionListener under its shrunk name: told when a work has finished running. */
fun interface c_2 {
    fun b(id: h_2, needsReschedule: Boolean)
}
