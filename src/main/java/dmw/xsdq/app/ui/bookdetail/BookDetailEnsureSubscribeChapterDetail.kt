/*
 * Applies the preview chapter load result: on success it fills title and text, swaps the loading
 * view for the chapter layout and stores the ChapterDetail in the content view's tag for the
 * chapter button handler; on error the chapter group and ad interval are hidden.
 */
package dmw.xsdq.app.ui.bookdetail

import android.view.View
import com.elritix.domain.model.ChapterDetail
import resource.ComponentResource
import dc.ErrorState
import dc.SuccessState

internal class BookDetailEnsureSubscribeChapterDetailLambda(private val receiver: BookDetailActivity) : Function1<ComponentResource<out ChapterDetail>, Unit> {
    override operator fun invoke(p1: ComponentResource<out ChapterDetail>) {
        val status = p1.status
        if (status == SuccessState) {
            // A success state is expected to carry data; a null here throws.
            val content: ChapterDetail = p1.data!!
            receiver.viewChapterTitle.text = content.name
            receiver.viewChapterContent.text = content.content
            receiver.mViewChapterLoading.visibility = View.GONE
            receiver.mViewChapterLayout.visibility = View.VISIBLE
            receiver.viewChapterContent.tag = content
        } else if (status is ErrorState) {
            receiver.mViewChapterGroup.visibility = View.GONE
            receiver.mViewAdInterval.visibility = View.GONE
        }
    }
}
