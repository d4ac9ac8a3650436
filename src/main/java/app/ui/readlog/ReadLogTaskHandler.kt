/*
 * Implements ten callback interfaces on one object, and caseId picks the body that runs inside
 * each callback. The error callbacks turn a Throwable into an empty list, an error resource or a
 * message result. The JsonReader callback builds one of three record types, and the database
 * callback lists transport contexts that have events. When enabled, the Boolean callback sets a
 * flag, installs an uncaught exception handler, uploads stored report files or schedules a
 * repeating task. Apart from caseId the handler holds nothing, so any shared state it touches is
 * reached by class name. A caseId not listed in a callback's when falls to that callback's else
 * branch.
 */
package app.ui.readlog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import androidx.credentials.v_2
import com.facebook.GraphRequest
import com.facebook.b0_2
import com.facebook.f0_2
import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.j0_2
import com.facebook.internal.l0_2
import com.facebook.internal.p_2
import com.facebook.internal.u_2
import com.facebook.s_2
import com.google.android.gms.measurement.internal.a0_2
import app.ui.readlog.FirebaseInstallationsFactory as FirebaseInstallationsRegistrar
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import app.bookstore.model.g0_2
import java.io.File
import java.util.concurrent.TimeUnit
import k9.n_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import data.converter.d1_2
import data.converter.e0_2
import data.converter.f1_2
import data.converter.h0

