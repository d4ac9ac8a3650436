package time

/** Checks on the save times that the caches keep beside their entries. */
object TimeUtils {
    /** Whether [time] (milliseconds) is a real save time; 0 means nothing was saved. */
    @JvmStatic
    fun isCacheValid(time: Long): Boolean = time > 0L
}
