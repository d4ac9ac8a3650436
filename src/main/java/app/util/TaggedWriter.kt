/*
 * Bundles many unrelated callbacks into one class whose role is fixed at construction. Every
 * constructor sets `type` and most set `target`, and each interface method casts `target` to the
 * class its role needs, so calling a method meant for another role fails with a cast error. `h`
 * and `accept` branch on `type` to pick inset handling or one of four binder calls, while the
 * other overrides delegate straight to `target`. When `target` is a ByteArrayOutputStream,
 * writeTag, writeLength and writeTaggedBytes emit ASN.1 tag, length and content bytes into that
 * one stream, and the DerWriter factories write into it too.
 */
package app.util

import album.AlbumClickListener
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.a2_2
import androidx.core.view.z_2
import androidx.datastore.core.CorruptionException
import arrays.ArrayUtils
import blockstore.RestoreCredentialCallback
import blockstore.RestoreCredentialClient
import blockstore.RestoreCredentialServiceProxy
import breadcrumbs.BreadcrumbRegistry
import clients.ServiceClient
import com.bilibili.boxing.model.entity.AlbumEntity
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.d8_2
import com.google.android.gms.internal.ads.uf0
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.o_2
import com.google.firebase.crashlytics.internal.common.p_2
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener
import com.elritix.common.network.ApiClient
import com.elritix.data.database.DatabaseMigration
import com.elritix.data.useraction.database.AppDatabase
import app.EvbetorApp
import edge.EdgeInsetsHandler
import encoding.ContentWriter
import encoding.DerWriter
import encoding.Encodable
import encoding.Primitive
import events.EventLogger
import exposure.ExposureConfig
import identity.IdentityCallback
import identity.IdentityClient
import identity.IdentityServiceProxy
import identity.ParcelWriter
import identity.SignInClientImpl
import identity.SignOutCallback
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Objects
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import keys.KeyParameters
import kotlin.jvm.internal.Lambda
import monitoring.ActionMonitor
import monitoring.TimingListener
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import picker.AlbumPickerFragment
import retrofit2.Converter
import service.ActionService
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy

