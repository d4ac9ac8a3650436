package androidx.work.impl

import androidx.work.impl.model.h_2

/** WorkManager's StartStopToken under its shrunk name: one start of the work [id]. */
class m_2(@JvmField val id: h_2)
