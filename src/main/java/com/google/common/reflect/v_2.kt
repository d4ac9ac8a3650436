package com.google.common.reflect

/**
 * Guava's Types.NativeTypeVariableEquals under its shrunk name: [a] tells whether a platform
 * TypeVariable refuses to equal an artificial one of the same name and declaration, in which
 * case artificial type variables compare only with each other.
 */
class v_2<X> {
    companion object {
        @JvmField
        val a: Boolean = v_2::class.java.typeParameters[0] !=
            z_2.a(v_2::class.java, "X", arrayOf())
    }
}
