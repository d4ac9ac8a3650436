package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.request.BaseRequestOptions
import android.view.View
import android.widget.ImageView

/** Glide's entry (com.bumptech.glide.Glide) under its shrunk name, handing on to the real Glide. */
object b_2 {
    /** `getRetriever(context)`: the retriever of the request managers of fragments and activities. */
    @JvmStatic
    fun b(context: Context?): Retriever =
        Retriever(Glide.get(requireNotNull(context) { "A null context is not allowed" }).requestManagerRetriever)

    /** RequestManagerRetriever under its shrunk names. */
    class Retriever(@JvmField val retriever: RequestManagerRetriever) {
        /** `get(fragment)`: loads tied to [fragment]'s lifecycle. */
        fun d(fragment: Fragment): Requests = Requests(retriever.get(fragment))

        /** `get(activity)`: loads tied to [activity]'s lifecycle. */
        fun e(activity: androidx.fragment.app.FragmentActivity): RequestManager = retriever.get(activity)
    }

    /** The request manager of the fragment or activity [view] belongs to. */
    @JvmStatic
    fun e(view: View): Requests = Requests(Glide.with(view))

    /** RequestManager under its shrunk names. */
    class Requests(@JvmField val manager: RequestManager) {
        /** A request that loads [url]. */
        fun l(url: String?): Request = Request(manager.load(url))
    }

    /** RequestBuilder under its shrunk names. */
    class Request(@JvmField val builder: RequestBuilder<Drawable>) {
        /** Loads into [view]. */
        /** `apply(options)`. */
        fun a(options: BaseRequestOptions<*>): Request = Request(builder.apply(options))

        /** `transition(options)`, e.g. a cross-fade. */
        fun I(options: TransitionOptions<*, in Drawable>): Request = Request(builder.transition(options))

        fun E(view: ImageView) {
            builder.into(view)
        }
    }
}
