package sj

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Builds parameterized types for the JSON adapters; hands on to Moshi com.squareup.moshi.Types.
 */
object TypeFactory {
    /** `rawType<typeArguments>`, as Moshi builds it. */
    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        com.squareup.moshi.Types.newParameterizedType(rawType, *typeArguments)
}
