/*
 * Holds one instance per class in a concurrent map; re-registering replaces it.
 */
package registry

import java.util.concurrent.ConcurrentHashMap

object InstanceRegistry {
    val instances = ConcurrentHashMap<Class<*>, Any>()

    fun register(clazz: Class<*>, instance: Any) {
        instances[clazz] = instance
    }
}
