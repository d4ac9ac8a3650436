package com.google.common.reflect

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/** Helpers of Guava's Types under their shrunk names. */
object z_2 {
    /** An artificial type variable named [name] of [declaration] with [bounds]. */
    @JvmStatic
    fun a(declaration: GenericDeclaration, name: String, bounds: Array<Type>): TypeVariable<*> {
        val holder = x_2(declaration, name, bounds)
        return Proxy.newProxyInstance(
            y_2::class.java.classLoader,
            arrayOf(TypeVariable::class.java),
            y_2(holder)
        ) as TypeVariable<*>
    }

    /** Rejects primitive classes among [types], naming what they were [usedAs]. */
    @JvmStatic
    fun b(types: Array<Type>, usedAs: String) {
        for (type in types) {
            if (type is Class<*>) {
                require(!type.isPrimitive) { "Primitive type '$type' used as $usedAs" }
            }
        }
    }
}
