package oa

/**
 * Firebase's LibraryVersion under its shrunk name (the real one is package-private): a library's
 * name and its version.
 */
data class a_2(val libraryName: String, val version: String) {
    companion object {
        @JvmStatic
        fun create(libraryName: String, version: String): a_2 = a_2(libraryName, version)
    }
}
