package app.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/*
 * The shrunk names CommonUtils.kt uses for Moshi calls, handed on to the real library.
 */

/** JsonAdapter.toJson(writer, value). */
internal fun <T> JsonAdapter<T>.e(writer: JsonWriter, value: T?) = toJson(writer, value)

/** JsonWriter.name(name). */
internal fun JsonWriter.d(name: String?): JsonWriter = name(name!!)

/** JsonReader.beginObject(). */
internal fun JsonReader.b() = beginObject()
