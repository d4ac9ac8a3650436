/*
 * Declares the app's HTTP endpoints as a Retrofit interface, grouped by server module, which
 * Retrofit implements at runtime. Each method's verb annotation and path pick the request, and
 * each parameter is bound as a query value, a form field, a multipart part or a body written by
 * the converter. Every method but the suspend createOrder returns an RxJava Single or Completable
 * that sends its request only when subscribed, and sends a fresh one on each new subscription. A
 * non-2xx answer reaches the subscriber as an HttpException through onError. The interface holds
 * no state, so calls are independent and need no order among themselves.
 */
package service

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AdsRewardModel
import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AvatarModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BatchSubscribeListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicListModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CreateOrderModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscountProductModel
import com.elritix.data.network.model.EmailCheckModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.MessageItemModel
import com.elritix.data.network.model.PassCodeVerifyModel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.ProductInfoModel
import com.elritix.data.network.model.ProductModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.ShareTokenInfoModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.SignListModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.TopicRecommendModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.PrefersModel
import com.elritix.data.network.request.SearchModel
import com.elritix.data.network.request.ShelfSyncModel
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel
import group.deny.ad.core.network.H5ConfigsModel
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import group.deny.ad.core.network.AdsConfigsModel as AdsConfigsNewModel

/**
 * The app's main API, relative to the base URL, in the same `v1/<module>.<action>` form as
 * PreferenceApi. A 2xx answer is the model itself; an error is a non-2xx answer with
 * `{"code","desc"}`. Reached through the network facade (com.elritix.data.network.ApiClient) as
 * `network`, `network.api`, `network.service`, `network.authService`, `network.requestApi`,
 * `remote`, `remote.api` and `api.bookApi`.
 */
interface ApiService {

    // ---- auth: sign-in and sign-up, no session needed ----

    @FormUrlEncoded
    @POST("v1/auth.login_line")
    fun loginWithLine(
        @Field("auto_register") autoRegister: Int,
        @Field("code") code: String
    ): Single<AuthModel>

    /**
     * Retrofit writes a Boolean form field with toString, so is_id_token goes out as the text true
     * or false.
     */
    @FormUrlEncoded
    @POST("v1/auth.login_google")
    fun loginWithGoogle(
        @Field("code") code: String,
        @Field("is_id_token") isIdToken: Boolean
    ): Single<AuthModel>

    /**
     * The code is the only form field; the answer is the same AuthModel the other sign-ins return.
     */
    @FormUrlEncoded
    @POST("v1/auth.login_facebook")
    fun loginWithFacebook(@Field("code") code: String): Single<AuthModel>

    /**
     * Same shape as loginWithFacebook, posted to a different path.
     */
    @FormUrlEncoded
    @POST("v1/auth.login_wechat")
    fun loginWithWechat(@Field("code") code: String): Single<AuthModel>