// One object serving many callback interfaces; [caseId] selects which body runs.
class ReadLogTaskHandler(val caseId: Int) : io.reactivex.functions.Consumer<Any?>, xf.h_2<Any?, Any?>, p_2, xf.c_2<Any?, Any?, Any?>,
    k9.d_2<Any?>, i5.g, ga.a_2<Any?>, c8.e_2<Any?, Any?>, com.qiyukf.nimlib.r.d_2.a_2<Any?, Any?>, r9.b_2<Any?> {
    override fun onFailure(e: Exception) {
    }

    /**
     * Case 0 ignores the value and calls zb.b_2.p. Every other case needs a Throwable and throws
     * ClassCastException otherwise; every case except 2 also prints its stack trace.
     */
    override fun accept(p0: Any?) {
        when (caseId) {
            0 -> zb.b_2.p()
            2 -> p0 as Throwable
            else -> (p0 as Throwable).printStackTrace()
        }
    }

    /**
     * Cases 1, 6 and 8 map an error to an empty list, and the next two branches map an error to a
     * result object. Case 16 reads the database it is given. Any other case returns true only when
     * the Cursor has at least one row, so an empty cursor gives false.
     */
    override fun apply(p0: Any?): Any? {
        return when (caseId) {
            1, 6, 8 -> {
                p0 as Throwable
                emptyList<Any?>()
            }
            4, 5, 7, 9, 11, 12 -> {
                val e = p0 as Throwable
                // The code and the description both come from the same throwable and are wrapped
                // in an ErrorState, placed in a resource whose second argument is null.
                val code = com.google.common.base.l_2.d(e, "it", e)
                val desc = com.google.common.base.l_2.p("desc", e)
                dc.ComponentResource(dc.ErrorState(code, desc), null)
            }
            10 -> {
                val error = p0 as Throwable
                // g7.d_2.z is called twice on the same error, once for the code and once for the
                // description.
                le.MessageResult(g7.d_2.z(error).code, g7.d_2.z(error).desc)
            }
            16 -> {
                val cardsList: ArrayList<Any?> = ArrayList()
                // The join yields one row for each event, and distinct folds these back to one row
                // per context. For example, a context with three events appears once, and a
                // context with no events does not appear. The empty array means the query has no
                // bind arguments.
                val cursor = (p0 as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                try {
                    while (cursor.moveToNext()) {
                        // Columns are read in SELECT order: 1 is backend_name, 2 is priority and 3
                        // is extras. Column 0, the id, is selected but not read.
                        val cardBuilder = b5.j_2.a()
                        cardBuilder.n(cursor.getString(1))
                        cardBuilder.d = l5.a_2.b(cursor.getInt(2))
                        // Extras stored as Base64 text are decoded to bytes. A null column leaves
                        // the field null instead of failing, while malformed Base64 throws
                        // IllegalArgumentException.
                        cardBuilder.c = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
                        cardsList.add(cardBuilder.b())
                    }
                } finally {
                    // Closing in finally releases the cursor even when a row throws partway
                    // through the loop.
                    cursor.close()
                }
                // When no context has events, the result is an empty list rather than null.
                cardsList
            }
            else -> (p0 as Cursor).count > 0
        }
    }

    override fun apply(p0: Any?, p1: Any?): Any? {
        // Returns field b of the g0_2 value. The Boolean argument is only cast, so a non-Boolean
        // throws, and it is otherwise unused.
        val book = p0 as g0_2
        p1 as Boolean
        return book.b
    }

    override fun d(provider: ga.b_2<Any?>) {
        when (caseId) {
            18 -> return
            else -> {
                provider.get()!!
                throw ClassCastException()
            }
        }
    }

    /**
     * Case 15 hands the container to FirebaseInstallationsFactory.a. Other cases collect the
     * oa.a_2 set from the container and pair it with the shared oa.c_2 instance.
     */
    override fun b(container: group.deny.ad.core.database.d_2): Any? {
        when (caseId) {
            15 -> return FirebaseInstallationsRegistrar.a(container)
            else -> {
                val set = container.d(n_2.a(oa.a_2::class.java))
                // Lazily created shared registrar instance
                var registrar = oa.c_2.b
                // Double-checked locking: the field is read without the lock and read again inside
                // it. This way two threads that both saw null create only one instance.
                if (registrar == null) {
                    synchronized(oa.c_2::class.java) {
                        registrar = oa.c_2.b
                        if (registrar == null) {
                            registrar = oa.c_2(0)
                            oa.c_2.b = registrar
                        }
                    }
                }
                return oa.b_2(set, registrar)
            }
        }
    }

    /**
     * Parses one JSON object by caseId. Unknown keys are skipped with skipValue, so extra fields
     * in the input never fail the parse, and the object must be fully read before endObject.
     */
    override fun a(reader: JsonReader): Any? {
        when (caseId) {
            27 -> {
                reader.beginObject()
                var libraryName: String? = null
                var arch: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "libraryName" -> {
                            libraryName = reader.nextString()
                            libraryName ?: throw NullPointerException("Null libraryName")
                        }
                        "arch" -> {
                            arch = reader.nextString()
                            arch ?: throw NullPointerException("Null arch")
                        }
                        "buildId" -> {
                            buildId = reader.nextString()
                            buildId ?: throw NullPointerException("Null buildId")
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // All three keys are required, and the message names every missing one in the
                // order arch, libraryName, buildId. For example, input with only libraryName fails
                // with "Missing required properties: arch buildId".
                if (arch != null && libraryName != null && buildId != null) {
                    // The constructor takes arch first, then libraryName, then buildId, which is
                    // not the order the keys are declared above.
                    return e0_2(arch, libraryName, buildId)
                }
                val sb = StringBuilder()
                if (arch == null) sb.append(" arch")
                if (libraryName == null) sb.append(" libraryName")
                if (buildId == null) sb.append(" buildId")
                throw IllegalStateException("Missing required properties:$sb")
            }
            28 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> {
                            filename = reader.nextString()
                            filename ?: throw NullPointerException("Null filename")
                        }
                        "contents" -> {
                            // Contents arrive as Base64 text decoded with flag 2, which is NO_WRAP
                            // in android.util.Base64. Invalid Base64 throws
                            // IllegalArgumentException.
                            contents = Base64.decode(reader.nextString(), 2)
                            contents ?: throw NullPointerException("Null contents")
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both keys are required. For example, an object with only filename fails with
                // "Missing required properties: contents".
                if (filename != null && contents != null) {
                    return h0(filename, contents)
                }
                val sb = StringBuilder()
                if (filename == null) sb.append(" filename")
                if (contents == null) sb.append(" contents")
                throw IllegalStateException("Missing required properties:$sb")
            }
            else -> {
                // Unlike the two cases above, this case fills a builder key by key and returns
                // builder.a(). Apart from the nested rolloutVariant object, no presence check is
                // made in this method.
                val builder = d1_2()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> {
                            val parameterKey = reader.nextString()
                            parameterKey ?: throw NullPointerException("Null parameterKey")
                            builder.b = parameterKey
                        }
                        "templateVersion" -> {
                            builder.d = reader.nextLong()
                            // Bit 1 of builder.e is set whenever templateVersion is read, and
                            // or-ing keeps any bits already set. For example, 0 becomes 1 and 2
                            // becomes 3.
                            builder.e = (builder.e.toInt() or 1).toByte()
                        }
                        "rolloutVariant" -> {
                            // rolloutVariant is a nested object parsed in place. It must carry
                            // both rolloutId and variantId, or the whole parse fails with the list
                            // of missing names.
                            reader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "rolloutId" -> {
                                        rolloutId = reader.nextString()
                                        rolloutId ?: throw NullPointerException("Null rolloutId")
                                    }
                                    "variantId" -> {
                                        variantId = reader.nextString()
                                        variantId ?: throw NullPointerException("Null variantId")
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            if (rolloutId == null || variantId == null) {
                                val sb = StringBuilder()
                                if (rolloutId == null) sb.append(" rolloutId")
                                if (variantId == null) sb.append(" variantId")
                                throw IllegalStateException("Missing required properties:$sb")
                            }
                            builder.a = f1_2(rolloutId, variantId)
                        }
                        "parameterValue" -> {
                            val parameterValue = reader.nextString()
                            parameterValue ?: throw NullPointerException("Null parameterValue")
                            builder.c = parameterValue
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.a()
            }
        }
    }

    /**
     * Acts on a Boolean by caseId. Only case 13 does anything when the value is false: it stores
     * false where true would store true.
     */
    override fun c(enabled: Boolean) {
        when (caseId) {
            13 -> if (enabled) {
                // The set runs only when q4.a_2.b returns false for a4.g. Any throwable from it is
                // passed to q4.a_2.a instead of propagating.
                if (!q4.a_2.b(a4.g::class.java)) {
                    try {
                        a4.g.f.set(true)
                    } catch (e: Throwable) {
                        q4.a_2.a(a4.g::class.java, e)
                    }
                }
            } else {
                if (!q4.a_2.b(a4.g::class.java)) {
                    try {
                        a4.g.f.set(false)
                    } catch (e: Throwable) {
                        q4.a_2.a(a4.g::class.java, e)
                    }
                }
            }
            21 -> if (enabled) {
                // Under the lock on p4.a_2.b, the handler is installed at most once. It wraps
                // whatever default handler was present and then replaces it, so later calls find c
                // non-null and skip.
                synchronized(p4.a_2.b) {
                    if (f0_2.c()) {
                        a0_2.r()
                    }
                    if (p4.a_2.c == null) {
                        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = p4.a_2(defaultUncaughtExceptionHandler)
                        p4.a_2.c = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Each qualifying report file becomes one request, and all the requests go out
                // together as a single batch. Files that fail instrumentData.a() or cannot be
                // serialized are left out.
                if (u_2.b(Feature.CrashShield)) {
                    a4.l_2.a = true
                    if (f0_2.c() && !l0_2.z()) {
                        val reportDir = v_2.f()
                        // A missing report directory and a failed listing both produce an empty
                        // array, so no request is built.
                        val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(j0_2(7)) ?: arrayOf()
                        val requests = ArrayList<GraphRequest>()
                        for (reportFile in files) {
                            val instrumentData = com.facebook.internal.instrument.InstrumentData(reportFile)
                            if (instrumentData.a()) {
                                val payload = JSONObject()
                                try {
                                    payload.put("crash_shield", instrumentData.toString())
                                    val graphPath = String.format("%s/instruments", s_2.b())
                                    requests.add(com.elritix.data.audio.a_2.n(null, graphPath, payload, com.facebook.c_2(instrumentData, 1)))
                                } catch (e: JSONException) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }
                        // An empty request list is never sent.
                        if (!requests.isEmpty()) {
                            val batch = b0_2(requests)
                            l0_2.H(batch)
                            com.facebook.a0_2(batch).executeOnExecutor(s_2.c())
                        }
                    }
                    q4.a_2.b = true
                }
                u_2.b(Feature.ThreadCheck)
            }
            22 -> if (enabled) {
                // Collects stored error reports, keeps those that have both a message and a
                // timestamp, sorts them and passes them on under the key error_reports.
                if (f0_2.c() && !l0_2.z()) {
                    val reportDir = v_2.f()
                    val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(j0_2(8)) ?: arrayOf()
                    val reports = ArrayList<r4.a_2>()
                    for (reportFile in files) {
                        val report = r4.a_2()
                        val name = reportFile.name
                        report.a = name
                        val json = v_2.o(name)
                        if (json != null) {
                            // optLong falls back to 0, so a file with a message but no timestamp
                            // still gets c = 0 and is kept. A missing error_message leaves b null,
                            // and the report is dropped. If the file has no JSON at all, both
                            // fields stay null and it is dropped too.
                            report.c = json.optLong("timestamp", 0L)
                            report.b = json.optString("error_message", null)
                        }
                        if (report.b != null && report.c != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting happens before the cut, so the 1000 reports kept are the first ones
                    // in the comparator's order.
                    reports.sortWith(com.google.firebase.crashlytics.internal.common.g(10))
                    // At most 1000 reports are sent
                    val array = JSONArray()
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    v_2.p("error_reports", array, com.facebook.c_2(reports, 2))
                }
            }
            else -> if (enabled) {
                // The class lock together with getAndSet(true) means the start block runs at most
                // once, even when several threads enable at the same time.
                synchronized(o4.c_2::class.java) {
                    if (!q4.a_2.b(o4.c_2::class.java)) {
                        try {
                            // Start only once
                            if (!o4.c_2.a.getAndSet(true)) {
                                if (f0_2.c()) {
                                    o4.c_2.a()
                                }
                                if (!q4.a_2.b(o4.a_2::class.java)) {
                                    try {
                                        // The task starts with no initial delay. After that, 500
                                        // ms pass between the end of one run and the start of the
                                        // next.
                                        o4.a_2.b.scheduleWithFixedDelay(o4.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        q4.a_2.a(o4.a_2::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            q4.a_2.a(o4.c_2::class.java, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Case 24 converts an IMMessage, and any other case converts a com.qiyukf.nimlib.session.c_2
     * value. A value of the wrong type throws ClassCastException.
     */
    override fun transform(p0: Any?): Any? {
        return when (caseId) {
            24 -> com.qiyukf.nimlib.d.b.i.e_2.e((p0 as IMMessage))
            else -> com.qiyukf.nimlib.d.b.i.e_2.d((p0 as com.qiyukf.nimlib.session.c_2))
        }
    }
}
