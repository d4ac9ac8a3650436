/*
 * Top-level helpers that each wrap one or two calls: coloring views from color strings read
 * through a chain of accessors, extracting codes and descriptions from `ErrorParser`, wrapping
 * subjects in `j_2` with argument 1, building permission-request entries, writing one value
 * through a Moshi `JsonAdapter` and then calling `d` on the writer, and passing Single-type values
 * to a new `SingleErrorResolver`. The functions keep no shared state, and no call depends on
 * another having run first.
 */
@file:JvmName("l_2Kt")

package com.google.common.base

import android.database.Cursor
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter as r_2
import com.tencent.mm.opensdk.utils.Log
import com.elritix.common.transform.SingleErrorResolver
import errors.ErrorParser
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.subjects.c_2
import kotlin.jvm.internal.Intrinsics
import io.reactivex.Single as SingleValue
import java.util.ArrayList

fun A(view: TextView) {
    view.setTextColor(a())
}

/**
 * `Color.parseColor` accepts forms such as "#RRGGBB" and throws `IllegalArgumentException` on any
 * other string, so a malformed value from the accessor chain fails here. `v` and `w` parse their
 * colors the same way.
 */
fun a() : Int {
    return Color.parseColor(com.qiyukf.unicorn.m.a_2.a().c().p().b())
}

/**
 * `Boolean.hashCode` gives 1231 for true and 1237 for false. For example, hash 10, multiplier 31
 * and flag false give (1237 + 10) * 31 = 38657. Large inputs wrap silently on Int overflow.
 */
fun b(hash: Int, multiplier: Int, flag: Boolean) : Int {
    return (flag.hashCode() + hash) * multiplier
}

/**
 * The order of the checks matters: a null `first` throws, with `second` as the message, before
 * `value` is unboxed. A null `value` then throws `NullPointerException` before `third` is checked.
 */
fun c(value: Int?, first: String?, second: String?, third: String?, fourth: String?) : Int {
    Intrinsics.checkNotNullExpressionValue(first, second)
    val intValue = value!!
    Intrinsics.checkNotNullExpressionValue(third, fourth)
    return intValue
}

/**
 * The non-null check applies to `value`, but the returned code is parsed from `error`, so the two
 * arguments play separate roles.
 */
fun d(value: Throwable?, name: String?, error: Throwable?) : Int {
    Intrinsics.checkNotNullParameter(value, name)
    return ErrorParser.parse(error).code
}

fun e(value: Throwable?, error: Throwable?) : Int {
    Intrinsics.checkNotNull(value)
    return ErrorParser.parse(error).code
}

fun f(query: String?) : Cursor? {
    return com.qiyukf.nimlib.g.f.a().e().b(query)
}

fun g(resId: Int) : com.bumptech.glide.request.a_2<*> {
    return com.bumptech.glide.request.f().m(resId)
}

fun h(scenesType: Int, permissions: List<String>?) : RequestPermissionEventEntry {
    return RequestPermissionEventEntry().also {
        it.setScenesType(scenesType)
        it.setPermissionList(permissions)
    }
}

fun c_2<*>.i(source: c_2<*>) : j_2<*> {
    return j_2(source, 1)
}

fun c_2<*>.j(source: c_2<*>, message: String?) : j_2<*> {
    val observable = j_2(source, 1)
    Intrinsics.checkNotNullExpressionValue(observable, message)
    return observable
}

fun io.reactivex.subjects.f<*>.k(source: io.reactivex.subjects.f<*>, message: String?) : j_2<*> {
    val observable = j_2(source, 1)
    Intrinsics.checkNotNullExpressionValue(observable, message)
    return observable
}

fun l(message: String?) : c_2<*> {
    val subject = c_2<Any>()
    Intrinsics.checkNotNullExpressionValue(subject, message)
    return subject
}

/**
 * Indexes from the end of the list, so offset 1 returns the last element and offset 2 the one
 * before it. An offset of 0, or one larger than the size, throws `IndexOutOfBoundsException`.
 */
fun ArrayList<*>.m(offset: Int) : Any? {
    return get(size - offset)
}

/**
 * `capacity` only presizes the builder and does not limit the result. A null `first` or `second`
 * is appended as the text "null".
 */
fun n(capacity: Int, first: String?, second: String?) : String {
   return StringBuilder(capacity).append(first).append(second).toString()
}

/**
 * `StringBuilder(String)` throws `NullPointerException` on a null `prefix`, whereas a null
 * `builder` is appended as "null".
 */
fun o(prefix: String?, builder: StringBuilder?) : String {
    return StringBuilder(prefix).append(builder as Any?).toString()
}

/**
 * The description is parsed first and checked afterwards, so a null `desc` throws with `name` in
 * the message.
 */
fun p(name: String?, error: Throwable?) : String {
    val desc = ErrorParser.parse(error).desc
    Intrinsics.checkNotNullParameter(desc, name)
    return desc
}

fun d_2<*>.q() = SingleErrorResolver().resolveSingle(this)
fun e_2.r() = SingleErrorResolver().resolveSingle(this)
fun SingleValue<*>.s(single: SingleValue<*>) = SingleErrorResolver().resolveSingle(single)

/**
 * The value is written through the adapter before `name` is passed to `writer.d`. `u` and `z`
 * repeat this order for Long and Boolean values.
 */
fun t(value: Float, adapter: JsonAdapter<Float>, writer: r_2, name: String?) {
    adapter.e(writer, value)
    writer.d(name)
}

fun u(value: Long, adapter: JsonAdapter<Long>, writer: r_2, name: String?) {
    adapter.e(writer, value)
    writer.d(name)
}

fun v(view: View) {
    view.setBackgroundColor(Color.parseColor(com.qiyukf.unicorn.m.a_2.a().c().p().a()))
}

fun w(view: TextView) {
    view.setTextColor(Color.parseColor(com.qiyukf.unicorn.m.a_2.a().c().p().f()))
}

/**
 * Whatever `builder` already holds comes before the exception message in the log line, and a null
 * message is appended as "null".
 */
fun x(ex: Exception, builder: StringBuilder, tag: String?) {
    builder.append(ex.message)
    Log.e(tag, builder.toString())
}

fun y(message: String?) {
    com.qiyukf.nimlib.g.f.a().f().a(message)
}

fun z(value: Boolean, adapter: JsonAdapter<Boolean>, writer: r_2, name: String?) {
    adapter.e(writer, value)
    writer.d(name)
}
