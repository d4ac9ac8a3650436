/*
 * Converts PersonalizedItemModel to and from JSON for Moshi, handing each field's value to an
 * adapter obtained from the Moshi instance at construction. Reading walks the object's keys and
 * records each field it sees by clearing that field's bit in a mask. It then builds the model with
 * the plain constructor when all three fields arrived, or otherwise with the cached Kotlin
 * defaults constructor, so absent fields take their declared defaults. Writing emits all three
 * fields in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import sc.Util

/**
 * GeneratedJsonAdapter for [PersonalizedItemModel]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName",
    "RedundantSamConstructor", "PropertyName", "RedundantNullableReturnType",
    "RedundantSemicolon", "SpellCheckingInspection", "LocalVariableName", "RemoveRedundantBackticks",
    "PrivatePropertyName", "SyntheticAccessor")
public class PersonalizedItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalizedItemModel>() {
  /**
   * The key order fixes the indexes selectName returns: 0 for index, 1 for last_book_id and 2 for
   * data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "last_book_id", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastBookId")

  private val nullableStoreRecommendModelAdapter: JsonAdapter<StoreRecommendModel?> =
      moshi.adapter(StoreRecommendModel::class.java, emptySet(), "data")

  /**
   * The defaults constructor is looked up once, on first need, and then reused; the field is
   * volatile so a reference stored by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<PersonalizedItemModel>? = null

  override fun fromJson(reader: JsonReader): PersonalizedItemModel {
    // Starts at 0 rather than null, so the primitive int slot of the reflective call never
    // receives null when index is missing.
    var index: Int? = 0
    var lastBookId: String? = null
    var data: StoreRecommendModel? = null
    // Starts with all bits set; bits 0 to 2 stay set for parameters that should take their
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for index or last_book_id throws instead of falling back to the default.
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastBookId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastBookId",
              "last_book_id", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableStoreRecommendModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload with only index gives 0xfffffffe, which leaves bits 1 and 2 set, so
    // the defaults constructor fills lastBookId with an empty string and data with null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PersonalizedItemModel(
          index = index!!,
          lastBookId = lastBookId!!,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PersonalizedItemModel> = this.constructorRef ?:
          PersonalizedItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, StoreRecommendModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(index, lastBookId, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonalizedItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("last_book_id")
    stringAdapter.toJson(writer, value_.lastBookId)
    writer.name("data")
    nullableStoreRecommendModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PersonalizedItemModel").append(')') }
}
