/*
 * Routes many unrelated library callbacks through a single class: an integer tag and an untyped
 * payload are fixed when the instance is built, and each callback casts payload to the type it
 * expects. Each constructor stores its own payload, such as a database, a service, a thread pool
 * or a sign-in request. The tag-only constructor builds a default payload through the companion.
 * Only accept() switches on the tag; every other method depends on the payload having the right
 * runtime type. If it does not, the cast throws ClassCastException. JWT verification runs through
 * resolveSigningKey into resolvePublicKey, which fetches a key set, picks the key by id and builds
 * an EC public key.
 */
package app.dispatch2

import android.content.ClipDescription
import android.database.Cursor
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import android.widget.Toast

import androidx.room.c0_2
import androidx.room.s_2
import androidx.room.x_2

import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.view.MediaItemLayout
import com.bumptech.glide.load.DataSource
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.ads.d8_2
import com.google.android.gms.internal.ads.ex0
import com.google.android.gms.internal.ads.v4_2
import com.google.android.gms.internal.ads.vn
import com.google.android.gms.internal.ads.zzamp
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.measurement.k1_2
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener
import com.elritix.common.network.NetworkClient
import com.elritix.data.comment.ContentInfoHolder
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.AppDatabase_Impl

import app.EvbetorApp

import entity.ShowTimeEntity

import exposure.ExposureTracker

import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.SigningKeyResolver

import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.reflect.v_2

import service.ApiService

import storage.DatabaseProvider

import u5.t1_2

/**
 * payload is a var because the tag-only constructor assigns it after delegation and c() fills it
 * on first use; the tag never changes after construction.
 */
