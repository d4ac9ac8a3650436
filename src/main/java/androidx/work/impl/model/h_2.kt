package androidx.work.impl.model

/** WorkManager's WorkGenerationalId under its shrunk name: a work spec id and its generation. */
data class h_2(@JvmField val workSpecId: String, @JvmField val generation: Int)
