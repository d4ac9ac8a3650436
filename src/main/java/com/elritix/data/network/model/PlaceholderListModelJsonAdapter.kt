/*
 * Reads and writes PlaceholderListModel for Moshi, decoding its single list key through a
 * parameterized List adapter built from the Moshi instance. A one-bit mask tracks whether list
 * appeared. If it did, the regular constructor runs; otherwise the defaults constructor, looked up
 * reflectively once and cached, supplies the empty list. Unknown keys are skipped, and a JSON null
 * for list throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import sc.Util
import sj.TypeFactory

/**
 * GeneratedJsonAdapter for [PlaceholderListModel]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName",
    "RedundantSamConstructor", "PropertyName", "RedundantNullableReturnType",
    "RedundantSemicolon", "SpellCheckingInspection", "LocalVariableName", "RemoveRedundantBackticks",
    "PrivatePropertyName", "SyntheticAccessor")
public class PlaceholderListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceholderListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * Built for List<BookNameModel> through TypeFactory.newParameterizedType, so the element type is
   * passed along with List.
   */
  private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, BookNameModel::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<PlaceholderListModel>? = null

  override fun fromJson(reader: JsonReader): PlaceholderListModel {
    var list: List<BookNameModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listOfBookNameModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)

          // Assigned outright rather than masked because there is only one field; a repeated list
          // key keeps the last value.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PlaceholderListModel(
          list = list!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaceholderListModel> = this.constructorRef ?:
          PlaceholderListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When list is missing, list is null and mask0 is -1, so bit 0 tells the defaults
      // constructor to use emptyList().
      localConstructor.newInstance(list, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaceholderListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfBookNameModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 characters for the prefix, 20 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlaceholderListModel").append(')') }
}
