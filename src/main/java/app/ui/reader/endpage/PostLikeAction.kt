package app.ui.reader.endpage

import xf.a_2

class PostLikeAction(private val viewModel: EndPageViewModel) : a_2 {
    /**
     * Sends a fixed message to toastSubject.
     */
    override fun run() {
        viewModel.toastSubject.onNext("好鸡冻，收到十枚赞")
    }
}
