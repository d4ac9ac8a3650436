/*
 * Merges many unrelated callback interfaces into one class whose behaviour is carried by payload,
 * with kind recording which role a constructor set up. Each interface method casts payload to the
 * type it needs, so calling a method meant for another role fails with a ClassCastException. Roles
 * include wrapping a ContentInfo, ViewModel lookup, collecting Room migrations, JSON encoding,
 * reading bytes from an InputStream, forwarding list updates to an Epoxy adapter, toggling media
 * selection, relaying a billing result and adjusting task results. Apart from the int constructor,
 * only toString reads kind.
 */
package app.audio.auth

import android.content.ClipData
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ContentInfo
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.r3_2
import androidx.core.util.Pools
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ListUpdateCallback

import androidx.room.migration.Migration
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.view.MediaItemLayout
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.resource.bitmap.m_2.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.m_2
import com.bumptech.glide.util.pool.FactoryPools
import com.facebook.f0_2
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.lk0
import com.google.android.gms.internal.play_billing.r0_2
import com.google.android.gms.internal.play_billing.zzco

import app.helpers.CompletionEvent
import app.helpers.CompletionSource
import app.helpers.FailureListener
import app.helpers.ResultContinuation
import app.helpers.SettableCompletionEvent
import app.helpers.SuccessContinuation
import app.helpers.SuccessListener
import app.ui.misc.MediaPickerFragment

import com.elritix.data.search.ViewModelLookup

import com.google.common.util.concurrent.ListenableFuture
import creation.EmptyCreationArgs
import font.TypefaceCallback
import inject.InstanceProvider
import jsonenc.JsonEncoderConfig
import jsonenc.JsonObjectWriter
import listener.CompletionHolder
import media.MediaCheckCallback
import taskutil.Tasks

import app.R

import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap

