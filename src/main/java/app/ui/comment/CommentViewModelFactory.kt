/*
 * Creates view models for the comment screens, chosen by the kind given at construction. Kind 0
 * can only make a CommentListViewModel for the book. Any other kind can only make a
 * RewardViewModel built with the user and bookshelf repositories. Asking for a class that does not
 * fit the kind throws IllegalArgumentException.
 */
package app.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.RepositoryProvider
import app.ui.reader.dialog.RewardViewModel

class CommentViewModelFactory(private val bookId: Int, private val kind: Int) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, so the isAssignableFrom test before each cast is what makes the
     * returned object match the requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when (kind) {
            0 -> {
                if (modelClass.isAssignableFrom(CommentListViewModel::class.java)) {
                    CommentListViewModel(bookId) as T
                } else {
                    throw IllegalArgumentException("No such ViewModel.")
                }
            }
            else-> {
                if (modelClass.isAssignableFrom(RewardViewModel::class.java)) {
                    RewardViewModel(
                        bookId,
                        RepositoryProvider.provideUserRepository(),
                        RepositoryProvider.provideBookshelfRepository()
                    ) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }

    }
}
