package androidx.work.impl

/**
 * WorkManager's Processor under its shrunk name: the listeners [j] told when works finish,
 * guarded by the lock [k].
 */
class g {
    @JvmField
    val k = Any()

    @JvmField
    val j = ArrayList<c_2>()

    fun addExecutionListener(listener: c_2) {
        synchronized(k) {
            j.add(listener)
        }
    }

    fun removeExecutionListener(listener: c_2) {
        synchronized(k) {
            j.remove(listener)
        }
    }
}
