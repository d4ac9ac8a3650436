package lj

import io.reactivex.disposables.Disposable
import retrofit2.Call

/**
 * The subscription of a Retrofit call run on the subscriber's thread: disposing it cancels the
 * call, and [b] tells the running code to emit nothing more.
 */
class c_2(private val call: Call<*>) : Disposable {

    @Volatile
    @JvmField
    var b: Boolean = false

    override fun dispose() {
        b = true
        call.cancel()
    }

    override fun isDisposed(): Boolean = b
}
