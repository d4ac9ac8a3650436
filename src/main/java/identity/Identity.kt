package identity

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import clients.ServiceClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.d8_2
import com.google.android.gms.tasks.TaskCompletionSource

/** The proxy of Play services' sign-in (identity) service. */
class IdentityServiceProxy(remote: IBinder) :
    d8_2(remote, "com.google.android.gms.auth.api.identity.internal.ISignInService")

/** The client bound to the sign-in service. */
class IdentityClient(private val service: IdentityServiceProxy) : ServiceClient {
    override fun getServiceInterface(): Any? = service
}

/** The sign-in client's state: the id of the session that sign-out ends. */
class SignInClientImpl(val sessionId: String?)

/** Writes a parcelable the AIDL way: 0 for null, else 1 and then its contents. */
object ParcelWriter {
    fun writeTypedObject(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}

/** The callback of a sign-out call: any answer from the service ends the call. */
class SignOutCallback(private val resultSource: TaskCompletionSource<Any?>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        resultSource.trySetResult(null)
        return true
    }
}

/**
 * The callback of a sign-in intent call ([kind] 2): the answer carries a status and then the
 * intent to start, which becomes the task's result; a failed status fails the task.
 */
class IdentityCallback(private val resultSource: TaskCompletionSource<Any?>, val kind: Int) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback")
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else null
        val intent = if (data.readInt() != 0) android.app.PendingIntent.CREATOR.createFromParcel(data) else null
        if (status == null || status.isSuccess) {
            resultSource.trySetResult(intent)
        } else {
            resultSource.trySetException(ApiException(status))
        }
        return true
    }
}
