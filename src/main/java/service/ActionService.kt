package service

import com.elritix.data.useraction.network.model.PageDetailModel
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * User-action dialog endpoints (the dialogs a page may pop up), created in TaggedWriter(client).
 */
interface ActionService {

    @GET("v1/act.dialog_data")
    fun getUserActionDialogData(): Single<UserActionDialogDataModel>

    /**
     * The dialogs of one pop position, keyed by page name.
     */
    @GET("v1/act.dialog_page")
    fun getUserActionDialogPageData(@Query("pop_position") popPosition: String): Single<Map<String, PageDetailModel>>
}
