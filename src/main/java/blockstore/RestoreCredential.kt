package blockstore

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import clients.ServiceClient
import com.google.android.gms.tasks.TaskCompletionSource

/** The proxy of Block Store's restore-credential service; [remote] takes the calls. */
class RestoreCredentialServiceProxy(val remote: IBinder)

/** The client bound to the restore-credential service. */
class RestoreCredentialClient(private val service: RestoreCredentialServiceProxy) : ServiceClient {
    override fun getServiceInterface(): Any? = service
}

/**
 * The status callback the restore-credential service answers on; any call from the service
 * ends the call with success.
 */
class RestoreCredentialCallback(private val resultSource: TaskCompletionSource<Any?>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        resultSource.trySetResult(null)
        return true
    }
}
