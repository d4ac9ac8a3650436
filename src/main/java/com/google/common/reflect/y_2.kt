package com.google.common.reflect

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Guava's Types.TypeVariableInvocationHandler under its shrunk name: answers the TypeVariable
 * methods of an artificial type variable from the kind-0 holder [a] (declaration in b, name in
 * c, bounds in d); equals, hashCode and toString go to the holder itself.
 */
class y_2(@JvmField val a: x_2) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        return when (method.name) {
            "getGenericDeclaration" -> a.b
            "getName", "getTypeName" -> a.c
            "getBounds" -> (a.d as List<*>).map { it as Type }.toTypedArray()
            "equals" -> a == args!![0]
            "hashCode" -> a.hashCode()
            "toString" -> a.toString()
            else -> throw UnsupportedOperationException(method.name)
        }
    }
}
