package com.elritix.common.transform

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

object ExceptionTransform {
    /**
     * BehaviorSubject replays the latest expiry event to each new subscriber.
     */
    private val expiredSubject = BehaviorSubject.create<Any>()

    private val serializer by lazy {
        Moshi.Builder().build()
    }

    fun registerExpiredCallback(action: (t: Any) -> Unit): Disposable {
        // The callback sees the replayed event and each new one; the requests that fail together
        // within five seconds report one expiry.
        return expiredSubject.hide()
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe { action(it) }
    }

    /** The object itself, for callers that read it the Java way. */
    val instance: ExceptionTransform
        get() = this

    /** Same as [registerExpiredCallback]. */
    fun registerExpired(action: (t: Any) -> Unit): Disposable = registerExpiredCallback(action)

    /** Every Single error reaches downstream as a ResolvedErrorException; values pass unchanged. */
    fun <T : Any> singleTransformer(): SingleTransformer<T, T> =
            SingleTransformer { SingleErrorResolver().resolveSingle(it) }

    /** Same as [singleTransformer]. */
    fun <T : Any> transformer(): SingleTransformer<T, T> = singleTransformer()

    /** Same as [singleTransformer]. */
    fun <T : Any> transformSingle(): SingleTransformer<T, T> = singleTransformer()

    /** Same as [singleTransformer]. */
    fun <T : Any> singleToSingle(): SingleTransformer<T, T> = singleTransformer()

    /** Same as [singleTransformer]. */
    fun <T : Any> singleToAlt(): SingleTransformer<T, T> = singleTransformer()

    /** Same as [singleTransformer]. */
    fun <T : Any> userSingleToSingle(): SingleTransformer<T, T> = singleTransformer()

    /** Same as [singleTransformer]. */
    fun <T : Any> serializer(): SingleTransformer<T, T> = singleTransformer()

    /** Every Completable error reaches downstream as a ResolvedErrorException. */
    fun completableTransformer(): CompletableTransformer =
            CompletableTransformer { RxHelper.resolveCompletable(it) }

    /** Same as [completableTransformer]. */
    val completable: CompletableTransformer
        get() = completableTransformer()

    /** The code [e] resolves to. */
    fun code(e: Throwable): Int = toResolvedError(e).code

    /** The description [e] resolves to. */
    fun desc(e: Throwable): String = toResolvedError(e).desc

    fun toResolvedError(e: Throwable): ResolvedErrorException {
        e.printStackTrace()
        return when (e) {
            is JsonDataException -> {
                ResolvedErrorException(-4, e.message ?: "UNKNOWN ERROR", -4, e)
            }
            is HttpException -> {
                try {
                    val response = e.response()
                    if (response != null) {
                        // A missing body becomes an empty string. Parsing that throws, so the
                        // result is the generic -2 error.
                        val errorJsonString = when (val unknownType = response.errorBody()?.string()) {
                            null  -> {
                                //error body is empty
                                ""
                            }
                            else  -> unknownType
                        }


                        val errorModel = ErrorModelJsonAdapter(serializer).fromJson(errorJsonString)
                        if (errorModel != null) {
                            // Codes 5003..5999 signal an expired session
                            if (errorModel.code in 5003..5999) {
                                // Broadcasting the expiry does not stop the error from being
                                // returned to the caller.
                                expiredSubject.onNext(MessageModel(errorModel.code, errorModel.message))
                            }
                            // The third argument carries the HTTP status code.
                            return ResolvedErrorException(errorModel.code, errorModel.message, e.code())
                        }
                    }
                } catch (e: Exception) {
                    // Couldn't parse json body
                }
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
            }
            is IOException -> {
                ResolvedErrorException(-1, "SERVER CONNECTION FAILED", -1)
            }
            is ResolvedErrorException -> {
                // Already-resolved errors pass through unchanged, so resolving twice has no
                // effect.
                e
            }
            else -> {
                ResolvedErrorException(-2, e.message ?: "UNKNOWN ERROR", -2)
            }
        }
    }
}
