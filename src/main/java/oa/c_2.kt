package oa

/**
 * Firebase's GlobalLibraryVersionRegistrar under its shrunk name: the library versions that
 * libraries outside the component system register, shared through [b] (made once, on first use).
 */
class c_2(tag: Int) {

    private val versions = HashSet<a_2>()

    /** Adds [libraryName] at [version]. */
    fun registerVersion(libraryName: String, version: String) {
        synchronized(versions) {
            versions.add(a_2.create(libraryName, version))
        }
    }

    /** A copy of the versions registered so far. */
    fun getRegisteredVersions(): Set<a_2> = synchronized(versions) { HashSet(versions) }

    companion object {
        /** The shared registrar, null until the first caller makes it. */
        @JvmField
        @Volatile
        var b: c_2? = null
    }
}
