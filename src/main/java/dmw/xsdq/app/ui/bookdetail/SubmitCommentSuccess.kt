/*
 * When a comment post succeeds, emits a SuccessState resource with empty-string data into
 * inputSubject. The PostCommentResult contents are ignored.
 */
package dmw.xsdq.app.ui.bookdetail

import comment.model.PostCommentResult
import resource.ComponentResource
import resource.SuccessState

internal class SubmitCommentSuccess(
    private val viewModel: CommentEditViewModel
) : (PostCommentResult) -> Unit {
    override fun invoke(result: PostCommentResult) {
        viewModel.inputSubject.onNext(ComponentResource(SuccessState, ""))
    }
}
