/*
 * After a comment is posted, pushes a SuccessState resource with empty-string data into the view
 * model's inputSubject. The result itself is not read.
 */
package dmw.xsdq.app.ui.bookdetail

import comment.model.PostCommentResult
import resource.ComponentResource
import resource.SuccessState

internal class SubmitCommentDone(private val viewModel: CommentEditViewModel) :
    (PostCommentResult) -> Unit {
    override fun invoke(result: PostCommentResult) {
        viewModel.inputSubject.onNext(ComponentResource(SuccessState, ""))
    }
}
