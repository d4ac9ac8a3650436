package app.dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsDelegateFragment
import app.store.recommend.BannerAdapter
import com.stx.xhb.androidx.XBanner
import dmw.xsdq.app.ui.dynamicmodel.Event
import group.deny.app.reader.ReaderActivity
import model.ReadProgress

/**
 * The app's small callback that pairs an owner with one value, told apart by [tag]:
 *
 * - 6 (AdsDelegateFragment, page): as a [Runnable], one show of the page's native ad is counted.
 * - 8 (ReaderActivity, ReadProgress): [onLoginClick], the confirm button of the read-progress
 *   dialog, opens the chapter of the progress in the reader.
 * - a banner's adapter and view holder, read back through [adapter] and [holder]: the XBanner's
 *   item click listener, which reports a tapped banner to the adapter's listener.
 */
class BannerClickBinding(@JvmField val owner: Any, @JvmField val tag: Int, @JvmField val value: Any?) : Runnable,
    XBanner.OnItemClickListener {

    constructor(tag: Int, owner: Any, value: Any?) : this(owner, tag, value)

    /** The banner's adapter. */
    val adapter: Any
        get() = owner

    /** The banner's view holder. */
    val holder: Any?
        get() = value

    /** Banner [position] was tapped: the store hears it with the banner row's position. */
    override fun onItemClick(banner: XBanner, model: Any, view: View, position: Int) {
        (adapter as BannerAdapter).itemListener.onEvent(Event.BANNER, (holder as RecyclerView.ViewHolder).adapterPosition, position)
    }

    override fun run() {
        if (tag == 6) {
            (owner as AdsDelegateFragment).decrementShowNum(value as String)
        }
    }

    /** Tag 8: opens the chapter of the stored read progress; a non-numeric chapter id opens none. */
    fun onLoginClick() {
        if (tag == 8) {
            val chapterId = (value as ReadProgress).chapterId.toIntOrNull() ?: return
            (owner as ReaderActivity).loadChapter(chapterId)
        }
    }
}
