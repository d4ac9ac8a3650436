/*
 * Small top-level helpers for hash folding, string building, reading from a Parcel or JSON reader,
 * ASN.1 identifiers and file checks. None of them keeps state between calls; each returns its
 * result or writes it into the collection passed in.
 */
package app.util

import android.os.Parcel
import binder.RemoteObject
import binder.RemoteObjectStub
import com.qiyukf.nimlib.push.packet.c.d_2
import com.qiyukf.nimlib.push.packet.c.f
import com.qiyukf.nimlib.push.packet.model.Property
import com.squareup.moshi.JsonAdapter
import java.io.File
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import sets.ValueSet

/**
 * Folds one value into a running hash as (hash + result) * prime; with result 1 and prime 31, a
 * string hashing to 10 gives 341. Int overflow wraps silently.
 */
fun hashCombineString(result: Int, prime: Int, value: String): Int =
    (value.hashCode() + result) * prime

fun hashCombineList(result: Int, prime: Int, value: List<Any?>): Int =
    (value.hashCode() + result) * prime

/**
 * A null text counts as the four characters of "null", because toString on a null String? returns
 * "null".
 */
fun addStringLength(total: Int, text: String?): Int = total + text.toString().length

fun addEncodedPacket(
    packet: f,
    offsets: MutableList<in Property>,
    total: Int,
    padding: Int
): Int {
    // The packet's result goes into offsets; the returned total grows only by padding, not by
    // anything taken from the packet.
    offsets.add(d_2.a(packet))
    return total + padding
}

fun validateAndGet(
    value: Int?,
    first: String?,
    firstMessage: String?,
    second: String?,
    secondMessage: String?
): Int {
    // Each check throws NullPointerException carrying the given message when its value is null;
    // value!! then throws if value itself is null.
    Intrinsics.checkNotNullExpressionValue(first, firstMessage)
    Intrinsics.checkNotNullExpressionValue(second, secondMessage)
    return value!!
}

fun readBinderInterface(parcel: Parcel): RemoteObject {
    val remoteObject = RemoteObjectStub.asInterface(parcel.readStrongBinder())
    // The parcel is recycled here, so callers must not read from it after this returns.
    parcel.recycle()
    return remoteObject
}

fun readNullableInt(reader: com.squareup.moshi.JsonReader?, paramName: String, value: Int): Int? {
    Intrinsics.checkNotNullParameter(reader, paramName)
    val result: Int? = value
    reader!!.b()
    return result
}

/**
 * The prefix comes first: appendInt(5, "id=") gives "id=5".
 */
fun appendInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concatChecked(capacity: Int, text: String?, expression: String): String {
    // capacity only sizes the builder; a null text is appended as "null".
    val result = StringBuilder(capacity).append(text).toString()
    Intrinsics.checkNotNullExpressionValue(result, expression)
    return result
}

fun concatStrings(a: String, b: String?): String = "$a$b"

fun appendPair(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()

fun appendListAndGet(builder: StringBuilder, list: List<*>, suffix: String?): String = builder.append(list).append(suffix).toString()

fun newBuilderFrom(prefix: String?): StringBuilder = StringBuilder().append(prefix)

fun newBuilderFromPair(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

/**
 * intern returns a shared instance for equal identifier strings.
 */
fun parseTree(value: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(value).intern()

fun unionOf(a: ValueSet, b: ValueSet, c: ValueSet): ValueSet = a.copy().union(b).union(c)

fun writeNamedValue(value: Int, adapter: JsonAdapter<Int>, writer: com.squareup.moshi.JsonWriter, name: String?) {
    adapter.e(writer, value)
    writer.d(name)
}

fun logLong(value: Long, message: String, tag: String?) {
    com.qiyukf.nimlib.log.c.b.a_2.c(tag, message + value)
}

/**
 * An existing entry under key is replaced.
 */
fun putXmssKey(value: String, key: String, destination: HashMap<String, Any>) {
    destination[key] = org.bouncycastle.asn1.ASN1ObjectIdentifier(value)
}

fun fileExists(path: String): Boolean {
    val file = File(path)
    return file.exists()
}
