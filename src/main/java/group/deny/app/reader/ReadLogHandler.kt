/*
 * Offers a ReaderProgressDialog when the incoming ReadProgress disagrees with the open book's
 * extension metadata. The dialog gets the progress's chapter title under "chapter_id", a
 * BannerClickBinding with tag 8 and the progress, and a ReaderDialog.
 */
package group.deny.app.reader

import android.os.Bundle
import app.dispatch.BannerClickBinding
import app.ui.reader.dialog.ReaderProgressDialog
import model.ReadProgress

internal class ReadLogHandler(private val activity: ReaderActivity): (ReadProgress)->Unit
{
    override fun invoke(r:ReadProgress)
    {
        with(activity) {
            val metadata = bookInfo.extension
            val chapterCount =
                metadata.bookmarkCount;
            val sum = chapterCount;
            // The dialog opens if the counts differ or chapterIndex exceeds totalChapters. For
            // example, count 5 against bookmarkCount 5 at index 3 of 10 shows nothing.
            if (sum != r.count || r.chapterIndex > metadata.totalChapters)
            {
                ReaderProgressDialog().also {
                    it.arguments = Bundle().also { bundle -> bundle.putString("chapter_id", r.chapterTitle) }
                    it.chapterController = BannerClickBinding(this, 8, r)
                    it.readerPopup = ReaderDialog(this)
                }.show(
                    supportFragmentManager,
                    "ReaderProgressFragment"
                )
            }
        }
    }
}
