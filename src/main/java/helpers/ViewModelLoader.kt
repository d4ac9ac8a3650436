package helpers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gets view models of [owner]'s store, made by [factory] when the store has none yet.
 */
class ViewModelLoader(private val owner: ViewModelStoreOwner, private val factory: ViewModelProvider.Factory) {

    /** With the owner's own default factory (a plain no-argument one when it has none). */
    constructor(owner: ViewModelStoreOwner) : this(
        owner,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
    )

    fun <T : ViewModel> load(modelClass: Class<T>): T = ViewModelProvider(owner, factory).get(modelClass)

    /** The same as [load]. */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = load(modelClass)

    /** The same as [load], under the name the search screen calls it by. */
    fun <T : ViewModel> get(modelClass: Class<T>): T = load(modelClass)
}
