/*
 * Wraps the Sensors Analytics SDK in a process-wide singleton that starts the SDK, sets the user
 * identity and profile, and sends named events with JSONObject properties. Every event goes
 * through track, which queues it while the SDK is not started; the queue is replayed at the end of
 * init, so events recorded before init are not lost. Purchases are tracked in two steps that share
 * state: trackStartPurchase keeps the property object in pendingPurchase, and finishPurchase adds
 * the outcome to it, sends it as complete_purchase and clears it.
 */
package com.telrezo.app.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.work.WorkScheduler
import com.evbetor.app.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

object SensorsAnalytics {

    /**
     * Stays null until init has started the SDK; track and the identity calls check it to decide
     * between sending, queueing or doing nothing.
     */
    var sensorsApi: SensorsDataAPI? = null

    // 初始化完成前记录的事件
    private val pendingEvents = linkedMapOf<String, JSONObject>()

    /**
     * Set by init and joined with an underscore to each generated distinct id and each login id,
     * so user 42 logs in as xsdq_42.
     */
    var prefixName: String = ""

    var appName: String = ""

    /**
     * 神策sdk端埋点初始化
     */
    fun init(
        context: Context,
        distinctId: String
    ) {

        prefixName = "xsdq"
        appName = "\u5c0f\u8bf4\u5927\u5168"

        // The events go to the app's own server where the setting app.server points the app at one.
        val url: String = System.getProperty("app.server")?.let { "${it}v1/sa?project=production" }
            ?: "https://datasink.novelapp.example/sa?project=production"

        val saConfigOptions = SAConfigOptions(url)
        saConfigOptions.setAutoTrackEventType(11) //开启全埋点
            .enableLog(false)

        saConfigOptions.enableVisualizedAutoTrack(false) //禁用点击图
        saConfigOptions.enableJavaScriptBridge(false) //禁用h5打通

        // The SDK must be started before sharedInstance is read, so these two steps keep this
        // order; from here on, track sends directly.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        sensorsApi = SensorsDataAPI.sharedInstance()

        // For a blank id a new one is built from the device identifier, or from a random UUID when
        // that identifier is not valid; it is then identified and stored under distinct_id.
        if (distinctId.isBlank()) {
            val deviceId = SensorsDataUtils.getIdentifier(context).let {
                if (SensorsDataUtils.isValidAndroidId(it)) it else UUID.randomUUID().toString()
            }
            val newDistinctId = "${prefixName}_$deviceId"

            //神策init初始化
            sensorsApi?.identify(newDistinctId)

            //要做持久化，为空时需要重新生成
            val configStore = AppUtils.coreStore
            configStore.settings.t("distinct_id", newDistinctId)
        } else {
            sensorsApi?.identify(distinctId)
        }

        //打开神策自动页面监听
        sensorsApi?.trackFragmentAppViewScreen()

        try {
            val superPropertiesMap = JSONObject()
            superPropertiesMap.put("platform_type", "Android")
            sensorsApi?.registerSuperProperties(superPropertiesMap)
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }

        // The provider returns an empty object on each call, so it adds no properties to events.
        sensorsApi?.registerDynamicSuperProperties {
            JSONObject()
        }

        /**
         * 如果用户以前登录过了，需要手动调用Login
         */
        val userId = AppUtils.coreStore.getUserId()
        // Only a positive stored user id counts as signed in; zero or a negative id skips login.
        if (userId > 0) {
            loginWithUserId(userId)
        }

        // Failures here are printed and swallowed, so the remaining profile and queue steps still
        // run.
        try {
            sensorsApi?.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val properties = JSONObject().apply {
                put(
                    "is_push_enable",
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                )
            }
            sensorsApi?.profileSet(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The scope is created here and not kept, so nothing cancels the launched block;
        // Main.immediate runs it without dispatching when init is already on the main thread.
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).launch {
            AppUtils.emojiSdk.putPushEnableAndAllowTrack(context)
        }

        //配置采集信息
        sensorsApi?.setTrackEventCallBack { eventName, properties ->


            true
        }

        //我们定义一个应用的语言属性，实时记录当前应用的语言
        val language = AppUtils.getChineseLocaleTag()
        sensorsApi?.profileSet(
            JSONObject().apply { put("app_language", language) })

        //我们定义一个应用的语言属性，初始化时的语言
        val firstLanguage = AppUtils.getChineseLocaleTag()
        // Both language values come from the same call; profileSet replaces app_language on every
        // init, while profileSetOnce keeps the first app_first_language set for the profile.
        sensorsApi?.profileSetOnce(
            JSONObject().apply { put("app_first_language", firstLanguage) })

        // Replayed in insertion order after all setup, so queued events carry the identity and
        // super properties set above.
        pendingEvents.forEach { (event, prop) ->
            track(event, prop)
        }
        pendingEvents.clear()
    }

    //记录事件
    fun track(event: String, prop: JSONObject) {
        // Before init the event is queued by name. A second event with the same name replaces the
        // earlier properties but keeps its first place in the queue, so only the latest of
        // repeated pre-init events is sent.
        sensorsApi?.let {
            it.track(event, prop)
        } ?: run {
            pendingEvents[event] = prop
        }
    }

    fun loginWithUserId(userId: Int) {
        // Does nothing before init, since sensorsApi is still null and this call is not queued.
        sensorsApi?.login("${prefixName}_$userId")
    }

    /**
     * 阅读
     *
     * @param bookId 小说
     * @param source 上一页
     * @param userFirstRead 是否第一次开始阅读该小说
     * @param lastReadTime 来源位置
     */
    fun trackReadStart(bookId: String, source: String, lastReadTime: String?, userFirstRead: Boolean) {
        val data =
            JSONObject().apply {
                put("book_id", bookId)
                put("source_page", source)
                put("user_first_read", userFirstRead)
                // source_position is filled from lastReadTime and left out when that is null;
                // $is_first_time is sent as true on every read start.
                lastReadTime?.let {
                    put("source_position",
                        it
                    )
                }
                put("\$is_first_time", true)
            }
        track("read_start", data)
    }

    /**
     * 登录
     */
    fun loginIn(loginType: String, errorCode: String?, result: Boolean) {
        val propsBuilder = JSONObject().apply {
            put("login_type", loginType)
            put("success", result)
            // source_page is fixed to other, and error_code is added only when one is given.
            put("source_page", "other")
            errorCode?.let { put("error_code", errorCode) }
        }
        track("login", propsBuilder)
    }

    /** 注册: a sign-up by [loginType], as [registerOrLogin]. */
    fun trackRegister(loginType: String, errorCode: String?) = registerOrLogin(loginType, errorCode)

    /** 登录: a sign-in by [loginType], as [loginIn]. */
    fun trackLogin(loginType: String, errorCode: String?, result: Boolean) = loginIn(loginType, errorCode, result)

    fun registerOrLogin(loginType: String, errorCode: String?) {
        val propsBuilder = JSONObject().apply {
            put("login_type", loginType)
            // Recorded as a register event that always reports success as true, with error_code
            // added only when non-null.
            put("success", true)
            errorCode?.let { put("error_code", errorCode) }
        }
        track("register", propsBuilder)
    }

    /**
     * 平台内充值，完成购买
     *
     * @param productId	产品id
     * @param value 价值 获取的产品/货币的价值（实际支付的商品价值）
     * @param vouchersValue 优惠券 获取的产品/货币的价值（实际支付的优惠券价值）
     * @param coinsValue 阳光币 获取的产品/货币的价值（实际支付的余额价值）
     * @param purchaseMethod 平台 购买产品/货币渠道
     * @param purchaseType 购买支付方式
     * @param sourcePage 跳转书籍/活动 来源页面
     * @param success 成功状态
     * @param errorCode 错误码
     */
    fun trackCompletePurchase(
        coinsValue: Int?,
        value: Float?,
        vouchersValue: Int?,
        productId: String,
        success: Boolean,
        purchaseMethod: String,
        purchaseType: String,
        sourcePage: String,
        errorCode: String?
    ) {
        val properties = JSONObject().apply {
            // A null coinsValue, value or vouchersValue throws NullPointerException before
            // anything is tracked; is_restore is true here, unlike the false set by
            // finishPurchase.
            put("coins_value", coinsValue!!)
            put(
                "purchase_value",
                value!!
            )
            put(
                "vouchers_value",
                vouchersValue!!
            )
            put("product_id", productId)
            put("success", success)
            put("is_restore", true)
            put("purchase_method", purchaseMethod)
            put("purchase_type", purchaseType)
            put("source_page", sourcePage)
            errorCode?.let {
                put("error_code", errorCode)
            }
            put("\$is_first_time", true)
        }

        track("complete_purchase", properties)
    }

    /**
     * 快速支付监测
     */
    fun trackShowQuickPurchase(
        sourcePage: String,
        bookId: String?,
        event_id: String?,
        event_type: String?
    ) {
        // Each optional argument is added only when non-null, so an absent key means no value was
        // passed.
        val properties = JSONObject().apply {
            put("source_page", sourcePage)
            bookId?.let {
                put("book_id", it)
            }

            event_id?.let {
                put("event_id", it)
            }
            event_type?.let {
                put("event_type", it)
            }
        }

        track("show_quick_purchase", properties)
    }

    /**
     * Set by trackStartPurchase and cleared by finishPurchase; it holds at most one purchase, so a
     * second start before a finish replaces the first.
     */
    var pendingPurchase: JSONObject? = null

    /** The purchase started and not yet finished, as the web bridge reads it. */
    val purchaseEvent: JSONObject?
        get() = pendingPurchase

    /** Same as [finishPurchase]. */
    fun reportPurchase(errorCode: String?, success: Boolean) = finishPurchase(errorCode, success)


    /**
     * 平台内充值，开始购买
     *
     * @param coinsValue	阳光币 获取的产品/货币的价值（实际支付的余额价值）
     * @param value	价值 获取的产品/货币的价值
     * @param vouchersValue	优惠券 获取的产品/货币的价值（实际支付的优惠券价值）
     * @param productId	产品id
     * @param purchaseType	购买类型
     * @param sourcePage 跳转书籍/活动
     * @param purchaseMethod 平台 购买产品/货币渠道
     * @param event_id 活动id 营销活动id
     * @param event_type 活动 营销活动类型
     */
    fun trackStartPurchase(
        coinsValue: Int?,
        value: Float?,
        vouchersValue: Int?,
        productId: String,
        purchaseType: String,
        sourcePage: String,
        purchaseMethod: String,
        event_id: String?,
        event_type: String?,
        bookId: String?
    ) {
        // A fresh object is made on each start and is the same object that finishPurchase later
        // extends; a null numeric argument throws NullPointerException and leaves this object
        // empty.
        pendingPurchase = JSONObject()
        pendingPurchase?.apply {
            put("coins_value", coinsValue!!)
            put("purchase_value", value!!)
            put("vouchers_value", vouchersValue!!)
            event_id?.let { put("event_id", it) }
            event_type?.let { put("event_type", it) }
            bookId?.let { put("book_id", it) }
            put("product_id", productId)
            put("purchase_type", purchaseType)
            put("source_page", sourcePage)
            put("purchase_method", purchaseMethod)
            put("\$is_first_time", true)
        }

        pendingPurchase?.let {
            track("start_purchase", it)
        }
    }

    /**
     * 购买失败/成功+取消 与开始购买配套
     *
     * @param success	购买成功状态
     * @param errorCode	错误码
     */
    fun finishPurchase(errorCode: String?, success: Boolean) {
        // Without a prior start this sends nothing and only clears the state; otherwise success,
        // is_restore false and any error code are added to the start properties before they go out
        // as complete_purchase.
        pendingPurchase?.let {
            it.apply {
                put("success", success)
                put("is_restore", false)
                errorCode?.let { put("error_code", errorCode) }
            }
            pendingPurchase?.let {
                track("complete_purchase", it)
            }
        }
        // Cleared in every case, so a repeated finish reports nothing.
        pendingPurchase = null
    }



    /**
     * 小说点击事件
     */
    fun trackItemClick(
        indexOfGroup: Int,
        recommendId: String?,
        indexInGroup: Int,
        page: String,
        bookId: String
    ) {
        val properties = JSONObject().apply {
            put("index_in_group", indexOfGroup)
            put("index_in_page", indexInGroup)
            recommendId?.let {
                put("recommend_id", it)
            }
            put("page", page)
            put("book_id", bookId)
        }
        track("item_click", properties)
        // The click is also handed to WorkScheduler with the book id and page, whether or not
        // tracking has started.
        WorkScheduler.enqueueBookEvent("BookClickWorker", bookId, page)
    }

    /** [trackItemClick] under the name the dialogs call it by. */
    fun trackBookClick(indexOfGroup: Int, recommendId: String?, indexInGroup: Int, page: String, bookId: String) =
        trackItemClick(indexOfGroup, recommendId, indexInGroup, page, bookId)

}
