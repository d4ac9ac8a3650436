package app.ui.setting

import com.elritix.data.BookDataRepository

/**
 * The auto subscribe list's view model: the loaded books go out on [subject], and the loads are
 * kept until [clearDisposables].
 */
class SubscribeViewModel(repository: BookDataRepository) : SettingSecondaryViewModel(repository) {

    /** Ends the running loads but keeps the view model usable for the next one. */
    fun clearDisposables() {
        disposables.clear()
    }

    /** Turns auto subscribe of the book on or off; blocks on the database. */
    fun setAutoSubscribe(bookId: Int, enabled: Boolean) {
        repository.updateAutoSubscribe(bookId, enabled)
    }
}
