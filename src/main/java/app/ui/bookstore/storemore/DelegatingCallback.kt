/*
 * Adapts one wrapped target to three callback roles: Rx Consumer and Function calls cast it to a
 * Kotlin function and invoke it, while a swipe refresh casts it to StoreMoreFragment, clears the
 * list and requests the first page again.
 */
package app.ui.bookstore.storemore

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Passes Rx callbacks on to the wrapped Kotlin function; as refresh listener it reloads the store list
internal class DelegatingCallback(
    private val target: Any,
    private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any?>,
    Function<Any, Any> {
    /**
     * The cast to a function type checks only that target is a function, so a wrong argument type
     * fails later, inside the call, with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        (target as (Any?) -> Unit).invoke(p0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        return (target as (Any) -> Any).invoke(p0)
    }

    override fun onRefresh() {
        (target as StoreMoreFragment).run {
            binding!!.bookStoreMoreRefresh.isRefreshing = true
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            mViewModel.run {
                dispose()
                repo.getBookStoreMore(
                    id, 0, null
                ).map(
                    ReflashDisposable1
                ).onErrorReturn(
                    ErrorMapper(1)
                ).subscribe(
                    ReflashDisposable3(this), ReflashDisposable4
                ).also {
                    addDisposable(it)
                }
            }
        }
    }
}
