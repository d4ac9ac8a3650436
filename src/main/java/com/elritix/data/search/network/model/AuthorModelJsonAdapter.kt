/*
 * Reads and writes AuthorModel as JSON. fromJson matches each key against options and reads it
 * with the shared string or int adapter, clearing one bit of mask0 per field. The final mask picks
 * the plain constructor when every key was seen. Otherwise it picks the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes the object field by
 * field.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.util.CommonUtils
import sc.JsonUtil
import java.lang.reflect.Constructor

@Suppress("unused")
class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {

  /**
   * Index order here is the selectName result: 0 is author_avatar through 4 for author_home_link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author_avatar",
      "author_name", "user_id", "fans_number", "author_home_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorAvatar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<AuthorModel>? = null

  override fun toString(): String = CommonUtils.sizedString(33, "GeneratedJsonAdapter(AuthorModel)", "toString(...)")

  override fun fromJson(reader: JsonReader): AuthorModel {
    var authorAvatar: String? = null
    var authorName: String? = null
    var userId: Int? = CommonUtils.readNullableInt(reader, "reader", 0)
    var fansNumber: Int? = userId
    var authorHomeLink: String? = null
    // Starts with all bits set; fields 0 to 4 clear bits 0 to 4 as they are read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name and value, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          authorAvatar = stringAdapter.fromJson(reader)
          // An explicit JSON null is an error, not a fallback to the default.
          if (authorAvatar == null) {
            throw JsonUtil.unexpectedNull("authorAvatar",
                "author_avatar", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          authorName = stringAdapter.fromJson(reader)
          if (authorName == null) {
            throw JsonUtil.unexpectedNull("authorName",
                "author_name", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userId = intAdapter.fromJson(reader)
          if (userId == null) {
            throw JsonUtil.unexpectedNull("userId",
                "user_id", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fansNumber = intAdapter.fromJson(reader)
          if (fansNumber == null) {
            throw JsonUtil.unexpectedNull("fansNumber",
                "fans_number", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          authorHomeLink = stringAdapter.fromJson(reader)
          if (authorHomeLink == null) {
            throw JsonUtil.unexpectedNull("authorHomeLink",
                "author_home_link", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffffffe0.toInt()) {
      AuthorModel(
          authorAvatar = authorAvatar!!,
          authorName = authorName!!,
          userId = userId!!,
          fansNumber = fansNumber!!,
          authorHomeLink = authorHomeLink!!
      )
    } else {
      // This constructor takes the five values, the mask and a marker; set bits make Kotlin use
      // those parameters' defaults. The lookup is cached, and a race only repeats it.
      val localConstructor: Constructor<AuthorModel> = this.constructorRef ?:
          AuthorModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          authorAvatar,
          authorName,
          userId,
          fansNumber,
          authorHomeLink,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthorModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author_avatar")
    stringAdapter.toJson(writer, value.authorAvatar)
    writer.name("author_name")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("user_id")
    CommonUtils.writeNamedValue(value.userId, intAdapter, writer,
        "fans_number")
    CommonUtils.writeNamedValue(value.fansNumber, intAdapter,
        writer, "author_home_link")
    stringAdapter.toJson(writer, value.authorHomeLink)
    writer.endObject()
  }
}
