/*
 * Packs three unrelated jobs into one Action, and the type code picks both the cast of target and
 * the job. Type 0 emits a new object on a CollectViewModel's refreshSubject. Type 1 reaches a
 * SearchViewModel's search DAO through the repository's nested database holders and runs its
 * statement. Any other value tells a SplashActivity to navigate home.
 */
package app.ui.collect

import com.elritix.data.search.database.AppDataBase
import app.ui.search.SearchViewModel
import dmw.xsdq.app.ui.splash.SplashActivity
import holder.FactoryHolder
import app.audio.auth.DatabaseFactory

class CollectRunnable(val target: Any, val type: Int) : io.reactivex.functions.Action {

    override fun run() {
        val target = this.target
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target does not match the type code.
                val collectViewModel = target as CollectViewModel
                collectViewModel.refreshSubject.onNext(Any())
            }
            1 -> {
                // Clears the stored search history inside a transaction
                val dao = ((((target as SearchViewModel).searchRepository.store.databaseSource as FactoryHolder)
                    .value as DatabaseFactory).target as AppDataBase).getSearchDao()
                val database = dao.database
                database.b()
                val statement = dao.factory
                val stmt = statement.a()
                // The outer finally passes stmt back to statement.d even when the inner work
                // throws. The inner finally always calls database.k, whether p completed or not.
                try {
                    database.c()
                    try {
                        stmt.t()
                        database.p()
                    } finally {
                        database.k()
                    }
                } finally {
                    statement.d(stmt)
                }
            }
            else -> {
                (target as SplashActivity).navigateToHome()
            }
        }
    }
}
