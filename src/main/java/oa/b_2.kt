package oa

/**
 * Firebase's DefaultUserAgentPublisher under its shrunk name: the user agent is every library
 * of [versions] and of [registrar] as "name/version", separated by spaces.
 */
class b_2(private val versions: Set<a_2>, private val registrar: c_2?) {

    fun getUserAgent(): String {
        val own = toUserAgent(versions)
        val registered = registrar?.getRegisteredVersions().orEmpty()
        if (registered.isEmpty()) return own
        return own + " " + toUserAgent(registered)
    }

    private fun toUserAgent(libraries: Set<a_2>): String =
        libraries.joinToString(" ") { it.libraryName + "/" + it.version }
}
