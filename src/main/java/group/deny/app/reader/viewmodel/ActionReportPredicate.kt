/*
 * Accepts an Int only while the core store version is above zero, and the argument itself is
 * ignored.
 */
package group.deny.app.reader.viewmodel

import com.evbetor.app.injection.RepositoryProvider

internal object ActionReportPredicate : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return RepositoryProvider.getCoreStoreVersion() > 0
    }
}
