/*
 * Serializes PointWallListModel for Moshi, mapping its one property to the position_list key
 * through a List<PositionModel> adapter taken from the Moshi instance. fromJson skips keys it does
 * not know and notes in a one-bit mask whether position_list was read. It then picks the plain
 * constructor or the cached reflective defaults constructor to match. toJson writes only
 * position_list; positions is a getter, not a constructor property, so it is never emitted.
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
 * GeneratedJsonAdapter for [PointWallListModel]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName",
    "RedundantSamConstructor", "PropertyName", "RedundantNullableReturnType",
    "RedundantSemicolon", "SpellCheckingInspection", "LocalVariableName", "RemoveRedundantBackticks",
    "PrivatePropertyName", "SyntheticAccessor")
public class PointWallListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointWallListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position_list")

  private val listOfPositionModelAdapter: JsonAdapter<List<PositionModel>> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, PositionModel::class.java),
      emptySet(), "positionList")

  @Volatile
  private var constructorRef: Constructor<PointWallListModel>? = null

  override fun fromJson(reader: JsonReader): PointWallListModel {
    var positionList: List<PositionModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          positionList = listOfPositionModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("positionList", "position_list", reader)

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
    // 0xfffffffe means bit 0 was cleared, so positionList was read and the non-null assertion
    // holds.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PointWallListModel(
          positionList = positionList!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PointWallListModel> = this.constructorRef ?:
          PointWallListModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The trailing null fills the marker parameter, and a mask of -1 makes positionList default
      // to emptyList().
      localConstructor.newInstance(positionList, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PointWallListModel?) {
    // Null input throws; callers that need null output wrap the adapter with nullSafe, as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position_list")
    listOfPositionModelAdapter.toJson(writer, value_.positionList)
    writer.endObject()
  }

  /**
   * 40 equals 21 characters for the prefix, 18 for PointWallListModel and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PointWallListModel").append(')') }
}
