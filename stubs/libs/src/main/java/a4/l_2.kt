package a4

/**
 * Stand-in for the Facebook SDK's crash-shield state under its shrunk name: [a] is set once the
 * crash shield has been turned on.
 */
object l_2 {

    @JvmField
    @Volatile
    var a: Boolean = false
}