class TaggedHolder :
    MediaCheckCallback,
    androidx.core.view.e_2,
    ListUpdateCallback,
    SuccessListener,
    androidx.activity.result.a_2,
    FactoryPools.Factory<Any?>,
    m_2,
    lk0,
    ResultContinuation,
    TypefaceCallback,
    InstanceProvider,
    FailureListener,
    com.google.common.base.Function<Any?, Any?>,
    SuccessContinuation {

    // Selects which of the merged roles this instance plays; payload is interpreted accordingly.
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on the constructor; the int constructor with kind 19 leaves it null.
     */
    @JvmField
    var payload: Any? = null

    /**
     * The caller must pair kind with a payload of the type the matching methods cast to.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(source: CompletionHolder) {
        this.kind = 13
        this.payload = source.source as zzco
    }

    constructor(glide: com.bumptech.glide.f) {
        this.kind = 15
        // Copies glide.a before wrapping it, so later changes to glide.a do not show through the
        // read-only view.
        this.payload = Collections.unmodifiableMap(HashMap(glide.a))
    }

    constructor(loggerImpl: com.facebook.appevents.i_2) {
        this.kind = 18
        this.payload = loggerImpl
    }

    /**
     * Falls back to EmptyCreationArgs.instance when no creation extras are given.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, EmptyCreationArgs.instance)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        this.kind = 6
        this.payload = ViewModelLookup(store, factory, defaultCreationExtras)
    }

    constructor(owner: Fragment) : this(
        owner.viewModelStore,
        owner.defaultViewModelProviderFactory,
        owner.defaultViewModelCreationExtras,
    )

    /**
     * Uses the owner's default extras only when it is a HasDefaultViewModelProviderFactory;
     * otherwise the empty instance.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationArgs.instance,
    )

    constructor(text: EditText) {
        this.kind = 9
        this.payload = androidx.work.impl.model.b_2(text)
    }

    constructor(owner: com.google.firebase.crashlytics.internal.common.j_2, name: String?) {
        this.kind = 28
        this.payload = owner
    }

    constructor(info: ContentInfo) {
        this.kind = 4
        this.payload = info
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 gets a new SettableCompletionEvent, kind 19 keeps null, and every other kind
        // gets an empty LinkedHashMap, which is what addMigrations expects.
        when (kind) {
            12 -> payload = SettableCompletionEvent()
            19 -> {
            }
            else -> payload = LinkedHashMap<Any?, Any?>()
        }
    }

    override fun a(): ClipData {
        return (this.payload as ContentInfo).clip
    }

    /**
     * Passes the value to payload's b.n and returns it unchanged, so it fits where an identity
     * Function is needed.
     */
    override fun apply(o: Any?): Any? {
        (this.payload as com.google.common.cache.t_2).b.n(o)
        return o
    }

    override fun b(): Int {
        return (this.payload as ContentInfo).flags
    }

    override fun c(o: Any?) {
        // The response code is taken from the result intent; it and the intent extras go to the
        // activity's receiver only when one is set, and the activity finishes either way.
        val result = o as ActivityResult
        val activity = this.payload as ProxyBillingActivityV2
        val data: Intent? = result.b
        val responseCode = r0_2.c(data, "ProxyBillingActivityV2").a
        val receiver = activity.d
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.a
        activity.finish()
    }

    override fun create(): Any? {
        // Fields a to d are the four executors and e and f the two listeners; the constructor
        // order below is executors, listeners, then pool.
        val fields = this.payload as r3_2
        val firstExecutor = fields.a as GlideExecutor
        val firstListener = fields.e as com.bumptech.glide.load.engine.n_2
        val secondListener = fields.f as com.bumptech.glide.load.engine.n_2
        val secondExecutor = fields.b as GlideExecutor
        val thirdExecutor = fields.c as GlideExecutor
        val fourthExecutor = fields.d as GlideExecutor
        val pool = fields.g as Pools.Pool<Any?>
        return com.bumptech.glide.load.engine.r_2(
            firstExecutor,
            secondExecutor,
            thirdExecutor,
            fourthExecutor,
            firstListener,
            secondListener,
            pool,
        )
    }

    /**
     * Only images react; checked is the inverse of media.d. Selecting is refused with a toast once
     * the list holds maxCount items (say 9 of 9), or when c() reports a too-large GIF; these early
     * returns leave media.d and the view unchanged.
     */
    override fun onMediaCheck(itemLayout: MediaItemLayout, media: BaseMedia) {
        if (media !is ImageMedia) return
        val checked = !media.d
        val fragment = this.payload as MediaPickerFragment
        val images = fragment.adapter.selectedMedias
        if (checked) {
            if (images.size >= fragment.maxCount) {
                val m = fragment.getString(R.string.boxing_too_many_picture_fmt, fragment.maxCount)
                Toast.makeText(fragment.getActivity(), m, Toast.LENGTH_SHORT).show()
                return
            }
            // Media already in the list is not added again but is still marked checked.
            if (!images.contains(media)) {
                if (media.c()) {
                    Toast.makeText(fragment.getActivity(), R.string.boxing_gif_too_big, Toast.LENGTH_SHORT).show()
                    return
                }
                images.add(media)
            }
        } else if (images.size >= 1 && images.contains(media)) {
            images.remove(media)
        }
        media.d = checked
        itemLayout.setChecked(checked)
        fragment.onSelectionChanged(images)
    }

    override fun then(result: CompletionEvent): Any? {
        var res = result
        // Only failures that were not cancelled and carry an ApiException are changed. Codes 43001
        // to 43003 and 17 are retried through payload's b.a(); 43000 and 15 become plain
        // exceptions with readable text; any other code passes through untouched.
        if (!res.isSuccessful() && !res.isCanceled()) {
            val exception = res.exceptionOrNull()
            if (exception is ApiException) {
                val statusCode = exception.statusCode
                if ((statusCode != 43001 && statusCode != 43002 && statusCode != 43003) && statusCode != 17) {
                    if (statusCode == 43000) {
                        res = Tasks.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if (statusCode == 15) {
                        res = Tasks.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    res = (this.payload as com.google.android.gms.internal.appset.i_2).b.a()
                }
            }
        }
        return res
    }

    override fun then(o: Any?): CompletionEvent {
        val next: SettableCompletionEvent
        // A null input completes at once with null; otherwise the returned task finishes only when
        // both the settings task and the controller task have finished.
        if (o == null) {
            next = Tasks.forResult(null)
        } else {
            val owner = this.payload as com.google.firebase.crashlytics.internal.common.j_2
            val settingsEvent = com.google.firebase.crashlytics.internal.common.l_2.a(owner.e)
            val controller = owner.e
            next = Tasks.whenAll(Arrays.asList<CompletionEvent>(settingsEvent, controller.m.x(null, controller.e.a)))
        }
        return next
    }

    override fun onTypefaceLoaded(typeface: Typeface) {
        val editor = this.payload as com.google.android.material.internal.b_2
        // The editor gets i(false) only when m accepts the new typeface.
        if (editor.m(typeface)) {
            editor.i(false)
        }
    }

    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte, so bytes 0x01 then 0x02 give 258;
        // Kotlin evaluates the left call first.
        return (this.getUInt8().toInt() shl 8) or this.getUInt8().toInt()
    }

    override fun getUInt8(): Short {
        // read() returns 0 to 255 or -1, so end of stream becomes an exception and callers only
        // ever see real byte values.
        val i32 = (this.payload as InputStream).read()
        if (i32 == -1) throw EndOfFileException()
        return i32.toShort()
    }

    override fun h(): ContentInfo = this.payload as ContentInfo

    override fun i(): Int = (this.payload as ContentInfo).source

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            // Migrations are indexed by start version, then by end version in a TreeMap that keeps
            // end versions ascending; a second migration with the same start and end replaces the
            // first.
            val byStart = this.payload as LinkedHashMap<Int, Any?>
            var targets = byStart[startVersion]
            if (targets == null) {
                targets = TreeMap<Int, Migration>()
                byStart[startVersion] = targets
            }
            val byEnd = targets as TreeMap<Int, Migration>
            val endVersion = migration.endVersion
            if (byEnd.containsKey(endVersion)) {
                Objects.toString(byEnd[endVersion])
                migration.toString()
            }
            byEnd[endVersion] = migration
        }
    }

    fun toJsonString(value: Any?): String {
        // An IOException is swallowed, so the result is whatever text was written before the
        // failure.
        val sw = StringWriter()
        try {
            val holder = this.payload as JsonEncoderConfig
            val writer = JsonObjectWriter(sw, holder.objectEncoders, holder.valueEncoders, holder.fallbackEncoder, holder.ignoreNullValues)
            writer.add(value)
            writer.finish()
            writer.jsonWriter.flush()
        } catch (ignored: IOException) {
        }
        return sw.toString()
    }

    fun get(modelClass: Class<*>): ViewModel {
        return get(kotlin.jvm.internal.p_2.a(modelClass))
    }

    /**
     * Builds the default key from a stable class name: a primitive array such as int[] uses its
     * known name plus "Array", other arrays become "kotlin.Array", and other classes use the known
     * name or the canonical name. The same class always maps to the same key, and hence to the
     * same stored ViewModel.
     */
    fun get(modelClass: kotlin.jvm.internal.j_2): ViewModel {
        val jClass = modelClass.a
        var name: String? = null
        if (!jClass.isAnonymousClass && !jClass.isLocalClass) {
            val isArray = jClass.isArray
            val knownNames = kotlin.jvm.internal.j_2.d
            if (isArray) {
                val componentType = jClass.componentType
                if (componentType.isPrimitive) {
                    val primitiveName = knownNames.get(componentType.name) as String?
                    if (primitiveName != null) {
                        name = primitiveName + "Array"
                    }
                }
                if (name == null) {
                    name = "kotlin.Array"
                }
            } else {
                name = knownNames.get(jClass.name) as String?
                if (name == null) {
                    name = jClass.canonicalName
                }
            }
        }
        if (name == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name
        return (this.payload as ViewModelLookup).get(modelClass, key)
    }

    fun logInternalEvent(parameters: Bundle?, eventName: String?) {
        val sdk = com.facebook.s_2.a
        // The event is forwarded only when f0_2.c() returns true; otherwise it is dropped.
        if (f0_2.c()) {
            (this.payload as com.facebook.appevents.i_2).g(parameters, eventName)
        }
    }

    /**
     * Every ListUpdateCallback method passes its positions and counts straight to the adapter's
     * matching notify call.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (this.payload as com.airbnb.epoxy.EpoxyControllerAdapter).notifyItemRangeChanged(position, count, payload)
    }

    /**
     * The exception is handed to the channel through j; nothing else is done here.
     */
    override fun onFailure(exception: Exception) {
        (this.payload as kotlinx.coroutines.channels.SendChannel<Any?>).j(exception)
    }

    override fun onInserted(position: Int, count: Int) {
        (this.payload as com.airbnb.epoxy.EpoxyControllerAdapter).notifyItemRangeInserted(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (this.payload as com.airbnb.epoxy.EpoxyControllerAdapter).notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        (this.payload as com.airbnb.epoxy.EpoxyControllerAdapter).notifyItemRangeRemoved(position, count)
    }

    /**
     * The value is ignored; success only completes the event held by the source.
     */
    override fun onSuccess(o: Any?) {
        ((this.payload as CompletionHolder).source as CompletionSource).event.complete()
    }

    /**
     * Keeps reading until intByteCount bytes arrive or the stream ends, so a short read returns
     * the partial count. Example: asking 10 from a stream with 4 left returns 4, and the next call
     * throws.
     */
    override fun read(b: ByteArray?, intByteCount: Int): Int {
        var totalIntBytesRead = 0
        var intBytesRead = 0
        while (totalIntBytesRead < intByteCount) {
            intBytesRead = (this.payload as InputStream).read(b, totalIntBytesRead, intByteCount - totalIntBytesRead)
            if (intBytesRead == -1) break
            totalIntBytesRead += intBytesRead
        }
        if (totalIntBytesRead == 0 && intBytesRead == -1) throw EndOfFileException()
        return totalIntBytesRead
    }

    override fun skip(longBytesToSkip: Long): Long {
        // When skip moves nothing, a single read tells the end of the stream apart from a stall,
        // and the loop stops only at the end.
        if (longBytesToSkip < 0L) return 0L
        var longBytesRead: Long = 0L
        while (longBytesRead < longBytesToSkip) {
            val skip = (this.payload as InputStream).skip(longBytesToSkip - longBytesRead)
            if (skip > 0L) {
                longBytesRead += skip
            } else {
                if ((this.payload as InputStream).read() == -1) break
                ++longBytesRead
            }
        }
        return longBytesRead
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 4 has a custom form; every other role uses the default Object text.
            4 -> "ContentInfoCompat{" + (this.payload as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun zza_6(): ListenableFuture<Any?> {
        // Requests signals for the banner format through U3 and returns the future that J.d()
        // yields.
        val signals = this.payload as com.google.android.gms.ads.nonagon.signalgeneration.b_2
        return signals.U3(signals.c, null, AdFormat.BANNER.name, null, null).J.d() as ListenableFuture<Any?>
    }

    override fun provide(): Any? {
        // Delegates to the wrapped provider and turns a null result into a NullPointerException.
        return ((this.payload as InstanceProvider).provide() as com.google.android.play.core.appupdate.e_2?)
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
