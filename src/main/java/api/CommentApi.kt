package api

import com.elritix.common.network.model.CommentPaginationModel
import com.elritix.common.network.model.MessageModel
import com.elritix.data.comment.network.model.BookCommentListModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Comment endpoints, created by CommentDataRepository from the comment store's Retrofit.
 */
interface CommentApi {

    /**
     * commentType 1 lists recommended comments, 2 the latest ones; null values are left out.
     */
    @GET("v1/comment.list")
    fun getComments(
        @Query("book_id") bookId: Int,
        @Query("comment_id") commentId: Int?,
        @Query("comment_type") commentType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("paragraph") paragraph: Int?,
        @Query("with_reply") withReply: Int
    ): Single<CommentPaginationModel<CommentModel>>

    @GET("v1/comment.book_list")
    fun getBookCommentList(@Query("book_id") bookId: Int): Single<BookCommentListModel>

    @POST("v1/comment.post")
    fun postBookComment(@Body comment: CommentPostModel): Single<MessageModel>

    /**
     * action is "give" to like the comment and "cancel" to take the like back.
     */
    @FormUrlEncoded
    @POST("v1/comment.diggs")
    fun giveCommentDiggs(
        @Field("comment_id") commentId: Int,
        @Field("action") action: String
    ): Single<MessageModel>

    /**
     * Reports the comment [commentId]; type is the reason picked (1 to 4, 100 for another one).
     */
    @FormUrlEncoded
    @POST("v1/comment.report")
    fun reportComment(
        @Field("comment_id") commentId: Int,
        @Field("type") type: Int
    ): Single<MessageModel>
}
