package o7

import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/**
 * The callback binder Play services Identity answers a call through, under its shrunk name: it
 * completes [callback] with the answer of a save-password call ([kind] 0) or a begin-sign-in call
 * (any other kind). An answer is a status, then, on success, the result parcelable.
 */
class a_2(private val callback: com.google.android.gms.tasks.TaskCompletionSource<Any?>, private val kind: Int) : Binder() {

    init {
        attachInterface(
            null,
            if (kind == 0) {
                "com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback"
            } else {
                "com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback"
            },
        )
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(interfaceDescriptor!!)
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_INTERNAL_ERROR
        val result = if (data.readInt() != 0) data.readBundle(javaClass.classLoader) else null
        if (status.isSuccess) {
            callback.trySetResult(result)
        } else {
            callback.trySetException(ApiException(status))
        }
        return true
    }
}
