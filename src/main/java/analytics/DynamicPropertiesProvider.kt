package analytics

import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import org.json.JSONObject

/**
 * The properties Sensors adds to every event at the moment it is sent: whether a user is signed
 * in.
 */
class DynamicPropertiesProvider private constructor() : SensorsDataDynamicSuperProperties {

    override fun getDynamicSuperProperties(): JSONObject =
        JSONObject().put("is_login", RepositoryProvider.getUserId() > 0)

    companion object {
        @JvmStatic
        val instance = DynamicPropertiesProvider()
    }
}
