/*
 * Handles taps on the preview chapter button in two stages. While the shadow overlay is shown, a
 * tap expands the preview and relabels the button; later taps act on the next chapter of the
 * ChapterDetail stored in the content view's tag, showing an end-of-book toast, taking the sign-in
 * route for a VIP chapter, or passing the chapter id to a0_2.t.
 */
package dmw.xsdq.app.ui.bookdetail

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.measurement.internal.a0_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.elritix.domain.model.ChapterDetail
import app.R

internal class BookDetailEnsureSubscribeChapterButtonLambda(private val owner: BookDetailActivity) : Function1<Unit, Unit> {
    override operator fun invoke(p0: Unit) {
        val drawable = ContextCompat.getDrawable(owner, R.drawable.ic_book_detail_chapter_content_arrow_2)
        if (owner.mViewChapterShadow.isShown) {
            // Expand the preview chapter
            owner.mViewChapterShadow.visibility = View.GONE
            owner.viewChapterContent.setMaxLines(Int.MAX_VALUE)
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so they are set from its
                // minimum size or the arrow would not be drawn.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            owner.viewChapterButton.setCompoundDrawables(null, null, drawable, null)
            owner.viewChapterButton.text = owner.getString(R.string.detail_chapter_content_continue_read_next)
        } else {
            // Needs the tag to hold a ChapterDetail, which is only set after a successful chapter
            // load.
            val nextChapter = (owner.viewChapterContent.tag as ChapterDetail).nextChapter
            if (nextChapter == null) {
                com.facebook.appevents.cloudbridge.c_2.E(owner, owner.bookId)
                val book = owner.chapterRecord
                // A missing chapterRecord counts as in progress; only status 2 gets the finished
                // message.
                if (book != null && book.status == 2) {
                    AppUtil.showToast(owner.applicationContext, owner.getString(R.string.message_finish_book_reading))
                } else {
                    AppUtil.showToast(owner.applicationContext, owner.getString(R.string.message_in_progress_book))
                }
            } else if (nextChapter.vip == 1 && RepositoryProvider.getCoreStoreVersion() == 0) {
                com.facebook.appevents.g.F(owner)
            } else {
                a0_2.t(owner, owner.bookId, nextChapter.id, false, "details", "1", 8)
            }
        }
    }
}
