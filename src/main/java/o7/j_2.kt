package o7

import android.os.IBinder
import android.os.IInterface

/**
 * Play services Identity's credential-saving client under its shrunk name, bound to the service
 * behind [binder]: [t] is the service to call.
 */
class j_2(private val binder: IBinder) {
    fun t(): IInterface = k_2(binder)
}
