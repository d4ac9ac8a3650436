package o6

/**
 * Scheduled tasks kept by name; callers lock on [tasks] while they change it.
 */
class TaskRegistry {
    @JvmField
    val tasks: MutableMap<String?, Any?> = HashMap()
}
