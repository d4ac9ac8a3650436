package app.helpers

import androidx.activity.result.contract.ActivityResultContract
import com.evbetor.app.util.permission.PermissionActivity

/** The helpers of DataMappers.kt as the older call sites name them, DataMappers.x(receiver, ...). */
object DataMappers {

    /** [PermissionActivity.registerPermissionLauncher] of [activity]. */
    @JvmStatic
    fun <I, O> registerPermissionLauncher(
        activity: PermissionActivity,
        contract: ActivityResultContract<I, O>
    ): (I, (O) -> Unit) -> Unit = activity.registerPermissionLauncher(contract)
}
