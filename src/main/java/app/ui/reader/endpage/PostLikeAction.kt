/*
 * Given to prise's chain; running it pushes a fixed message to toastSubject.
 */
package app.ui.reader.endpage

import io.reactivex.functions.Action

class PostLikeAction(private val viewModel: EndPageViewModel) : Action {
    override fun run() {
        viewModel.toastSubject.onNext("好鸡冻，收到十枚赞")
    }
}
