package com.google.android.gms.measurement.internal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import app.ads.AdsDelegateFragment
import com.chad.library.adapter.base.animation.BaseAnimation
import group.deny.ad.admob.AdDelegateFragment

/**
 * As an instance, the appear animation of list rows ([tag] 27: the row fades in). Its companion
 * builds the ads delegate fragment of a set of pages.
 */
class y_2(@JvmField val tag: Int) : BaseAnimation {

    override fun getAnimators(view: View): Array<Animator> =
        arrayOf(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f))

    companion object {

        /** The ads delegate for [pages], passed as its "pages" argument. */
        @JvmStatic
        fun g(pages: Collection<String>): AdsDelegateFragment =
            AdsDelegateFragment().apply {
                arguments = Bundle().apply { putStringArrayList("pages", ArrayList(pages)) }
            }

        /** The AdMob ad delegate for [pages] (page keys), passed as its "pages" argument. */
        @JvmStatic
        fun h(pages: Collection<*>): AdDelegateFragment =
            AdDelegateFragment().apply {
                arguments = Bundle().apply { putStringArrayList("pages", ArrayList(pages.map { it.toString() })) }
            }
    }
}
