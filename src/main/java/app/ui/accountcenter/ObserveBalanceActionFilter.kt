/*
 * Lets an Int through only while the core store version is above zero; the Int itself is unused.
 */
package app.ui.accountcenter

import com.evbetor.app.injection.RepositoryProvider

internal class ObserveBalanceActionFilter(private val viewModel: AccountCenterViewModel) : (Int) -> Boolean {
    override fun invoke(t: Int): Boolean {
        return RepositoryProvider.getCoreStoreVersion() > 0
    }
}
