/*
 * A single class whose four fields take a different meaning for each kind tag `a`, which is set by
 * whichever constructor runs. Kind 0 describes a type variable, the only kind that `equals`,
 * `hashCode` and `toString` special-case. Kind 2 collects a work-request id, spec and tags for `d`
 * and `e`. Kind 4 keeps an image stream, header parsers and an array pool read by `c`, `f`, `i`
 * and `j`. Kind 6 forwards a network result to a submitter, and kind 12 holds paints for `g`.
 * `instantiate` expects a `Digest` in `b` and byte arrays in `c` and `d`, while `onSuccess`
 * expects a `ProducerScope` in `b`. Apart from the three overrides above, methods cast the fields
 * without checking `a`, so calling one on the wrong kind throws `ClassCastException`.
 */
package com.google.common.reflect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.location.LocationManager
import android.text.TextPaint
import androidx.appcompat.app.v0_2
import androidx.work.impl.model.o_2
import bytes.ByteArrayUtils
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.l3_2
import com.google.android.gms.measurement.internal.q0
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.install.InstallException
import com.google.common.collect.ImmutableList
import coroutine.ProducerSends
import drbg.DrbgHashing
import drbg.HashDrbgState
import imaging.EventTracker
import java.io.InputStream
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG
import prng.DrbgFactory
import prng.EntropyInput
import support.ArgumentChecks
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.UUID

/**
 * Holder of three values whose meaning depends on [a]; each constructor sets its own kind.
 */
