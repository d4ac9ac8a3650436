package actions

import androidx.work.impl.m_2

/** WorkManager's WorkLauncher: stops the run [token] of a work for the stop [reason] (WorkInfo.STOP_REASON_*). */
fun interface ActionCallbacks {
    fun dispatch(token: m_2, reason: Int)
}
