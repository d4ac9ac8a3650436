/*
 * Keeps three untyped slots whose contents depend on which constructor built the holder, and
 * offers several unrelated operations that each cast those slots back to the types that one
 * constructor stored. The layout constructor goes with measureWidget, applyWidgetSize and
 * collectMatchConstraintWidgets. The database constructor goes with insertInTransaction, and the
 * channel-id constructor with loadAccessToken, encryptString and encryptLong. The package-info
 * constructor goes with buildUserAgent, which caches its string in slotD. A method called on a
 * holder whose slots hold other types can fail at its first cast, and only toString looks at kind.
 */
package app.audio.auth

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.r3_2
import androidx.constraintlayout.core.widgets.ConstraintWidget
import app.util.CommonUtils
import com.facebook.FacebookException
import com.facebook.internal.k0_2
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.gms.measurement.internal.l3_2
import com.google.android.gms.measurement.internal.q0
import com.google.android.gms.measurement.internal.x_2
import com.google.android.gms.measurement.internal.y_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.linecorp.android.security.encryption.EncryptionException
import com.elritix.data.database.AppDatabase_Impl
import d5.ResponseListener
import c2.RequestCallback
import ae.DependencyProvider
import ae.EntityInserter
import b5.ServiceBundle
import g5.ConfigSource
import h5.ExtraHolder
import h5.ResultHolder
import u5.ValueSupplier
import o6.TaskRegistry
import od.MessageEntity
import pb.AccessToken2
import pb.TokenStorage
import group.deny.ad.core.database.SecureStore
import v.LayoutContainer
import v.LayoutWidget
import x.WidgetMeasurer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ScheduledFuture

/**
 * Multi-purpose holder: the meaning of [slotB], [slotC] and [slotD] depends on [kind].
 */
