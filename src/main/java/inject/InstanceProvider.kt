package inject

/** Dagger's Provider: hands out an instance each time [provide] is called. */
fun interface InstanceProvider {
    fun provide(): Any?
}
