/*
 * Turns a submit error into an ErrorState whose two parts come from l_2.e(e, e) and l_2.p("desc",
 * e). It is pushed with null data into the view model's inputSubject.
 */
package dmw.xsdq.app.ui.bookdetail

import com.google.common.base.l_2
import resource.ComponentResource
import resource.ErrorState

internal class SubmitCommentError(private val viewModel: CommentEditViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.inputSubject.onNext(
            ComponentResource(
                ErrorState(
                    l_2.e(e, e), l_2.p(
                        "desc", e
                    )
                ), null
            )
        )
    }
}
