package group.deny.app.reader

import io.reactivex.functions.Action

/**
 * A purchase step of the reader's view model that ran through. [type] 2: the whole book was
 * bought, so no chapter of it is charged any more and the chapter shown is loaded again, now
 * readable; any other type only loads the chapter shown again.
 */
class ReaderViewModelAction(private val viewModel: BookReaderViewModel, private val type: Int) : Action {
    override fun run() {
        if (type == 2) {
            viewModel.isBookSubscribed = true
        }
        val chapterId = viewModel.currentChapter.id
        if (chapterId > 0) {
            viewModel.reloadChapter(chapterId)
        }
    }
}
