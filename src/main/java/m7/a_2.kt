package m7

import android.os.IBinder
import android.os.IInterface

/**
 * Play services' identity-credentials service proxy under its shrunk name: [a] is the remote
 * binder its calls are sent to.
 */
class a_2(@JvmField val a: IBinder) : IInterface {
    override fun asBinder(): IBinder = a
}