class x_2(
    @JvmField var b: Any?,
    @JvmField val a: Int,
    @JvmField var c: Any?,
    @JvmField var d: Any?) : com.bumptech.glide.load.resource.bitmap.x_2,
    q0, OnSuccessListener<Any?>, DrbgFactory {
    constructor(i: Int) : this(null, i, null, null) {
        // Only tags 10 and 12 fill the fields here; any other tag leaves `b`, `c` and `d` null.
        when (i) {
            10 -> {
                val libraryLoader = SystemLibraryLoader()
                val installer = ApkLibraryInstaller()
                b = HashSet<Any>()
                c = libraryLoader
                d = installer
            }
            // All three paints use anti-aliasing, dither and subpixel text, and only the paint
            // stored in `d` is also fake-bold. `g` measures the paint stored in `c`.
            12   -> {
                val topPaint = TextPaint()
                topPaint.isLinearText = false
                topPaint.isAntiAlias = true
                topPaint.isDither = true
                topPaint.isSubpixelText = true
                b = topPaint
                val bottomPaint = Paint()
                bottomPaint.isLinearText = false
                bottomPaint.isAntiAlias = true
                bottomPaint.isDither = true
                bottomPaint.isSubpixelText = true
                c = bottomPaint
                val eventCoordinatePaint = TextPaint()
                eventCoordinatePaint.isLinearText = false
                eventCoordinatePaint.isAntiAlias = true
                eventCoordinatePaint.isDither = true
                eventCoordinatePaint.isFakeBoldText = true
                eventCoordinatePaint.isSubpixelText = true

                val headerEventColorPaint = TextPaint()
                d = eventCoordinatePaint
            }
        }
    }

    /**
     * Starts a kind-2 builder: `b` holds a random id, `c` holds a spec naming the worker class,
     * and `d` holds a tag set seeded with that class name, which `d(tag)` extends.
     */
    constructor(workerClass: Class<*>) : this(null, 2, null, null) {
        b = UUID.randomUUID()
        val id = (b as UUID).toString()
        val name = workerClass.name
        c = o_2(id, null, name, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L,
            false, null, 0, 0L, 0, 0, 8388602)
        d = mutableSetOf(workerClass.name)
    }

    override fun equals(x: Any?): Boolean {
        return when (a) {
            0 -> {
                val declaration = b as GenericDeclaration
                val name = c as String
                // When `v_2.a` is set, equality is tested against proxies whose handler is a
                // `y_2`, by comparing the name, declaration and bounds held in the handler's `a`.
                // Otherwise it is tested against any `TypeVariable` by name and generic
                // declaration alone.
                if (v_2.a) {
                    if (x == null || !Proxy.isProxyClass(x.javaClass) || Proxy.getInvocationHandler(x) !is y_2) {
                        false
                    } else {
                        val that = (Proxy.getInvocationHandler(x) as y_2).a
                        name == that.c as String? && declaration == that.b as GenericDeclaration? &&
                            (d as ImmutableList<*>) == that.d as ImmutableList<*>?
                    }
                } else if (x !is TypeVariable<*>) {
                    false
                } else {
                    name == x.name && declaration == x.genericDeclaration
                }
            }
            else         -> {
                super.equals(x)
            }
        }
    }

     /**
      * Bounds are left out of the hash, so two kind-0 instances that are equal under either branch
      * of `equals` still hash alike.
      */
     override fun hashCode(): Int {
        return when (a) {
            0  -> {
                (b as GenericDeclaration).hashCode() xor (c as String).hashCode()
            }

            else -> super.hashCode()
        }
    }

    /**
     * Kind 1 keeps the context in `b`, the location manager in `c` and a new `v0_2(0)` in `d`.
     */
    constructor(context: Context?, locationManager: LocationManager?) : this(null, 1, null, null) {
        d = v0_2(0)
        b = context
        c = locationManager
    }

    @Throws(
        IOException::class
    )
    /**
     * The stream is reset before each read so that `c`, `f` and `j` each start from the same
     * position rather than where the previous reader stopped.
     */
    override fun c(): Int {
        val byteBuffer = (b as com.bumptech.glide.load.data.i_2).b as com.bumptech.glide.load.resource.bitmap.y_2
        byteBuffer.reset()
        return EventTracker.getOrientation(d as ArrayList<*>, byteBuffer,
            c as com.bumptech.glide.load.engine.bitmap_recycle.g)
    }

    /**
     * Returns the height between the ascent and descent of the second paint.
     */
    fun g(): Float {
        // Ascent is negative and descent positive, so the absolute difference is the full line
        // extent; for example, ascent -28 and descent 7 give 35.
        val fontMetrics = (c as Paint).fontMetrics
        return Math.abs(fontMetrics.ascent - fontMetrics.descent)
    }

    fun h(context: Context): File {
        // On Android this maps the name to "libpl_droidsonroids_gif.so". `getDir` creates the
        // private "lib" directory if it is missing, and mode 0 is `MODE_PRIVATE`.
        val fileName = System.mapLibraryName("pl_droidsonroids_gif")
        return File(context.getDir("lib", 0), fileName)
    }

    override fun i() {
        val byteBuffer = (b as com.bumptech.glide.load.data.i_2).b as com.bumptech.glide.load.resource.bitmap.y_2
        // Holds the stream's monitor while setting its `c` to the length of its `a` array, so the
        // update cannot interleave with other synchronized access to that stream.
        synchronized(byteBuffer) { byteBuffer.c = byteBuffer.a.size }
    }

    override fun f(options: BitmapFactory.Options?): Bitmap? {
        val byteBuffer = (b as com.bumptech.glide.load.data.i_2).b as com.bumptech.glide.load.resource.bitmap.y_2
        byteBuffer.reset()
        return BitmapFactory.decodeStream(byteBuffer, null, options)
    }

    @Throws(
        IOException::class
    )
    override fun j(): ImageHeaderParser.ImageType? {
        val byteBuffer = (b as com.bumptech.glide.load.data.i_2).b as com.bumptech.glide.load.resource.bitmap.y_2
        byteBuffer.reset()
        return EventTracker.getType(d as ArrayList<*>, byteBuffer,
            c as com.bumptech.glide.load.engine.bitmap_recycle.g)
    }

    companion object {
        @JvmField
        var e : x_2? = null

        /**
         * Formats the message; the result is discarded.
         */
        @JvmStatic
        fun k(msg : String, vararg args : Any?) {
            String.format(Locale.US, msg, *args)
        }
    }

    /**
     * Kind 6 puts the entries in `b`, the key in `c` and the submitter in `d`, which is the layout
     * that `a(...)` reads.
     */
    constructor(submitter: l3_2?, key: String?, entries: ArrayList<*>?) : this(entries, 6, key, submitter)

    constructor(state: org.spongycastle.pqc.crypto.xmss.k_2?) : this(state, 11, null, null)

    /**
     * Both arguments are checked before anything is stored, and the stream is wrapped together
     * with the same pool that `c`, `f` and `j` later pass along.
     */
    constructor(
        stream: InputStream?,
        parsers: ArrayList<*>?,
        arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.g?
    ) : this(null, 4, null, null) {
        ArgumentChecks.checkNotNull(arrayPool, "Argument must not be null")
        c = arrayPool
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        d = parsers
        b = com.bumptech.glide.load.data.i_2(stream, arrayPool)
    }

    /**
     * The bounds go through `z_2.b` first. `ImmutableList.copyOf` then copies them, so later
     * changes to the array cannot alter `equals`.
     */
    constructor(declaration: GenericDeclaration, name: String, bounds: Array<Type>) : this(null, 0, null, null) {
        z_2.b(bounds, "bound for type variable")
        b = declaration
        c = name
        d = ImmutableList.copyOf(bounds)
    }

    override fun instantiate(entropy: EntropyInput): SP80090DRBG {
        val b2 = HashDrbgState()
        val strengths = DrbgHashing.strengths
        val digest = b as Digest
        // The derivation function must support at least strength 256 for SHA-512, and the entropy
        // input must claim at least 256 bits, or `require` throws `IllegalArgumentException`.
        require(256 <= (strengths.get("SHA-512") as Int)) { "Requested security strength is not supported by the derivation function" }
        require(entropy.entropyBits() >= 256) { "Not enough entropy for security strength required" }
        b2.digest = digest
        b2.entropySource = entropy
        b2.securityStrength = 256
        val seedLength = HashDrbgState.seedLengths.get("SHA-512") as Int
        b2.seedLength = seedLength
        val bArray = b2.entropySource.readEntropy()
        // With strength 256, at least (256 + 7) / 8 = 32 bytes of entropy are needed. A shorter
        // read throws `IllegalStateException` before any state is derived.
        if (bArray.size < (b2.securityStrength + 7) / 8) {
            throw IllegalStateException("Insufficient entropy provided by entropy source")
        }
        // The seed material is the entropy bytes followed by `c` and `d`, and it is hashed down to
        // the SHA-512 seed length to form `v`.
        val seed = DrbgHashing.derive(digest, ByteArrayUtils.concat(bArray, c as ByteArray?, d as ByteArray?), seedLength)
        b2.v = seed
        // The copy is shifted by one so that byte 0 stays zero, and the constant is then derived
        // from that zero byte followed by `v`.
        val bArr2 = ByteArray(seed.size + 1)
        System.arraycopy(seed, 0, bArr2, 1, seed.size)
        b2.constant = DrbgHashing.derive(digest, bArr2, seedLength)
        // Starting the reseed counter at 1 marks the state as freshly seeded.
        b2.reseedCounter = 1L
        return b2
    }

    @Suppress("UNCHECKED_CAST")
    fun d(tag: String) {
        (d as MutableSet<String>).add(tag)
    }

    /**
     * Builds a request from the current id, spec and tags, and validates it. It then gives this
     * builder a fresh id and a copied spec, so a later build does not share the id or mutable
     * parts with the request already returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun e(): androidx.work.OneTimeWorkRequest {
        val request = androidx.work.q_2(b as UUID,
        c as o_2,
        d as Set<String>)
        val constraints = (c as o_2).j
        // True when collection `h` is non-empty or any of flags `d`, `b` or `c` is set. For
        // example, an empty `h` with only `d` true still counts as having constraints.
        val hasConstraints = !((constraints.h as Collection<*>).isEmpty() && !constraints.d && !constraints.b && !constraints.c)
        val spec = c as o_2
        // Per the messages, `q` marks an expedited spec, which is rejected if it has constraints
        // or a positive delay `g`. Either rejection throws before `b` and `c` are replaced.
        if (spec.q) {
            if (hasConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (spec.g > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        val uuid = UUID.randomUUID()
        b = uuid
        val id = uuid.toString()
        val current = c as o_2
        // `Data` and `Constraints` are rebuilt through their copy constructors, while other fields
        // are passed as they are.
        c = o_2(
            id,
            current.b,
            current.c,
            current.d,
            androidx.work.Data(current.e),
            androidx.work.Data(current.f_3),
            current.g,
            current.h,
            current.i,
            androidx.work.Constraints(current.j),
            current.k_3,
            current.l,
            current.m,
            current.n,
            current.o,
            current.p,
            current.q,
            current.r,
            current.s,
            current.u,
            current.v,
            current.w,
            524288,
            )
        return request
    }

    /**
     * Dispatches on the update result's `a`: 0 calls `j` with `InstallException(-2)`, and 1 offers
     * `c_2.c` and then calls `j(null)`. For 2 or 3, an install status of 11 offers a `c_2`
     * wrapping the manager and calls `j(null)`, while any other status registers the listener from
     * `d` and offers an empty `c_2` without calling `j`. Any other value of `a` does nothing.
     */
    override fun onSuccess(r: Any?) {
        val updateInfo = r as com.google.android.play.core.appupdate.a_2
        val channel = b as kotlinx.coroutines.channels.ProducerScope<Any?>
        when (updateInfo.a) {
            0 -> channel.j(InstallException(-2))
            1 -> {
                ProducerSends.offer(channel, com.google.android.play.core.ktx.c_2.c)
                channel.j(null)
            }
            2, 3 -> {
                val installStatus = updateInfo.b
                val manager = c as com.google.android.play.core.appupdate.b_2
                if (installStatus == 11) {
                    ProducerSends.offer(channel, com.google.android.play.core.ktx.c_2(manager))
                    channel.j(null)
                } else {
                    val listener = d as com.google.android.play.core.ktx.b_2
                    (manager as com.google.android.play.core.appupdate.e_2).b(listener)
                    ProducerSends.offer(channel, com.google.android.play.core.ktx.c_2())
                }
            }
        }
    }

    /**
     * `name` and `headers` are ignored; the submitter receives `true`, the status, error and body,
     * plus the key from `c` and the entries from `b`.
     */
    override fun a(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        val entries = b as ArrayList<*>?
        (d as l3_2).A(true, status, error, body, c as String?, entries)
    }

    /**
     * Kind 0 prints just the variable name, and other kinds fall back to the default.
     */
    override fun toString(): String {
        return when(a) {
            0 -> c as String
            else -> super.toString()
        }
    }
}
