package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity result contracts under one shrunk name, told apart by [tag]: 1 asks for several
 * permissions (an Array<String> in, a Map<String, Boolean> of grants out), 2 for one permission
 * (a String in, a Boolean out), any other tag starts an activity for its result (an Intent in,
 * an ActivityResult out).
 */
class z0_2(val tag: Int) : ActivityResultContract<Any?, Any?>() {

    private val contract: ActivityResultContract<Any?, Any?> = when (tag) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        2 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
