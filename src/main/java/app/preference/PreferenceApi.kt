/*
 * Declares the preference HTTP calls. These are a form-encoded save and a fetch of gender and
 * notification settings, a preference list filtered by section and select type, and body-based
 * saves and a fetch of reading preferences.
 */
package app.preference

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PreferenceModel
import com.elritix.data.preference.network.model.PreferenceSettingsModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for user preference settings; every call returns its model wrapped in Single.
 */
interface PreferenceApi {

    @FormUrlEncoded
    @POST("v1/user.config_prefer_save")
    fun saveConfigPrefer(
        @Field("user_gender") userGender: String,
        @Field("is_system_notify") isSystemNotify: String,
        @Field("is_update_notify") isUpdateNotify: String
    ): Single<MessageModel>

    @GET("v1/user.get_config_prefer")
    fun getConfigPrefer(): Single<PreferenceSettingsModel>

    /**
     * Both ints become query parameters, for example ?section=1&select_type=2.
     */
    @GET("v1/user.preference_list")
    fun getPreferenceList(
        @Query("section") section: Int,
        @Query("select_type") selectType: Int
    ): Single<PreferenceModel>

    @POST("v1/user.preference_save")
    fun savePreference(@Body prefers: PrefersModel): Single<MessageModel>

    @POST("v1/user.read_prefer_save")
    fun saveReadPrefers(@Body readPrefers: ReadPrefersModel): Single<MessageModel>

    /**
     * Uses POST because the sections travel as a request body, which Retrofit does not allow on a
     * GET.
     */
    @POST("v1/user.read_prefer_list")
    fun fetchReadingPrefers(@Body sections: SectionsModel): Single<ReadingPrefersModel>
}