class TaggedHolder2(

    var slotB: Any?,
    val kind: Int,
    var slotC: Any?,
    var slotD: Any?,
) : q0, k0_2, ResponseListener, OnCompleteListener<Any?> {

    /**
     * Builds a kind-12 holder with every slot null.
     */
    constructor() : this(null, 12, null, null)

    /**
     * Stores requestKey in slotB, callback in slotC and handler in slotD, the same slots that the
     * override a(...) reads back when forwarding a response.
     */
    constructor(handler: l3_2, requestKey: String?, callback: RequestCallback?) : this(requestKey, 6, callback, handler)

    /**
     * Kind 5 is the one case toString formats specially, printing the name kept in slotB before
     * the braces.
     */
    constructor(name: String?) : this(name, 5, null, null) {
        // head of the value list, shared by slotC and slotD
        val head = com.google.android.gms.internal.play_billing.i_2()
        slotC = head
        slotD = head
    }

    /**
     * admName is not stored; admContent goes to slotB, admCtime to slotC and replyImages to slotD.
     */
    constructor(
        admName: String,
        replyImages: List<*>,
        admContent: String,
        admCtime: String
    ) : this(admContent, 9, admCtime, replyImages)

    /**
     * slotB gets this app's own PackageInfo, which buildUserAgent reads for package name and
     * version, and the string in slotC is what it places after ChannelSDK/.
     */
    constructor(context: Context) : this(
        try {
            context.packageManager.getPackageInfo(context.packageName, 128)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package makes construction throw instead of storing a null PackageInfo.
            throw NullPointerException()
        },
        7,
        "5.8.1",
        null
    )

    /**
     * slotB keeps the database for the transaction calls, slotC the EntityInserter used by
     * insertInTransaction, and slotD a DatabaseStatement.
     */
    constructor(database: AppDatabase_Impl) : this(
        database,
        0,
        EntityInserter(database, 19),
        DatabaseStatement(database, 15)
    )

    /**
     * Holding the application context avoids keeping a shorter-lived context. slotC is the
     * preferences file name, built by CommonUtils.concat from the prefix and channelId, so each
     * channel id has its own file. slotD is the secure store used to encrypt and decrypt.
     */
    constructor(context: Context, channelId: String?) : this(
        context.applicationContext,
        11,
        CommonUtils.concat("com.linecorp.linesdk.accesstoken.", channelId),
        TokenStorage.secureStore
    )

    /**
     * slotB is the list that collectMatchConstraintWidgets refills, slotC the measure object that
     * measureWidget reuses for every widget, and slotD the container that applyWidgetSize lays
     * out.
     */
    constructor(container: LayoutContainer) : this(
        ArrayList<LayoutWidget>(),
        1,
        androidx.constraintlayout.core.widgets.analyzer.b_2(),
        container
    )

    /**
     * Places job, callback and engine into slotB, slotC and slotD in that order.
     */
    constructor(
        engine: com.bumptech.glide.load.engine.n_2,
        callback: com.bumptech.glide.request.g,
        job: com.bumptech.glide.load.engine.r_2
    ) : this(job, 3, callback, engine)

    /**
     * Copies the widget's behaviours and size into the shared measure object, lets the measurer
     * fill it, then writes the measured size and baseline back onto the widget. The returned
     * measure.i is whatever the measurer left there, since it is set to false first.
     */
    fun measureWidget(strategy: Int, widget: LayoutWidget, measurer: WidgetMeasurer): Boolean {
        val measure = slotC as androidx.constraintlayout.core.widgets.analyzer.b_2
        measure.a = widget.dimensionBehaviours[0]
        measure.b = widget.dimensionBehaviours[1]
        measure.c = widget.getWidth()
        measure.d = widget.getHeight()
        measure.i = false
        measure.j = strategy
        val matchWidth = measure.a == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val matchHeight = measure.b == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        // A match-constraint side only counts here when the widget also has a positive dimension
        // ratio.
        val iVarHorizontal = matchWidth && widget.dimensionRatio > 0.0f
        val iVarVertical = matchHeight && widget.dimensionRatio > 0.0f
        // With a ratio and default 4 on that axis, the side is reported as FIXED along with the
        // current size. For example, MATCH_CONSTRAINT width, ratio 1.5 and default 4 reach the
        // measurer as FIXED with c equal to the current width.
        if (iVarHorizontal && widget.matchConstraintDefaults[0] == 4) {
            measure.a = ConstraintWidget.DimensionBehaviour.FIXED
        }
        if (iVarVertical && widget.matchConstraintDefaults[1] == 4) {
            measure.b = ConstraintWidget.DimensionBehaviour.FIXED
        }
        measurer.b(widget, measure)
        widget.setWidth(measure.e)
        widget.setHeight(measure.f)
        widget.hasBaseline = measure.h
        widget.setBaselineDistance(measure.g)
        // Clears the strategy after the call because the same measure object serves every widget.
        measure.j = 0
        return measure.i
    }

    fun applyWidgetSize(
        container: LayoutContainer,
        pass: Int,
        width: Int,
        height: Int
    ) {
        // The minimums are zeroed while the new size is set, then put back with negative values
        // raised to 0. For example, a saved minWidth of -5 returns as 0 and 40 stays 40.
        var tmpWidth = container.minWidth
        var tmpHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (tmpWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = tmpWidth
        }
        if (tmpHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = tmpHeight
        }
        // The layout pass runs on the container held in slotD, which may differ from the one just
        // resized.
        val root = slotD as LayoutContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Prepare all the matched constraint widgets
     *
     * @param container the container whose children are scanned
     */
    fun collectMatchConstraintWidgets(container: LayoutContainer) {
        // Reuses the list in slotB, so results from an earlier scan are cleared and anyone holding
        // that list sees the new contents.
        val widgets: ArrayList<LayoutWidget> = slotB as ArrayList<LayoutWidget>
        widgets.clear()
        val count = container.children.size
        for (i in 0 until count) {
            val widget: LayoutWidget = container
                .children[i] as LayoutWidget
            // A widget is kept when either axis is match-constraint, and each child is added at
            // most once.
            if (widget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                || widget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
            ) {
                widgets.add(widget)
            }
        }
        container.dependencyGraph.b = true
    }



    /**
     * Runs whether the task succeeded or failed. It removes the registry entry keyed by the name
     * in slotC, then cancels the scheduled future in slotD without interrupting it.
     */
    override fun onComplete(event: Task<Any?>) {
        val map = slotB as TaskRegistry
        val className = slotC as String?
        val future = slotD as ScheduledFuture<*>
        // Locks on the tasks map itself so the removal does not overlap other code that locks the
        // same map.
        synchronized(
            map.tasks
        ) {
            map.tasks.remove(className)
        }
        future.cancel(false)
    }

    /**
     * Calls database.b() and c() before the insert. p() runs only if f succeeds, while k() runs in
     * finally even when f throws.
     */
    fun insertInTransaction(entity: MessageEntity) {

        val database = (this.slotB as AppDatabase_Impl)
        database.b()
        database.c()

        try {
            val inserter = slotC as EntityInserter
            inserter.f(entity)
            database.p()
        } finally {

            database.k()
        }
    }

    /**
     * Decrypts each value from the preferences named by slotC with the store in slotD. It returns
     * null unless the token is non-empty and both numbers parse; for example, expiresIn decrypting
     * to "abc" becomes -1, which gives null. A missing refresh token becomes an empty string.
     */
    fun loadAccessToken(): AccessToken2? {
        val context: Context = slotB as Context
        val preferences = context.getSharedPreferences(slotC as String, Context.MODE_PRIVATE)
        var accessToken: String? = null
        var expiresIn: Long = -1 // return -1 if expiresIn is not found
        var issuedClientTime: Long = -1 // return -1 if issuedClientTime is not found
        try {
            val encryptAccessToken: String? = preferences.getString("accessToken", null)
            accessToken = encryptAccessToken?.let { token -> (slotD as SecureStore).decrypt(context, token) }
            preferences.getString("expiresIn", null)?.let { encryptExpiresIn ->
                (slotD as SecureStore).decrypt(context, encryptExpiresIn)?.let {
                    try {
                        expiresIn = it.toLong()
                    } catch (e: NumberFormatException) {
                        // return -1 if expiresIn is not valid
                        expiresIn = -1
                    }
                }
            }
            preferences.getString("issuedClientTime", null)?.let { encryptIssuedClientTime ->
                (slotD as SecureStore).decrypt(context, encryptIssuedClientTime)?.let {
                    try {
                        issuedClientTime = it.toLong()
                    } catch (e: NumberFormatException) {
                        // return -1 if issuedClientTime is not valid
                        issuedClientTime = -1
                    }
                }
            }
        } catch (e: EncryptionException) {
            // A decryption failure in this block wipes the whole preferences file before
            // rethrowing, so the next call finds no token and returns null. Decryption of the
            // refresh token happens later, outside this handler.
            context.getSharedPreferences(slotC as String, Context.MODE_PRIVATE).edit()
                .clear().apply()
            throw e
        }
        if (TextUtils.isEmpty(accessToken) || expiresIn == -1L || issuedClientTime == -1L) {
            // the access token is not saved correctly
            return null
        }
        var refreshToken: String? = null
        preferences.getString("refreshToken", null)?.let {
            refreshToken = (slotD as SecureStore).decrypt(context, it)
        }
        return AccessToken2(
            accessToken!!,
            expiresIn,
            issuedClientTime,
            refreshToken
                ?: ""
        )
    }

    /**
     * Get the user agent String to use when making API requests.
     *
     * @return user agent string
     */
    fun buildUserAgent(): String {
        // Once built, the string is cached in slotD and returned unchanged on later calls.
        slotD?.let {
            return slotD as String
        }
        // A null PackageInfo gives UNK for both package name and version.
        val pi = slotB as PackageInfo?
        val packageName: String? = if (pi != null) pi.packageName else "UNK"
        val versionName: String? = if (pi != null) pi.versionName else "UNK"
        val locale: Locale? = Locale.getDefault()
        val released: String? = Build.VERSION.RELEASE
        val devModel: String? = Build.MODEL
        val buildId: String? = Build.ID
        // Builds package/version ChannelSDK/<slotC> (Linux; U; Android <release>;
        // <language>-<country>; <model> Build/ and passes buildId with ")" to
        // CommonUtils.appendPair.
        slotD = CommonUtils.appendPair(
            StringBuilder().append(packageName).append("/").append(versionName)
                .append(" ChannelSDK/").append(slotC as String?).append(" (Linux; U; Android ").append(released).append("; ")
                .append(locale?.language).append("-").append(locale?.country).append("; ").append(devModel)
                .append(" Build/"),
            buildId, ")"
        )
        return slotD as String
    }

    /**
     * Puts the user id under the platform USER_ID extra in the bundle from slotB and passes it
     * with the request from slotD to the handler's m. A null userInfo stores a null id and still
     * continues, while a missing id makes getString throw JSONException.
     */
    override fun b(userInfo: JSONObject?) {
        val bundle = slotB as Bundle
        val getTokenLoginMethodHandler = slotC as GetTokenLoginMethodHandler
        try {
            bundle.putString(
                "com.facebook.platform.extra.USER_ID",
                userInfo?.getString("id")
            )
            getTokenLoginMethodHandler.m(slotD as LoginClient.Request, bundle)
        } catch (e: JSONException) {
            // Builds the same ERROR result as e(...), so both failure paths report "Caught
            // exception: <message>".
            val client = getTokenLoginMethodHandler.e()
            val request = getTokenLoginMethodHandler.e().g
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val errorMessage = TextUtils.join(": ", parts)
            client.d(LoginClient.Result(request, LoginClient.Result.Code.ERROR, null, errorMessage, null))
        }
    }

    /**
     * With a null error or null message, the text is just "Caught exception".
     */
    override fun e(error: FacebookException?) {
        val getTokenLoginMethodHandler = slotC as GetTokenLoginMethodHandler
        val client = getTokenLoginMethodHandler.e()
        val request = getTokenLoginMethodHandler.e().g
        val message = error?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val errorMessage = TextUtils.join(": ", parts)
        client.d(LoginClient.Result(request, LoginClient.Result.Code.ERROR, null, errorMessage, null))
    }

    override fun toString(): String {
        return when (this.kind) {
            5 -> {
                val name: String? = this.slotB as String?
                val localBuilder = java.lang.StringBuilder(32)
                localBuilder.append(name).append('{')
                // Walks linked entries starting from the head's b field, printing each entry's a
                // and following its b, with ", " between entries.
                var c = (slotC as com.google.android.gms.internal.play_billing.i_2).b
                var str = ""
                while (c != null) {
                    val value = c!!.a
                    localBuilder.append(str)
                    str = ", "
                    if ((value == null) || (!value.javaClass.isArray)) {
                        localBuilder.append(value)
                    } else {
                        // An array value is wrapped in a one-element array for deepToString and
                        // the outer brackets are cut off. For example, an int array 1, 2 prints as
                        // [1, 2], giving name{x, [1, 2]}.
                        val objArray
                                : Array<Any?> =
                            arrayOfNulls<Any>(1)
                        objArray[0] = value
                        val s: String = Arrays.deepToString(objArray)
                        localBuilder.append(s, 1, s.length - 1)
                    }
                    c = c!!.b
                }
                return localBuilder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Forwards to the handler in slotD with the key from slotB and the callback from slotC; s and
     * map are not passed on.
     */
    override fun a(
        s: String?,
        i1: Int,
        e1: IOException?,
        bs: ByteArray?,
        map: Map<*, *>?
    ) {
        (slotD as l3_2).w(slotB as String?
            , i1, e1, bs, slotC as RequestCallback?)
    }

    /**
     * Builds a ServiceBundle from two objects constructed with 18 plus the values from the
     * suppliers in slotB, slotC and slotD. Each value is cast, so a supplier of the wrong type
     * fails here with ClassCastException.
     */
    fun get(): Any {
        return ServiceBundle(
            y_2(18),
            x_2(18),
            (slotB as ValueSupplier).get() as ConfigSource,
            (slotC as r3_2).get() as ResultHolder,
            (slotD as DependencyProvider).get() as ExtraHolder
        )
    }

   /**
    * Encrypts with the context in slotB and the store in slotD, the same pair loadAccessToken
    * decrypts with.
    */
   fun encryptString(value: String) = (slotD as SecureStore).encrypt(slotB as Context?, value)

   /**
    * Stores the number as a decimal string, which loadAccessToken parses back with toLong; for
    * example, 3600 is stored as "3600".
    */
   fun encryptLong(value: Long) =
        (slotD as SecureStore).encrypt(slotB as Context?, value.toString())

}
