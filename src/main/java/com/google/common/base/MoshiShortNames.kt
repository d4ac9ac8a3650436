@file:JvmName("MoshiShortNames")

package com.google.common.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * The shrunk names l_2.kt uses for two Moshi calls, handed on to the real library:
 * JsonAdapter.e is toJson(writer, value) and JsonWriter.d is name(name).
 */
internal fun <T> JsonAdapter<T>.e(writer: JsonWriter, value: T?) = toJson(writer, value)

internal fun JsonWriter.d(name: String?): JsonWriter = name(name!!)
