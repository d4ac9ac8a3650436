/*
 * Converts ErrorModel to and from a JSON object with the fields code and desc, using Moshi's Int
 * and String adapters for the values. While reading, a bit mask records which of the two fields
 * were present. With both present it calls the primary constructor. Otherwise it looks up Kotlin's
 * default-argument constructor once, caches it, and passes the mask so that absent fields take
 * their declared defaults. Writing always emits both fields and rejects a null value.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  @Volatile
  private var constructorRef: Constructor<ErrorModel>? = null

  override fun fromJson(reader: JsonReader): ErrorModel {
    var code: Int? = 0
    var desc: String? = null
    // Bit 0 stands for code and bit 1 for desc; each starts set and is cleared when its field is
    // read, so an object holding both fields ends at 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws, naming the field, instead of leaving the default in
          // place.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      ErrorModel(
          code = code as Int,
          desc = desc as String
      )
    } else {
      val localConstructor: Constructor<ErrorModel>? = constructorRef
      // Two threads racing here may each look the constructor up, which is harmless since each
      // lookup finds the same constructor; the local copy keeps the null check and the use on a
      // single read.
      if (localConstructor == null) {
        // constructorRef is incredibly volatile; the worst-case is that we construct it a couple
        // times.
        constructorRef = ErrorModel::class.java.getDeclaredConstructor(Int::class.java,
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef!!
      } else {
        localConstructor
      }.newInstance(
          code,
          desc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(ErrorModel)").toString()
}
