package app.preference

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PreferenceModel
import com.elritix.data.preference.network.model.PreferenceSettingsModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import sf.x_2

/**
 * Retrofit endpoints for user preference settings; every call returns its model wrapped in x_2.
 */
interface PreferenceApi {

    @FormUrlEncoded
    @POST("v1/user.config_prefer_save")
    fun saveConfigPrefer(
        @Field("user_gender") userGender: String,
        @Field("is_system_notify") isSystemNotify: String,
        @Field("is_update_notify") isUpdateNotify: String
    ): x_2<MessageModel>

    @GET("v1/user.get_config_prefer")
    fun getConfigPrefer(): x_2<PreferenceSettingsModel>

    @GET("v1/user.preference_list")
    fun getPreferenceList(
        @Query("section") section: Int,
        @Query("select_type") selectType: Int
    ): x_2<PreferenceModel>

    /**
     * The body is serialized by the configured converter, not form-encoded.
     */
    @POST("v1/user.preference_save")
    fun savePreference(@Body prefers: PrefersModel): x_2<MessageModel>

    @POST("v1/user.read_prefer_save")
    fun saveReadPrefers(@Body readPrefers: ReadPrefersModel): x_2<MessageModel>

    /**
     * Sections go in a request body, so this list is fetched with POST.
     */
    @POST("v1/user.read_prefer_list")
    fun fetchReadingPrefers(@Body sections: SectionsModel): x_2<ReadingPrefersModel>
}
