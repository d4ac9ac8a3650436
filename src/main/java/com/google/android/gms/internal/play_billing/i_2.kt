package com.google.android.gms.internal.play_billing

/**
 * One value of a toString helper's list under its shrunk name: [a] the value, [b] the next node
 * (null at the end). The list starts with an empty head node.
 */
class i_2 {
    @JvmField var a: Any? = null
    @JvmField var b: i_2? = null
}
