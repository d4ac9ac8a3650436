package remote

import retrofit2.Retrofit

/**
 * A store's remote side that hands out its Retrofit, so a module can create its own API
 * interface on the shared client (the comment module creates api.CommentApi this way).
 */
interface UserActionApiProvider {
    val retrofit: Retrofit
}