open class TaggedWriter : ResourceTranscoder<Any?, Any?>, BreadcrumbRegistry, EventLogger, TimingListener, SAExposureListener,
    Converter<ResponseBody, Optional<*>>, TransitionFactory<Any?>, uf0, androidx.datastore.core.a_2, z_2,
    AlbumClickListener {
    /**
     * Object the overrides read; its class depends on the constructor used, and
     * registerBreadcrumbHandler can replace it later.
     */
    var target: Any? = null
    /**
     * Fixed per constructor and read by h and accept to choose a branch; constructors taking an
     * Int store it as given.
     */
    val type: Int

    /** The service an instance built over an API holds (type 24: built from a client). */
    val api: Any?
        get() = target
    /**
     * Leaves target null, so methods that cast it fail until registerBreadcrumbHandler sets a
     * handler; logEvent alone tolerates null.
     */
    constructor(i: Int, z: Boolean) {
        this.type = i
    }
    constructor(o: Any?, i: Int) {
        this.type = i
        this.target = o
    }
    /**
     * Sets type 28 and stores the AppDatabase built under the name packageName +
     * ".user.action.db"; the migration is added to the builder before w.b() builds it.
     */
    constructor(context: EvbetorApp) {
        this.type = 28

        val migration = DatabaseMigration(2, 3, 28)
        val w = androidx.room.c0_2.b(
            context,
            context.packageName + ".user.action.db",
            AppDatabase::class.java
        )
        w.a(migration)
        w.c()

        this.target = w.b() as AppDatabase
    }
    /**
     * Type 9 for accept: only the request is kept, and bVar is not stored.
     */
    constructor(bVar: SignInClientImpl?, gt: GetSignInIntentRequest?) {
        this.type = 9
        this.target = gt
    }
    /**
     * Type 18: build delegates to this factory and wraps its transition.
     */
    constructor(db: TransitionFactory<Any?>) {
        this.type = 18
        this.target = db
    }
    /**
     * Checks run in order: any null array throws NullPointerException, then the array count must
     * equal parameters.keyCount and each array's size must equal parameters.keyLength, else
     * IllegalArgumentException. With keyCount 2 and keyLength 32, two 32-byte arrays pass. A null
     * parameters throws only after the null-element check.
     */
    constructor(parameters: KeyParameters?, publicKey: Array<ByteArray?>)  {
        this.type = 10
        publicKey.forEach {
            if (it == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }

        if (publicKey.size != parameters!!.keyCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }

        publicKey.forEach {
            if (it!!.size != parameters.keyLength) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }

        this.target = ArrayUtils.cloneArrays(publicKey)
    }
    constructor(client: ApiClient) {
        this.type = 24
        this.target = client.createService(ActionService::class.java) as ActionService
    }

    /**
     * Type 20: a(ex) invokes this function; the cast throws ClassCastException if it is not a
     * Kotlin Lambda instance.
     */
    constructor(produceNewData: Function1<*, *>) {
        this.type = 20
        this.target = produceNewData as Lambda<*>
    }

    /**
     * Type 19 gets a ConcurrentHashMap as target; every other value gets an empty ArrayDeque,
     * which recycle uses as its pool of GifHeaderParser objects.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            19 -> {
                this.target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            else -> {
                this.target = ArrayDeque<Any>(0)
            }
        }
    }

    /**
     * Type 22 passes values read from insets to the EdgeInsetsHandler and returns insets
     * unchanged; every other type treats target as a CoordinatorLayout. A null insets throws,
     * except when the layout's stored value is also null, in which case nothing changes and null
     * is returned.
     */
    override fun h(view: View?, insets: a2_2?): a2_2? {
        var insets = insets
        when (type) {
            22 -> {
                val barHeight = insets!!.a()
                val callback = target as EdgeInsetsHandler
                callback.leftInset = barHeight
                callback.rightInset = insets.b()
                callback.bottomInset = insets.c()
                callback.applyInsets()
                return insets
            }
            else -> {
                val cl = target as CoordinatorLayout
                // The work runs only when the insets differ from those already stored, so repeated
                // identical dispatches skip the relayout.
                if (!Objects.equals(cl.m, insets)) {
                    cl.m = insets
                    val topInset = insets!!.d() > 0
                    cl.n = topInset
                    // The layout draws only if the flag is set or it has a background; otherwise
                    // willNotDraw lets it skip onDraw.
                    cl.setWillNotDraw(!topInset && cl.background == null)
                    if (!insets.a.m()) {
                        // Each fitsSystemWindows child with a behavior receives the insets in turn
                        // and may return new ones for the next child; the loop stops once the
                        // result reports a.m() true.
                        for (i in 0 until cl.childCount) {
                            val child = cl.getChildAt(i)
                            if (child.fitsSystemWindows) {
                                val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                                if (behavior != null) {
                                    insets = behavior.applyWindowInsets(child, insets)
                                    if (insets!!.a.m()) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    cl.requestLayout()
                }
            }
        }
        return insets
    }

    /**
     * Used by type 20: returns whatever the stored function gives for ex.
     */
    override fun a(ex: CorruptionException): Any? { return (target as Function1<CorruptionException, Any?>).invoke(ex) }

    /**
     * Branches on type to make one binder call through client's service interface: 3 clears a
     * restore credential, 8 and 9 go through the identity proxy, and any other type sends
     * telemetry.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        when (type) {
            3 -> {
                val serviceClient: ServiceClient = client as RestoreCredentialClient
                val resultSource = taskSource as TaskCompletionSource<Any?>
                val request = target as ClearRestoreCredentialRequest
                val callback = RestoreCredentialCallback(resultSource)
                val service = serviceClient.getServiceInterface() as RestoreCredentialServiceProxy
                val data = Parcel.obtain()
                data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                // The 1 marks that a request object follows, and the callback binder is written
                // after it; this order must match what the receiving side reads.
                data.writeInt(1)
                request.writeToParcel(data, 0)
                data.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                try {
                    // Transaction code 4 with a reply parcel: readException rethrows any exception
                    // the remote side wrote, and finally recycles both parcels either way.
                    service.remote.transact(4, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }
            8 -> {
                val serviceClient: ServiceClient = client as IdentityClient
                val resultSource = taskSource as TaskCompletionSource<Any?>
                val signInClient = target as SignInClientImpl
                val callback = SignOutCallback(resultSource)
                val proxy: d8_2 = serviceClient.getServiceInterface() as IdentityServiceProxy
                val data = proxy.W()
                data.writeStrongBinder(callback)
                // The callback binder precedes the session id, then a0 is called with 2; branch 9
                // writes callback then request and uses 3.
                data.writeString(signInClient.sessionId)
                proxy.a0(data, 2)
            }
            9 -> {
                val serviceClient: ServiceClient = client as IdentityClient
                val resultSource = taskSource as TaskCompletionSource<Any?>
                val callback = IdentityCallback(resultSource, 2)
                val proxy: d8_2 = serviceClient.getServiceInterface() as IdentityServiceProxy
                val request = target as GetSignInIntentRequest
                val data = proxy.W()
                data.writeStrongBinder(callback)
                ParcelWriter.writeTypedObject(data, request)
                proxy.a0(data, 3)
            }
            else -> {
                val serviceClient: ServiceClient = client as TelemetryClient
                val resultSource = taskSource as TaskCompletionSource<Any?>
                val proxy: d8_2 = serviceClient.getServiceInterface() as TelemetryServiceProxy
                val data = Parcel.obtain()
                data.writeInterfaceToken(proxy.c)
                // A null target writes the marker 0 and nothing else; otherwise 1 precedes the
                // telemetry's own parcel data.
                val telemetry: Parcelable? = target as TelemetryData?
                if (telemetry == null) {
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    telemetry.writeToParcel(data, 0)
                }
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                    // does not wait; the task is completed with null right after sending.
                    proxy.b.transact(1, data, null, 1)
                } finally {
                    data.recycle()
                }
                resultSource.setResult(null)
            }
        }
    }

    /**
     * Type 18: asks the wrapped factory for its transition and passes it to j_2 together with this
     * factory.
     */
    override fun build(p0: DataSource?, p1: Boolean): Transition<Any?> {
        return androidx.work.impl.model.j_2(this, 15, (target as TransitionFactory<Any?>).build(p0, p1), false)
    }

    /**
     * Duration is the wall-clock time since startMs: started at 1000 and timed at 1250 gives 250.
     */
    override fun onTiming(cookie: Int, startMs: Long) {
        (target as ActionMonitor).tracker.trackDuration(cookie, System.currentTimeMillis() - startMs)
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty instead of null.
     */
    override fun convert(value: ResponseBody): Optional<*> {
        return Optional.ofNullable(
            (target as Converter<ResponseBody, *>)
                .convert(value)
        )
    }

    /**
     * Passes target as Resources, along with the resource, to d_2 and returns what it builds.
     */
    override fun transcode(p0: Resource<Any?>, p1: Options): Resource<Any?>? {
        p0?.let {
            return com.bumptech.glide.load.resource.bitmap.d_2(
                target as Resources,
                it
            )
        } ?: return null
    }

    /**
     * Does nothing while no handler is set; otherwise the event text is "$A$:" followed by the
     * JSON from bundleToJson, handed on with the time since core.d. A JSONException is swallowed,
     * but a null bundle throws NullPointerException, which the catch does not handle.
     */
    override fun logEvent(p0: Bundle?, p1: String?) {
        val handler = target as o_2?
        if (handler != null) {
            try {
                val event =
                    "\$A\$:" + bundleToJson(p0!!, p1)
                val core = handler.a
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(p_2(core, elapsed, event, 0))
            } catch (e: JSONException) {
            }
        }
    }
    /**
     * Same timing rule as onTiming, with token as the start time in milliseconds.
     */
    override fun onEvent(token: Long, action: String?, eventType: Int) {
        (target as ActionMonitor).tracker.trackEvent(eventType, System.currentTimeMillis() - token, null, null, action)
    }

    /**
     * Every view qualifies for exposure.
     */
    override fun shouldExposure(view: View, exposureData: SAExposureData): Boolean { return true }

    override fun didExposure(view: View, exposureData: SAExposureData) {
        val name = (target as ExposureConfig).name
        Objects.toString(exposureData.properties)
    }

    /**
     * Lengths 0 to 127 use one byte; larger ones use the long form, with the length's bytes
     * written big-endian after the count byte. 200 gives 0x81 0xC8; 300 gives 0x82 0x01 0x2C.
     */
    @Throws(IOException::class)
    fun writeLength(length: Int) {
        if (length > 127) {
            var size = 1

            // Counts the bytes the length needs by shifting out eight bits at a time; 300 needs
            // two.
            var i = length
            i = i ushr 8
            while (i != 0) {
                size++
                i = i ushr 8
            }

            // first byte carries the count of length bytes that follow
            writeByte((size or 0x80).toByte().toInt())
            // Writes from the most significant byte down to the least.
            for (j in (size - 1) * 8 downTo 0 step 8) {
                writeByte((length ushr j).toByte().toInt())
            }
        } else {
            writeByte(length.toByte().toInt())
        }
    }

    /**
     * Null throws IOException instead of writing; otherwise the object's primitive form encodes
     * itself through this writer.
     */
    @Throws(IOException::class)
    fun writeEncodable(encodable: Encodable?) {
        if (encodable != null) {
            encodable.toPrimitive().encode(this)
        } else {
            throw IOException("null object detected")
        }
    }

    /**
     * Tag numbers below 31 share the first byte with the flags. Larger ones set all five low bits,
     * then follow as base-128 digits, most significant first, with 0x80 set on every digit but the
     * last.
     */
    @Throws(IOException::class)
    fun writeTag(flags: Int, tagNo: Int) {
        if (tagNo < 31) {
            writeByte(flags or tagNo)
        } else {
            writeByte(flags or 31)
            if (tagNo < 128) {
                writeByte(tagNo)
            } else {
                // Digits fill the five-byte buffer from its end, which is enough for any
                // non-negative Int: 200 yields 0x81 then 0x48, since 1 * 128 + 72 = 200.
                val stmp = ByteArray(5)
                var pos = stmp.size
                stmp[--pos] = (tagNo and 127).toByte()
                var allNums = tagNo shr 7
                while (allNums > 127) {
                    stmp[--pos] = (allNums and 127 or 128).toByte()
                    allNums = allNums shr 7
                }
                stmp[--pos] = (allNums and 127 or 128).toByte()
                (target as ByteArrayOutputStream).write(stmp, pos, stmp.size - pos)
            }
        }
    }

    /**
     * Replaces target with the handler, which logEvent reads; a null handler turns logEvent into a
     * no-op.
     */
    override fun registerBreadcrumbHandler(p: o_2?)  { target = p }

    /**
     * Choosing a different album updates the adapter, loads that album's media from 0, shows its
     * name (or the default name when null) and moves the b flag to it alone. Reselecting the
     * current album skips all that. In both cases the popup is dismissed if it is showing, and an
     * index outside albums throws.
     */
    override fun onClick(v: Int)  {
        val dialog = target as AlbumPickerFragment
        val adapter = dialog.albumAdapter

        if (adapter != null && adapter.selectedIndex != v) {
            val albums = adapter.albums
            adapter.selectedIndex = v
            val album = albums[v] as AlbumEntity
            val entity = album.c
            dialog.presenter.loadMedias(0, entity)
            val titleView: TextView = dialog.titleText
            val albumName = album.d
            titleView.text =
                if (albumName == null) dialog.getString(app.R.string.boxing_default_album_name) else albumName
            for (a in albums) {
                (a as AlbumEntity).b = false
            }
            album.b = true
            adapter.notifyDataSetChanged()
        }

        val popupWindow: PopupWindow? = dialog.albumPopup
        if (popupWindow != null && popupWindow.isShowing()) {
            dialog.albumPopup!!.dismiss()
        }
    }

    @Throws(IOException::class)
    fun encodeObject(obj: Primitive) {
        // The ContentWriter shares target's stream, so obj's bytes land after anything written
        // before.
        val aOut = ContentWriter(target as ByteArrayOutputStream, 1)
        aOut.nested = true;
        obj.encode(aOut)
    }

    /**
     * Synchronized on this because ArrayDeque is not thread-safe. The parser's data and header are
     * cleared before it is pooled, and the deque grows without bound.
     */
    @Synchronized
    fun recycle(message: GifHeaderParser)  {
        message.rawData = null
        message.header = null
        (this.target as ArrayDeque<GifHeaderParser>).offer(message)
    }

    /**
     * ByteArrayOutputStream keeps only the low eight bits of b.
     */
    @Throws(IOException::class)
    fun writeByte(b: Int) {
        (target as ByteArrayOutputStream).write(b)
    }

    /**
     * Writes flags as a single tag byte, then the length, then the bytes: flags 0x04 with 3 bytes
     * produces 04 03 followed by the three bytes.
     */
    @Throws(IOException::class)
    fun writeTaggedBytes(
        flags: Int,
        bytes: ByteArray
    ) {
        writeByte(flags)
        writeLength(bytes.size)
        (target as ByteArrayOutputStream).write(bytes)
    }

    /**
     * Both factories wrap the same stream, so their output goes into this writer's buffer; they
     * differ only in the second argument.
     */
    fun newDerOutputStream(): DerWriter
    {
        return DerWriter(target as ByteArrayOutputStream, 0)
    }

    fun newLengthStream(): TaggedWriter {
        return DerWriter(target as ByteArrayOutputStream, 1)
    }

    companion object {
        /**
         * Builds {"name": name, "parameters": {...}} with each bundle key mapped to its value. A
         * null name leaves the name key out, because JSONObject.put removes the key when given
         * null.
         */
        fun bundleToJson(
            bundle: Bundle,
            name: String?
        ): String {
            val json = JSONObject()
            val params = JSONObject()

            for (s in bundle.keySet()) {
                params.put(s, bundle[s])
            }

            json.put("name", name)
            json.put("parameters", params)
            return json.toString()
        }
    }

}
