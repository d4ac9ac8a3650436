/*
 * Declares search calls as a Retrofit interface, so Retrofit builds the implementation and each
 * call returns a Single that sends its request once subscribed. POST methods send their model as
 * the request body, and GET methods pass their arguments as query parameters.
 */
package yd

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Search endpoints of the search module (com.elritix.data.search.SearchDataRepository).
 */
interface SearchApi {

    /**
     * The answer comes wrapped in PaginationModel.
     */
    @POST("v1/search.books")
    fun searchBook(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * Sends the same SearchModel body as searchBook, but answers with a SearchFilterModel instead
     * of books.
     */
    @POST("v1/search.filter")
    fun searchFilter(@Body search: SearchModel): Single<SearchFilterModel>

    @POST("v1/search.by_name")
    fun searchBookByName(@Body search: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>

    /**
     * A null section is left out of the query.
     */
    @GET("v1/search.hot_words")
    fun getHotWords(@Query("section") section: Int?): Single<List<String>>

    /**
     * Both paging parameters are non-null, so both are always sent, yet the answer is a plain list
     * rather than a PaginationModel.
     */
    @GET("v1/search.author_books")
    fun getAuthorOtherBook(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<List<SearchBookModel>>
}
