/*
 * Reports a failed submit by emitting a ComponentResource into inputSubject. Its ErrorState comes
 * from l_2.e(t, t) and l_2.p("desc", t), and its data is null.
 */
package dmw.xsdq.app.ui.bookdetail

import com.google.common.base.l_2
import resource.ComponentResource
import resource.ErrorState

internal class SubmitCommentFailure(
    private val viewModel: CommentEditViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.inputSubject.onNext(
            ComponentResource(
                ErrorState(
                    l_2.e(t, t),
                    l_2.p("desc", t)
                ),
                null
            )
        )
    }
}
