package m7

import android.app.PendingIntent
import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/**
 * The callback binder the identity-credentials service answers a get-credential call through,
 * under its shrunk name: it completes [callback] with the pending intent that shows the
 * credential picker, or fails it with the status sent.
 */
class e_2(private val callback: com.google.android.gms.tasks.TaskCompletionSource<Any?>) : Binder() {

    init {
        attachInterface(null, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks")
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(interfaceDescriptor!!)
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_INTERNAL_ERROR
        val pendingIntent = if (data.readInt() != 0) PendingIntent.CREATOR.createFromParcel(data) else null
        if (status.isSuccess) {
            callback.trySetResult(pendingIntent)
        } else {
            callback.trySetException(ApiException(status))
        }
        return true
    }
}