    /**
     * All three parameters are non-null, so each is written into the form on every call.
     */
    @FormUrlEncoded
    @POST("v1/auth.register_email")
    fun registerEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("nick_name") nickName: String
    ): Single<AuthModel>

    /**
     * Email and password travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("v1/auth.login_email")
    fun emailLogin(
        @Field("email") email: String,
        @Field("password") password: String
    ): Single<AuthModel>

    /**
     * Sets a new password with an emailed code; the answer is a fresh sign-in.
     */
    @FormUrlEncoded
    @POST("v1/auth.change_password")
    fun changePassword(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("type") type: String
    ): Single<AuthModel>

    /**
     * The auth-module counterpart of sendLoginCode: the same email and type, but no extra field.
     */
    @FormUrlEncoded
    @POST("v1/auth.send_code")
    fun sendNoLoginCode(
        @Field("email") email: String,
        @Field("type") type: String
    ): Single<MessageModel>

    /**
     * Takes the same email and type as sendNoLoginCode, plus the code to check.
     */
    @FormUrlEncoded
    @POST("v1/auth.check_code")
    fun checkEmailCodeNoLogin(
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("code") code: String
    ): Single<MessageModel>

    /**
     * A GET, so the email goes into the query string, URL-encoded by Retrofit.
     */
    @GET("v1/auth.check_email")
    fun checkEmail(@Query("email") email: String): Single<EmailCheckModel>

    // ---- user: the signed-in account ----

    /**
     * A null extra is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/user.send_code")
    fun sendLoginCode(
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("extra") extra: String?
    ): Single<MessageModel>

    /**
     * The user-module counterpart of checkEmailCodeNoLogin, with identical fields.
     */
    @FormUrlEncoded
    @POST("v1/user.check_code")
    fun checkEmailCodeLogin(
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("code") code: String
    ): Single<MessageModel>

    /**
     * Posts the password as the only form field; the answer is a PassCodeVerifyModel rather than a
     * plain message.
     */
    @FormUrlEncoded
    @POST("v1/user.pass_code")
    fun getPassCode(@Field("password") password: String): Single<PassCodeVerifyModel>

    /**
     * session_id is the only form field.
     */
    @FormUrlEncoded
    @POST("v1/user.add_session")
    fun addSession(@Field("session_id") sessionId: String): Single<MessageModel>

    /**
     * Moves the data of the device session (bind type 1) to the signed-in user.
     */
    @POST("v1/user.migrate_data")
    fun addSessionUserData(): Single<MessageModel>

    /**
     * Moves the data of the device session (bind type 2) to the signed-in user.
     */
    @POST("v1/user.migrate_data_fm")
    fun addSessionUserDataFM(): Single<MessageModel>

    /**
     * Form keys: sns_platform, and id_token, code or access_token.
     */
    @FormUrlEncoded
    @POST("v1/user.bind_sns")
    fun bindSns(@FieldMap params: Map<String, String>): Single<MessageModel>

    /**
     * Unlike bindSns, the platform data goes as an SnsModel body written by the converter, not as
     * form fields.
     */
    @POST("v1/user.unbind_sns")
    fun unbindSns(@Body sns: SnsModel): Single<MessageModel>

    /**
     * A parameterless GET; like getUserInfo, getBalance and getUserBadge, it sends no user id.
     */
    @GET("v1/user.bind_account")
    fun bindAccount(): Single<BindAccountModel>

    /**
     * A parameterless GET whose body the converter decodes into UserModel.
     */
    @GET("v1/user.info")
    fun getUserInfo(): Single<UserModel>

    /**
     * A parameterless GET; the answer decodes into BalanceModel.
     */
    @GET("v1/user.balance")
    fun getBalance(): Single<BalanceModel>

    /**
     * A parameterless GET; the answer decodes into UserBadgeModel.
     */
    @GET("v1/user.badge")
    fun getUserBadge(): Single<UserBadgeModel>

    /**
     * The image goes in the part "avatar"; the facade builds it from a file.
     */
    @Multipart
    @POST("v1/user.upload_avatar")
    fun uploadAvatar(@Part avatar: MultipartBody.Part): Single<AvatarModel>

    /** Changes the signed-in user's nickname. */
    @FormUrlEncoded
    @POST("v1/user.update_nick")
    fun updateNick(@Field("nick_name") nickName: String): Single<MessageModel>

    /**
     * token is the only form field, and nothing here deduplicates it, so each call posts it again.
     */
    @FormUrlEncoded
    @POST("v1/user.register_push")
    fun registerPush(@Field("token") token: String): Single<MessageModel>

    /**
     * PrefersModel goes as the request body through the converter.
     */
    @POST("v1/user.prefers_save")
    fun saveUserPrefers(@Body prefers: PrefersModel): Single<MessageModel>

    /**
     * The return model is written with its full package because it is not among the imports.
     */
    @GET("v1/user.discount_info")
    fun getDiscountInfo(): Single<com.elritix.data.network.model.DiscountInfoModel>

    /**
     * Both user_id and channel are non-null, so both are always in the query.
     */
    @GET("v1/user.discount_detail")
    fun getDiscountDetailInfo(
        @Query("user_id") userId: Int,
        @Query("channel") channel: String
    ): Single<UserVIPInfoDetailModel>

    /**
     * A parameterless GET; the model is written in full because it is not imported.
     */
    @GET("v1/user.discount_reduction")
    fun getUserDiscountReduction(): Single<com.elritix.data.network.model.DiscountReductionModel>

    /**
     * ids are "bookId_chapterId" pairs joined with commas; the answer's list holds the read logs.
     */
    @GET("v1/user.read_logs")
    fun getReadLogs(@Query("ids") ids: String): Single<RecommendModel>

    /**
     * end_date is nullable, and a null query value is dropped: ("X", 5, null) sends
     * start_date=X&book_id=5 only.
     */
    @GET("v1/user.read_history")
    fun getUserReadLog(
        @Query("start_date") startDate: String,
        @Query("book_id") bookId: Int,
        @Query("end_date") endDate: String?
    ): Single<PaginationModel<BookAndExtensionModel>>

    /**
     * Reports the seconds read since the last report.
     */
    @FormUrlEncoded
    @POST("v1/user.upload_read_time")
    fun uploadReadTime(@Field("read_time") readTime: Int): Single<ReadingReportModel>

    // ---- message ----

    @GET("v1/message.list")
    fun getMessageList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("is_new") isNew: Int
    ): Single<PaginationModel<MessageItemModel>>

    /**
     * Retrofit writes an array field once per element under the same key, so [3, 7] posts
     * ids=3&ids=7.
     */
    @FormUrlEncoded
    @POST("v1/message.batch_delete")
    fun batchDeleteMessageList(@Field("ids") ids: IntArray): Single<MessageModel>

    // ---- feedback ----

    /**
     * The text values go in [fields] (content, book_id, chapter_id, system) and each image in a
     * part "images[]"; the facade builds both.
     */
    @Multipart
    @POST("v1/feedback.post")
    fun postFeed(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part>
    ): Single<MessageModel>

    /**
     * The answer is a plain list rather than a PaginationModel, so the caller's own page and limit
     * are the only paging state.
     */
    @GET("v1/feedback.list")
    fun getUserFeedList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<List<UserFeedModel>>

    /**
     * Returns a list of UserFeedModel for the single id given.
     */
    @GET("v1/feedback.detail")
    fun getFeedDetailList(@Query("id") id: Int): Single<List<UserFeedModel>>

    /**
     * content is plain text, contact goes through the JSON converter (a quoted string) and is left
     * out when null, photo is the optional part "photo".
     */
    @Multipart
    @POST("v1/feedback.report_web")
    fun reportWeb(
        @Part("content") content: RequestBody,
        @Part("contact") contact: String?,
        @Part photo: MultipartBody.Part?
    ): Single<MessageModel>

    // ---- store: home, discovery, genres ----

    @GET("v1/store.recommend")
    fun getRecommend(
        @Query("app_page") appPage: String,
        @Query("gender") gender: Int,
        @Query("popularity") popularity: Int?
    ): Single<RecommendModel>

    /**
     * last_id is optional: recommend("x", 2, null) sends app_page=x&page=2 with no last_id.
     */
    @GET("v1/store.recommend_page")
    fun recommend(
        @Query("app_page") appPage: String,
        @Query("page") page: Int,
        @Query("last_id") lastId: Int?
    ): Single<RecommendModel>

    /**
     * type and new_reg are both required ints; the answer is a list of StoreRecommendModel.
     */
    @GET("v1/store.new_type_recommend")
    fun getNewTypeStoreRecommend(
        @Query("type") type: Int,
        @Query("new_reg") newReg: Int
    ): Single<List<StoreRecommendModel>>

    /**
     * Both query values are required; the answer is a plain list of banners.
     */
    @GET("v1/store.banner")
    fun getStoreBanner(
        @Query("category_id") categoryId: Int,
        @Query("type") type: Int
    ): Single<List<BannerModel>>

    /**
     * A single required navigation_id; the answer is a list.
     */
    @GET("v1/store.navigation")
    fun getStoreNavigation(@Query("navigation_id") navigationId: Int): Single<List<StoreNavigationModel>>

    /**
     * channel_id is a String while the other three values are ints; all four are required.
     */
    @GET("v1/store.module_books")
    fun getNewBookModelRecommendPage(
        @Query("page") page: Int,
        @Query("module_id") moduleId: Int,
        @Query("page_size") pageSize: Int,
        @Query("channel_id") channelId: String
    ): Single<List<BookModel>>

    /**
     * id is a String here, unlike most ids in this interface, which are ints.
     */
    @GET("v1/store.more")
    fun getBookStoreMore(
        @Query("id") id: String,
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int
    ): Single<StoreRecommendModel>

    /** A page of the boutique (selected) book list, from [offset] books on. */
    @GET("v1/store.boutique")
    fun getBoutiqueList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<BookModel>>

    /**
     * id is a String, as in getBookStoreMore, and limit is required.
     */
    @GET("v1/store.topic_recommend")
    fun getTopicRecommend(
        @Query("id") id: String,
        @Query("limit") limit: Int
    ): Single<TopicRecommendModel>

    /**
     * page_size is optional; with null only page is sent.
     */
    @GET("v1/store.hot_list")
    fun getBookHotList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int?
    ): Single<RecommendModel>

    /**
     * Books shown after the last chapter; each chapter content in the answer is encoded per book
     * and chapter (see EndPageBookDecryptor).
     */
    @GET("v1/store.end_page_books")
    fun getEndPageBooks(
        @Query("app_page") appPage: String,
        @Query("book_id") bookId: Int,
        @Query("type") type: Int,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Single<List<EndPageBookModel>>

    /**
     * gender is required here, while getGenreList takes it as optional.
     */
    @GET("v1/store.genre")
    fun getGenre(@Query("gender") gender: Int): Single<List<GenreModel>>

    /**
     * Despite the near-identical name, this lists genres under genreId, while getGenreList lists
     * books.
     */
    @GET("v1/store.genre_list")
    fun genreList(@Query("genre_id") genreId: Int): Single<List<GenreModel>>

    /**
     * gender and size are nullable and left out when null; class_type and target_class_id go as
     * strings.
     */
    @GET("v1/store.genre_books")
    fun getGenreList(
        @Query("class_type") classType: String,
        @Query("target_class_id") targetClassId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("per_page") perPage: Int,
        @Query("gender") gender: Int?,
        @Query("size") size: Int?
    ): Single<PaginationModel<SearchBookModel>>

    /**
     * Posts an item id and its section as form fields.
     */
    @FormUrlEncoded
    @POST("v1/store.mark_unlike")
    fun markUnlike(
        @Field("id") id: Int,
        @Field("section") section: Int
    ): Single<MessageModel>

    // ---- rank ----

    @GET("v1/rank.types")
    fun getRankingTypes(@Query("section") section: Int): Single<List<RankNameModel>>

    /**
     * type is a string key here, while section is an int as in getRankingTypes.
     */
    @GET("v1/rank.list")
    fun getRankingList(
        @Query("type") type: String,
        @Query("section") section: Int
    ): Single<List<RankBookModel>>

    // ---- book ----

    @GET("v1/book.detail")
    fun getBookAllPartInfo(@Query("book_id") bookId: Int): Single<BookModel>

    /**
     * An array query repeats its key, so [1, 2] sends book_ids=1&book_ids=2; an empty array sends
     * no book_ids at all.
     */
    @GET("v1/book.batch")
    fun getBookBatch(@Query("book_ids") bookIds: IntArray): Single<List<BookModel>>

    /**
     * The list is expanded the same way, one ids value per element; an empty list sends the path
     * with no ids.
     */
    @GET("v1/book.index")
    fun getBookIndex(@Query("ids") ids: MutableList<Int>): Single<List<BookModel>>

    /**
     * page_size is optional; page and limit are always sent.
     */
    @GET("v1/book.topics")
    fun getBookTopics(
        @Query("type") type: Int,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<List<BookTopicModel>>

    /**
     * Shares its path with getBookTopicById; only the query key differs, page here and topic_id
     * there.
     */
    @GET("v1/book.topic_list")
    fun getBookTopicList(@Query("page") page: Int): Single<BookTopicListModel>

    /** Topic [topicId] with its books, as book.topic_list answers for the topic it names. */
    @GET("v1/book.topic_list")
    fun getBookTopicById(@Query("topic_id") topicId: Int): Single<BookTopicListModel>

    /**
     * Both book_id and limit are required.
     */
    @GET("v1/book.detail_topics")
    fun getBookDetailBookTopic(
        @Query("book_id") bookId: Int,
        @Query("limit") limit: Int
    ): Single<List<BookTopicModel>>

    /**
     * with_chapters goes into the query as true or false.
     */
    @GET("v1/book.subscription")
    fun getBookSubscription(
        @Query("book_id") bookId: Int,
        @Query("with_chapters") withChapters: Boolean
    ): Single<BookSubscriptionModel>

    /**
     * Reads one book's log, answered as a BookExtensionModel.
     */
    @GET("v1/book.read_log")
    fun getReadLog(@Query("book_id") bookId: Int): Single<BookExtensionModel>

    /**
     * event is an int posted beside book_id.
     */
    @FormUrlEncoded
    @POST("v1/book.report_event")
    fun reportBookEvent(
        @Field("book_id") bookId: Int,
        @Field("event") event: Int
    ): Single<MessageModel>

    /**
     * size is an int posted beside book_id.
     */
    @FormUrlEncoded
    @POST("v1/book.reward")
    fun rewardBook(
        @Field("book_id") bookId: Int,
        @Field("size") size: Int
    ): Single<MessageModel>

    /**
     * The worker's input plus timestamp and auth_token; only success or failure matters.
     */
    @FormUrlEncoded
    @POST("v1/book.click")
    fun postBookClick(@FieldMap params: Map<String, String>): Completable

    /**
     * Same contract as postBookClick: a Completable that completes on a 2xx answer, errors
     * otherwise and ignores the body.
     */
    @FormUrlEncoded
    @POST("v1/book.expose")
    fun postBookExpose(@FieldMap params: Map<String, String>): Completable

    // ---- chapter ----

    @GET("v1/chapter.catalog")
    fun chapterCatalog(
        @Query("book_id") bookId: Int,
        @Query("start") start: Int,
        @Query("limit") limit: Int?
    ): Single<List<SimpleChapterModel>>

    /**
     * The answer carries its own code: 1 is success, anything else an error with errorCode and
     * errorMessage (9006 not enough coins, 9008 not subscribed).
     */
    @GET("v1/chapter.detail")
    fun getChapterDetail(
        @Query("is_preload") isPreload: Boolean,
        @Query("type") type: String,
        @Query("is_download") isDownload: Boolean,
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int
    ): Single<ChapterDetailNewModel>

    /**
     * with_balance goes as true or false; the answer reuses ChapterDetailNewModel, as
     * getChapterDetail does.
     */
    @GET("v1/chapter.subscribe_info")
    fun getChapterSubscribeInfo(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("with_balance") withBalance: Boolean
    ): Single<ChapterDetailNewModel>

    /**
     * A parameterless GET.
     */
    @GET("v1/chapter.batch_count")
    fun getBatchSubscribeCount(): Single<BatchSubscribeListModel>

    /**
     * Takes the same ChapterBatchModel body type and returns the same answer type as
     * subscribeChapterBatch.
     */
    @POST("v1/chapter.batch_info")
    fun getBatchSubscribeInfo(@Body batch: ChapterBatchModel): Single<ChapterDetailNewModel>

    /**
     * The batch is written as the request body by the converter.
     */
    @POST("v1/chapter.subscribe_batch")
    fun subscribeChapterBatch(@Body batch: ChapterBatchModel): Single<ChapterDetailNewModel>

    /**
     * comment_id and type go as form fields; the answer has its own ComplaintChapterModel.
     */
    @FormUrlEncoded
    @POST("v1/chapter.complaint")
    fun complaintChapter(
        @Field("comment_id") commentId: Int,
        @Field("type") type: Int
    ): Single<ComplaintChapterModel>

    // ---- shelf: bookshelf and reading history in the cloud ----

    @POST("v1/shelf.cloud")
    fun getCloudShelf(@Body sync: ShelfSyncModel): Single<List<CloudShelfModel>>

    /**
     * Takes the same ShelfSyncModel body as getCloudShelf, but the answer is only a message.
     */
    @POST("v1/shelf.cloud_save")
    fun saveCloudShelf(@Body sync: ShelfSyncModel): Single<MessageModel>

    /**
     * HistoryCloudSave goes as the request body.
     */
    @POST("v1/shelf.history_save")
    fun saveCloudHistory(@Body history: HistoryCloudSave): Single<MessageModel>

    /**
     * HistoryCloudDelete goes as the request body.
     */
    @POST("v1/shelf.history_delete")
    fun deleteCloudHistory(@Body history: HistoryCloudDelete): Single<MessageModel>

    /**
     * The raw body is a CloudBookDataModel; a null timestamp asks for everything.
     */
    @GET("v1/shelf.pull")
    fun pullCloud(
        @Query("user_id") userId: Int,
        @Query("timestamp") timestamp: String?
    ): Single<ResponseBody>

    /**
     * The answer is a map from string keys to lists of books, decoded by the converter.
     */
    @GET("v1/shelf.grade")
    fun shelfGrade(@Query("section") section: Int): Single<Map<String, List<ShelfGradeBookModel>>>

    // ---- search ----

    @POST("v1/search.list")
    fun search(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * Takes the id of one book, not of its author.
     */
    @GET("v1/search.author_other")
    fun authorOtherBook(@Query("book_id") bookId: Int): Single<List<SearchBookModel>>

    /**
     * The answer is a bare list of strings.
     */
    @GET("v1/search.hot_words")
    fun searchHotWords(@Query("user_id") userId: Int): Single<List<String>>

    // ---- pay: channels, products, orders and logs ----

    @GET("v1/pay.channels")
    fun getPaymentChannels(): Single<PaymentChannelsModel>

    /**
     * Query keys: not_in_channel and source.
     */
    @GET("v1/pay.channels_pay_list")
    fun getPaymentChannelsPayList(@QueryMap params: Map<String, String>): Single<PaymentChannelsPayListModel>

    /**
     * Both channel and source are required strings.
     */
    @GET("v1/pay.products")
    fun getProductList(
        @Query("channel") channel: String,
        @Query("source") source: String
    ): Single<List<ProductModel>>

    /**
     * Query keys: product_id and channel_code.
     */
    @GET("v1/pay.product_info")
    fun getProductInfo(@QueryMap params: Map<String, String>): Single<ProductInfoModel>

    /**
     * The Rx form of order creation, which Kotlin overloads with the suspend createOrder; the two
     * differ in path and fields. Here code, target_id and target_type are nullable and left out of
     * the form when null.
     */
    @FormUrlEncoded
    @POST("v1/pay.create_order")
    fun createOrder(
        @Field("sku_id") skuId: String,
        @Field("channel") channel: String,
        @Field("status") status: Int,
        @Field("code") code: String?,
        @Field("user_id") userId: Int,
        @Field("payment_type") paymentType: String,
        @Field("country_code") countryCode: String,
        @Field("target_id") targetId: Int?,
        @Field("target_type") targetType: Int?
    ): Single<CreateOrderModel>

    /**
     * The coroutine form of order creation; null values are left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/pay.order_create")
    suspend fun createOrder(
        @Field("product_id") productId: String,
        @Field("channel") channel: String?,
        @Field("order_type") orderType: Int,
        @Field("code") code: String?,
        @Field("account_type") accountType: Int,
        @Field("payment_type") paymentType: String?,
        @Field("country_code") countryCode: String?,
        @Field("target_id") targetId: Int?,
        @Field("package_code") packageCode: String?
    ): PaymentOrderModel

    /**
     * country_code, channel and extra are nullable and dropped when null, while the int app_market
     * is always sent.
     */
    @FormUrlEncoded
    @POST("v1/pay.verify_order")
    fun verifyOrder(
        @Field("package_name") packageName: String,
        @Field("sku") sku: String,
        @Field("purchase_token") purchaseToken: String,
        @Field("app_market") appMarket: Int,
        @Field("country_code") countryCode: String?,
        @Field("channel") channel: String?,
        @Field("extra") extra: String?
    ): Single<PaymentOrderModel>

    /**
     * Takes the same purchase fields as verifyOrder but no extra; a null country_code or channel
     * is left out.
     */
    @FormUrlEncoded
    @POST("v1/pay.consume_order")
    fun consumeOrder(
        @Field("package_name") packageName: String,
        @Field("sku") sku: String,
        @Field("purchase_token") purchaseToken: String,
        @Field("country_code") countryCode: String?,
        @Field("app_market") appMarket: Int,
        @Field("channel") channel: String?
    ): Single<PaymentResultModel>

    /**
     * Both channel and currency are required.
     */
    @GET("v1/pay.discount_product")
    fun getDiscountProduct(
        @Query("channel") channel: String,
        @Query("currency") currency: String
    ): Single<DiscountProductModel>

    /**
     * Paged by page and limit, answered as a PaginationModel of PremiumModel.
     */
    @GET("v1/pay.premium_log")
    fun premiumLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<PremiumModel>>

    /**
     * Paged like premiumLog and with the same answer type, on its own path.
     */
    @GET("v1/pay.premium_log_last_month")
    fun lastMonthPremiumLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<PremiumModel>>

    /**
     * Paged like premiumLog and with the same answer type.
     */
    @GET("v1/pay.purchase_detail")
    fun purchaseDetail(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<PremiumModel>>

    /**
     * Paged by page and limit; the model is written in full because it is not imported.
     */
    @GET("v1/pay.reward_detail")
    fun rewardDetail(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<com.elritix.data.network.model.RewardDetailModel>>

    /**
     * Paged by page and limit; the answer's model is written in full.
     */
    @GET("v1/pay.chapter_buy_log")
    fun chapterBuyLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<com.elritix.data.network.model.CostBookModel>>

    /**
     * Adds a required book_id to the page and limit paging.
     */
    @GET("v1/pay.chapter_buy_detail")
    fun chapterBuyDetaiLog(
        @Query("page") page: Int,
        @Query("book_id") bookId: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<com.elritix.data.network.model.CostDetailModel>>

    /**
     * Paged by page and limit; the answer holds PaymentOrderModel entries.
     */
    @GET("v1/pay.order_log")
    fun paymentOrderLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<PaymentOrderModel>>

    /**
     * All four query values are required, so book_id and batch_id must be known before paging.
     */
    @GET("v1/pay.batch_subscribe_detail")
    fun listBatchSubscribeDetail(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("book_id") bookId: Int,
        @Query("batch_id") batchId: Int
    ): Single<PaginationModel<PremiumModel>>

    // ---- benefits: check-in, tasks, coupons ----

    @FormUrlEncoded
    @POST("v1/benefits.sign")
    fun welfareSign(
        @Field("user_id") userId: Int,
        @Field("type") type: Int
    ): Single<DialogRecommendModel>

    /**
     * A parameterless GET.
     */
    @GET("v1/benefits.sign_list")
    fun listSign(): Single<SignListModel>

    /**
     * A parameterless GET answered as a BenefitsModel.
     */
    @GET("v1/benefits.list_new")
    fun listBenefitsNew(): Single<BenefitsModel>

    /**
     * WelfareReceiveModel goes as the request body.
     */
    @POST("v1/benefits.receive")
    fun receiveBenefits(@Body receive: WelfareReceiveModel): Single<MessageModel>

    /**
     * id is the only form field.
     */
    @FormUrlEncoded
    @POST("v1/benefits.finish")
    fun finishBenefits(@Field("id") id: Int): Single<MessageModel>

    /**
     * limit is required, while offset and next_id are nullable; a call with both null sends only
     * limit.
     */
    @GET("v1/benefits.cards")
    fun getBenefitsCardList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
        @Query("next_id") nextId: Int?
    ): Single<PaginationModel<BenefitsCardModel>>

    /**
     * coupon_id is the only form field.
     */
    @FormUrlEncoded
    @POST("v1/benefits.use_coupon")
    fun useCoupon(@Field("coupon_id") couponId: Int): Single<MessageModel>

    /**
     * code is the only form field.
     */
    @FormUrlEncoded
    @POST("v1/benefits.exchange_code")
    fun exchangeRewardCode(@Field("code") code: String): Single<MessageModel>

    // ---- act: operation banners and pop-ups ----

    @GET("v1/act.operation")
    fun getActOperation(@Query("id") id: Int): Single<ActOperationListModel>

    /**
     * Takes a position instead of an id, with the same answer type as getActOperation.
     */
    @GET("v1/act.operation_list")
    fun getActOperationList(@Query("position") position: Int): Single<ActOperationListModel>

    /**
     * next_id is a non-null String here, so it is always sent, unlike the nullable next_id of
     * getBenefitsCardList.
     */
    @GET("v1/act.operation_all")
    fun getActOperationAll(
        @Query("next_id") nextId: String,
        @Query("limit") limit: Int
    ): Single<PaginationModel<ActAllModel>>

    /**
     * A parameterless GET.
     */
    @GET("v1/act.quick")
    fun getActQuick(): Single<ActQuickMapModel>

    // ---- ads ----

    @GET("v1/ads.list")
    fun adsConfig(@Query("book_id") bookId: Int): Single<AdsConfigsModel>

    /**
     * Parameterless counterpart of adsConfig with the same answer type.
     */
    @GET("v1/ads.unlogin_list")
    fun adsConfigWithoutAuth(): Single<AdsConfigsModel>

    /**
     * The answer type is the ad module's AdsConfigsModel, imported as AdsConfigsNewModel to avoid
     * clashing with the data model's class of the same name.
     */
    @GET("v1/ads.list_new")
    fun getUserAdsConfigs(@Query("book_id") bookId: Int): Single<AdsConfigsNewModel>

    /**
     * Parameterless counterpart of getUserAdsConfigs with the same answer type.
     */
    @GET("v1/ads.unlogin_list_new")
    fun getAdsConfigs(): Single<AdsConfigsNewModel>

    /**
     * A parameterless GET answered by the ad module's H5ConfigsModel.
     */
    @GET("v1/ads.h5_configs")
    fun getH5Configs(): Single<H5ConfigsModel>

    /**
     * A GET, so id and version_id go into the query even though it returns a reward.
     */
    @GET("v1/ads.finish_new")
    fun getRewardByAd(
        @Query("id") id: Int,
        @Query("version_id") versionId: Int
    ): Single<AdsRewardModel>

    /**
     * A parameterless GET answered as a single AdsConfigModel.
     */
    @GET("v1/ads.config")
    fun getAdsConfig(): Single<AdsConfigModel>

    // ---- system ----

    @GET("v1/system.check_update_new")
    fun checkKeepNew(): Single<AppVersionNewModel>

    /**
     * The older update check; checkKeepNew answers with AppVersionNewModel instead.
     */
    @GET("v1/system.check_update")
    fun checkKeep(): Single<AppVersionModel>

    /**
     * All four form fields are non-null Strings, so each one is always posted.
     */
    @FormUrlEncoded
    @POST("v1/system.app_track")
    fun appTrack(
        @Field("token") token: String,
        @Field("app_id") appId: String,
        @Field("distinct_id") distinctId: String,
        @Field("ad_id") adId: String
    ): Single<MessageModel>

    /**
     * key goes into the query string.
     */
    @GET("v1/system.share_token_info")
    fun getShareTokenInfo(@Query("key") key: String): Single<ShareTokenInfoModel>

    /** Reports an ad-attributed install; [params] include `ndl_install_time`. */
    @FormUrlEncoded
    @POST("v1/system.ad_convert")
    fun reportAdConvert(@FieldMap params: Map<String, String>): Single<MessageModel>

    /**
     * A parameterless GET.
     */
    @GET("v1/system.splash")
    fun getSplash(): Single<SplashModel>
}
