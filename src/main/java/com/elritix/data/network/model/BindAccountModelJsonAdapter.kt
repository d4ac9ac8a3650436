/*
 * Reads and writes BindAccountModel as a JSON object whose only known key is "accounts", passing
 * the list itself to a List<AccountListModel> adapter taken from the Moshi instance at
 * construction. fromJson records in a bit mask which keys it saw. It then calls either the public
 * constructor or, when a key was missing, a defaults constructor found by reflection and cached in
 * constructorRef. toJson always writes the key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import sc.Util
import sc.Util.unexpectedNull
import sj.Types

class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {

    /**
     * selectName returns index 0 for "accounts"; any other name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accounts"
        )

    private val listOfAccountListModelAdapter: JsonAdapter<List<AccountListModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AccountListModel::class.java),
            emptySet(),
            "accounts"
        )


    @Volatile
    private var constructorRef: Constructor<BindAccountModel>? = null

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BindAccountModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindAccountModel {

        var accountsModel: List<AccountListModel>? = null

        // All bits set means every parameter still takes its default; bit 0 stands for accounts.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    accountsModel = listOfAccountListModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accounts", "accounts", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so this is true only when accounts was read; the
        // cast never sees null because the bit is cleared only after a non-null assignment.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BindAccountModel(
                accountsModel as List<AccountListModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BindAccountModel> =
                this.constructorRef ?: BindAccountModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // When mask0 is still -1, the null accounts argument is ignored and the constructor
            // applies the declared default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                accountsModel,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: BindAccountModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfAccountListModelAdapter.toJson(writer, value_.accounts)
        writer.endObject()
    }
}
