package registry

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the app-wide stores by their class, registered once when the repositories are set up.
 */
object ServiceRegistry {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /** Registers [service] as the instance of [type], replacing an earlier one. */
    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }
}
