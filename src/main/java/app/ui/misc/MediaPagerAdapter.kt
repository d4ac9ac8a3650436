/*
 * Supplies a view pager's fragments from one list and chooses the kind of page by mode. Modes 0
 * and 1 turn each ImageMedia into a BoxingRawImageFragment that carries it as a parcelable
 * argument. Any other mode turns each String into a UrlFragment with a url argument; the URL
 * constructor sets that mode to 2.
 */
package app.ui.misc

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m1_2
import com.bilibili.boxing.model.entity.impl.ImageMedia
import gallery.BoxingRawImageFragment

@Suppress("DEPRECATION")
class MediaPagerAdapter : m1_2 {
    val mode: Int
    /** The pages' items; the preview screens (Java) set them as this field. */
    @JvmField
    var medias: ArrayList<Any>? = null

    /**
     * items is another name for medias, so Java code writing the field and Kotlin code using items
     * see the same list.
     */
    var items: ArrayList<Any>?
        get() = medias
        set(value) {
            medias = value
        }

    constructor(fm: FragmentManager, behavior: Int, mode: Int) : super(fm, behavior) {
        this.mode = mode
    }

    /**
     * Passes behavior 1 to the superclass and fixes mode at 2, so this adapter always builds URL
     * pages.
     */
    constructor(fm: FragmentManager, url: ArrayList<Any>) : super(fm, 1) {
        mode = 2
        this.items = url
    }

    /**
     * Modes 0 and 1 report 0 pages while the list is null; any other mode throws on a null list.
     */
    override fun getCount(): Int {
        return when (mode) {
            0 -> items?.size ?: 0
            1 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (mode) {
            0 -> {
                // position must lie within items, and an element that is not an ImageMedia throws
                // on the cast.
                val media = items!![position] as ImageMedia
                val fragment = BoxingRawImageFragment()
                val args = Bundle()
                args.putParcelable("com.bilibili.boxing_impl.ui.BoxingRawImageFragment.image", media)
                fragment.arguments = args
                return fragment
            }
            1 -> {
                val media = items!![position] as ImageMedia
                val fragment = BoxingRawImageFragment()
                val args = Bundle()
                args.putParcelable("com.bilibili.boxing_impl.ui.BoxingRawImageFragment.image", media)
                fragment.arguments = args
                return fragment
            }
            else -> {
                // Elements here must be Strings; each call builds a new fragment with the URL
                // stored under the key url.
                val url = items!![position] as String

                val fragment = web.UrlFragment()
                val args = Bundle()
                args.putString("url", url)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