class TaggedDispatcher private constructor(val tag: Int, var payload: Any?) :
    q6.j_2,
    n9.a_2,
    SAExposureListener,
    SigningKeyResolver,
    t3.d_2,
    v4_2,
    MediaViewListener,
    y2.g {

    // The default payload wraps this instance, so it is created after delegation.
    constructor(tag: Int) : this(tag, null) {
        // Tags 1, 3, 5, 9, 10 and 17 get fresh containers; any other tag falls to the API-level
        // branch at the end of createPayload.
        payload = createPayload(tag, this)
    }

    /**
     * This overload leaves payload null and skips createPayload; the Boolean exists only to tell
     * it apart from the tag-only constructor.
     */
    constructor(tag: Int, @Suppress("UNUSED_PARAMETER") _unused: Boolean) : this(tag, null)

    /**
     * Tag 2: on API 25 and above the payload comes from l0.f; below that, a ContentInfoHolder
     * keeps the same uri, description and link along with the constant 10.
     */
    constructor(uri: Uri, desc: ClipDescription, linkUri: Uri) : this(
        2,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            l0.f(uri, desc, linkUri)
        } else {
            ContentInfoHolder(uri, 10, desc, linkUri)
        },
    )

    constructor(app: EvbetorApp) : this(
        18,
        c0_2.b(app, app.packageName + ".search.db", AppDataBase::class.java).let {
            it.c()
            it.b() as AppDataBase
        },
    )

    constructor(db: DatabaseProvider) : this(28, db)

    constructor(networkClient: NetworkClient) : this(16, networkClient.createService(ApiService::class.java))

    /**
     * There are zero core threads and no upper limit, and a SynchronousQueue holds no tasks, so
     * each submit either reuses an idle thread or starts a new one; idle threads end after 60
     * seconds.
     */
    constructor(threadFactory: xg.a_2) : this(25, ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory))

    /**
     * client is not stored; only the parcelable and the caller's tag are kept, and the tag later
     * selects which request type accept() expects.
     */
    constructor(client: com.google.android.gms.common.api.GoogleApi<*>, parcelable: AbstractSafeParcelable, tag: Int) : this(tag, parcelable)

    /**
     * The argument order is reversed from the primary constructor: payload first, then tag.
     */
    constructor(`object`: Any, tag: Int) : this(tag, `object`)

    @Suppress("unused")
    fun addItem(item: org.bouncycastle.asn1.ASN1Encodable) {
        (payload as Vector<org.bouncycastle.asn1.ASN1Encodable>).addElement(item)
    }

    override fun accept(client: Any?, taskSource: Any?) {
        // Tag 7 expects a SavePasswordRequest payload, tag 4 a GetCredentialRequest, and every
        // other tag a BeginSignInRequest, so a mismatched tag fails at the payload cast.
        when (tag) {
            7 -> {
                val api = client as o7.j_2
                val callback = taskSource as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val cb = o7.a_2(callback, 0)
                val service: d8_2 = api.t() as o7.k_2
                val request = payload as SavePasswordRequest
                val data = service.W()
                // The callback binder is written before the request; the code then passed to a0 is
                // 2 here and 1 in the default branch.
                data.writeStrongBinder(cb)
                o7.g.c(data, request)
                service.a0(data, 2)
            }

            0x4 -> {
                val api = client as m7.d_2
                val callback = taskSource as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val request = payload as GetCredentialRequest
                val cb = m7.e_2(callback)
                val service = api.t() as m7.a_2
                val data = Parcel.obtain()
                // The parcel order is interface token, callback binder, then 1 as the non-null
                // marker for the parcelable, then its fields; the service reads them back in that
                // order.
                data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                data.writeStrongBinder(cb)
                data.writeInt(1)
                request.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    // Transaction 1 with flags 0 is synchronous; readException rethrows any error
                    // the remote side reported, and finally recycles both parcels even when either
                    // call throws.
                    service.a.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }

            else -> {
                val api = client as o7.d_2
                val callback = taskSource as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val cb = o7.a_2(callback, 1)
                val service: d8_2 = api.t() as o7.l_2
                val request = payload as BeginSignInRequest
                val data = service.W()
                data.writeStrongBinder(cb)
                o7.g.c(data, request)
                service.a0(data, 1)
            }
        }
    }

    override fun b(value: zzamp) {
        (payload as vn).d(value)
    }

    override fun c(dataSource: DataSource, isFirstResource: Boolean): com.bumptech.glide.request.transition.Transition<Any?> {
        // Memory-cache hits get the shared t3.b_2.a. Any other source gets a t3.a_2 that is
        // created on the first call and kept in payload, so later calls return that same instance.
        return if (dataSource == DataSource.MEMORY_CACHE) {
            t3.b_2.a
        } else {
            val factory = payload as t3.a_2? ?: t3.a_2().also { payload = it }
            factory
        }
    }

    @Suppress("unused")
    fun lookupFallback(i: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    override fun d(layout: MediaItemLayout, media: BaseMedia) {
        // Any media that is not an ImageMedia is ignored, with no state or UI change.
        if (media !is ImageMedia) return
        // selected is the toggled value of the media's current flag.
        val selected = !media.d
        val fragment = payload as z2.h_2
        val selectedImages = fragment.l.d

        if (selected) {
            // Selection is allowed only below the limit fragment.s; with s = 9 and 9 already
            // chosen, the limit toast is shown and nothing changes.
            if (selectedImages.size < fragment.s) {
                // Media that is already in the list is not added twice, but it is still marked
                // selected below.
                if (!selectedImages.contains(media)) {
                    // When media.c() is true, the item is rejected with the gif-too-big message
                    // and its flag stays unchanged.
                    if (media.c()) {
                        Toast.makeText(fragment.activity, x2.g.boxing_gif_too_big, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    selectedImages.add(media)
                }
            } else {
                val message = fragment.getString(x2.g.boxing_too_many_picture_fmt, fragment.s)
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
                return
            }
        } else if (selectedImages.size >= 1) {
            if (selectedImages.contains(media)) {
                selectedImages.remove(media)
            }
        }
        // The flag, the checkbox and fragment.c0 are updated only on paths that did not return
        // early, so they stay in step with the list.
        media.d = selected
        layout.setChecked(selected)
        fragment.c0(selectedImages)
    }

    override fun didExposure(exposureView: View, properties: SAExposureData) {
        (payload as ExposureTracker).let {
            // Recording the identifier makes shouldExposure return false for it afterwards, so
            // each identifier is reported once per tracker.
            it.exposedIds.add(properties.getIdentifier())
            it.label
            Objects.toString(properties.getProperties())
        }
    }

    @Suppress("unused")
    fun getEntry(i: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    fun removeTestDevice(extras: Bundle) {
        val helper = payload as t1_2
        // The extras are stored under AdMobAdapter's class name. When "_emulatorLiveAds" is true,
        // the id that createPayload added for tag 5 is removed from helper.j.
        helper.d.putBundle(AdMobAdapter::class.java.name, extras)
        if (extras.getBoolean("_emulatorLiveAds")) {
            (helper.j as HashSet<String>).remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    @Suppress("unused")
    override fun h(eventData: Bundle) {
        (payload as h9.b_2).a("clx", "_ae", eventData)
    }

    fun getItem(i: Int): org.bouncycastle.asn1.ASN1Encodable {
        // elementAt throws ArrayIndexOutOfBoundsException for any i outside 0 until size.
        return (payload as Vector<org.bouncycastle.asn1.ASN1Encodable>).elementAt(i)
    }

    fun registerListener(target: i9.b_2) {
        val manager = payload as c1_2
        // The duplicate check and the add both run under manager.e's lock. A target that is
        // already registered returns with no second listener.
        val contextListener = synchronized(manager.e) {
            for (i in 0 until manager.e.size) {
                if (target == (manager.e[i] as Pair<*, *>).first) return
            }
            val listener = a1_2(target)
            manager.e.add(Pair(target, listener))
            listener
        }
        // A direct registration is tried only when manager.i exists; any listed exception is
        // swallowed and control falls through to queueing a k1_2 task with the same listener.
        if (manager.i != null) {
            try {
                manager.i.registerOnMeasurementEventListener(contextListener)
                return
            } catch (e: RemoteException) {
            } catch (e: BadParcelableException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NetworkOnMainThreadException) {
            } catch (e: NullPointerException) {
            } catch (e: SecurityException) {
            } catch (e: UnsupportedOperationException) {
            }
        }
        val task = k1_2(manager, contextListener)
        manager.f(task)
    }

    fun handleCommand(command: Int, callback: Int, extras: Bundle?): Boolean {
        // Always returns false, whatever the arguments.
        return false
    }

    override fun resolveSigningKey(header: JwsHeader<*>, claims: Claims): Key? {
        // Both resolveSigningKey overloads ignore the body and resolve the key from the header
        // alone.
        return resolvePublicKey(header)
    }

    fun hideView(gone: View) {
        // The view is hidden only while it has a parent; layoutManager.a(0) runs in either case.
        if (gone.parent != null) {
            gone.visibility = View.GONE
        }
        val layoutManager = payload as x8.e_2
        layoutManager.a(0)
    }

    fun resolvePublicKey(header: JwsHeader<*>): ECPublicKey? {
        val resolver = payload as qb.e_2
        var keySetLoadResult: kb.a_2
        val configResult = resolver.a()

        // When configResult.d() is false, a failed load result is built from its a and c fields
        // and nothing is fetched.
        if (!configResult.d()) {
            keySetLoadResult = kb.a_2.a(configResult.a, configResult.c)
        } else {
            val client = configResult.c() as pb.g
            // Otherwise the key set is fetched from client.d with two empty maps and qb.e_2.h.
            keySetLoadResult = resolver.b.a(
                Uri.parse(client.d),
                emptyMap(),
                emptyMap(),
                qb.e_2.h,
            )
            if (!keySetLoadResult.d()) {
                keySetLoadResult.toString()
            }
        }
        // A failed result from either path ends in null rather than an exception.
        if (!keySetLoadResult.d()) {
            return null
        }

        val jwkSet = keySetLoadResult.c() as pb.f
        val keyId = header.keyId
        // TextUtils.equals treats two nulls as equal, so a header without a kid matches a key
        // whose d is null; the first match wins.
        val filter: (pb.e_2) -> Boolean = { value: pb.e_2 -> TextUtils.equals(value.d, keyId) }
        var jwk: pb.e_2? = null
        for (element in jwkSet.a) {
            if (filter(element as pb.e_2)) {
                jwk = element
                break
            }
        }
        if (jwk == null) {
            return null
        }
        val algorithm = header.algorithm
        val alg = SignatureAlgorithm.forName(algorithm)
        // EC algorithms such as ES256 continue; others, such as RS256, throw instead of returning
        // null.
        if (!alg.isEllipticCurve) {
            throw io.jsonwebtoken.security.SecurityException("Unsupported signature algorithm '$algorithm'")
        }
        val curveName: String = jwk.e
        val keyX: String = jwk.f
        val keyY: String = jwk.g
        // Flag 8 is Base64.URL_SAFE, the alphabet JWK coordinates use. The signum 1 keeps a
        // coordinate whose first byte is 0x80 or higher positive.
        val decode = Base64.decode(keyX, 8)
        val x = BigInteger(1, decode)
        val decode2 = Base64.decode(keyY, 8)
        val y = BigInteger(1, decode2)
        try {
            val keyFactory = KeyFactory.getInstance("EC")
            val ecPoint = ECPoint(x, y)
            // The curve parameters are looked up by the key's curve name and wrapped as a
            // named-curve spec around the decoded point.
            val cachedCurveProperties = v_2.e(curveName)
            val spec = org.bouncycastle.jce.spec.ECNamedCurveSpec(curveName, cachedCurveProperties.a, cachedCurveProperties.c, cachedCurveProperties.d)
            val pubKeySpec = ECPublicKeySpec(ecPoint, spec)
            return keyFactory.generatePublic(pubKeySpec) as ECPublicKey
        } catch (e: NoSuchAlgorithmException) {
            jwk.toString()
            return null
        } catch (e: InvalidKeySpecException) {
            jwk.toString()
            return null
        }
    }

    @Suppress("unused")
    fun updateShowTime(userId: Int, showTime: Int) {
        val db = (payload as DatabaseProvider).database as AppDatabase
        // showTime 0 inserts a default row only when none exists for userId. Any other value
        // inserts (userId, showTime, false), which resets floatDialogClose.
        if (showTime == 0) {
            val dao = db.showTimeDao()
            val query = x_2.c(1, "select * from user_action_show_time where id=?")
            // userId is passed at index 1 for the query's single placeholder.
            query.E(1, userId.toLong())
            val database: s_2 = dao.database as AppDatabase_Impl
            database.b()
            val cursor: Cursor = m2.a_2.i(database, query, false)
            val item = try {
                val idIndex = v_2.c(cursor, "id")
                val showTimeIndex = v_2.c(cursor, "showTime")
                val closeIndex = v_2.c(cursor, "floatDialogClose")
                // Only the first row is read; a nonzero floatDialogClose becomes true.
                if (cursor.moveToFirst()) {
                    ShowTimeEntity(cursor.getInt(idIndex), cursor.getInt(showTimeIndex), cursor.getInt(closeIndex) != 0)
                } else {
                    null
                }
            } finally {
                // The cursor and the query are released even if a column lookup throws.
                cursor.close()
                query.d()
            }
            if (item == null) {
                db.showTimeDao().insert(ShowTimeEntity(userId, 0, false))
            }
        } else {
            db.showTimeDao().insert(ShowTimeEntity(userId, showTime, false))
        }
    }

    /**
     * Every MediaView event except completion is ignored.
     */
    override fun onVolumeChange(mediaView: MediaView, volumePercentage: Float) {}

    override fun onExitFullscreen(mediaView: MediaView) {}

    override fun onPause(mediaView: MediaView) {}

    override fun onPlay(mediaView: MediaView) {}

    override fun onFullscreenBackground(mediaView: MediaView) {}

    override fun onFullscreenForeground(mediaView: MediaView) {}

    override fun onEnterFullscreen(mediaView: MediaView) {}

    override fun onComplete(mediaView: MediaView) {
        // Completion calls b() on the payload's u only when u is set.
        val interstitialView = (payload as w4.e_2).u
        interstitialView?.b()
    }

    override fun resolveSigningKey(header: JwsHeader<*>, plaintext: String): Key? {
        return resolvePublicKey(header)
    }

    override fun shouldExposure(exposureView: View, properties: SAExposureData): Boolean {
        // Returns true until didExposure has recorded the identifier, so the pair reports each
        // identifier once.
        return !(payload as ExposureTracker).exposedIds.contains(properties.getIdentifier())
    }

    private companion object {
        fun createPayload(tag: Int, owner: TaggedDispatcher): Any? {
            return when (tag) {
                1 -> Vector<Any>()
                3 -> ConcurrentHashMap<Any, Any>()
                // Tag 5 seeds j with a fixed id that removeTestDevice can remove again.
                5 -> t1_2().apply { (j as HashSet<String>).add("B3EEABB8EE11C2BE770B684D95219ECB") }
                9 -> ex0(yg.c_2.i, TimeUnit.MINUTES)
                10 -> LinkedHashSet<Any>()
                17 -> Bundle()
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) k0.g(owner) else k0.f(owner)
            }
        }
    }
}
