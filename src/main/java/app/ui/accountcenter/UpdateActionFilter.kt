/*
 * Lets a value through only while the core store version is above zero.
 */
package app.ui.accountcenter

import com.evbetor.app.injection.RepositoryProvider

internal object UpdateActionFilter : (Int) -> Boolean {
    override fun invoke(t: Int): Boolean {
        return RepositoryProvider.getCoreStoreVersion() > 0
    }
}
