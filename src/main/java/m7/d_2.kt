package m7

import android.os.IBinder
import android.os.IInterface

/**
 * Play services' identity-credentials client under its shrunk name, bound to the service behind
 * [binder]: [t] is the service to call.
 */
class d_2(private val binder: IBinder) {
    fun t(): IInterface = a_2(binder)
}
