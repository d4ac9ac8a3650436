/*
 * Turns a load-more offset into a request for boutique books starting at that offset. The list is
 * mapped by BindRequestListMapper through a kind-0 TaggedCallback, and the result is wrapped with
 * TaggedErrorMapper(0). The companion's helpers build an error resource with no data, or invoke a
 * mapping function and cast its result to a book-list resource.
 */
package app.ui.boutique

import auth.ChapterPages
import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import component.ComponentResource
import component.ErrorState
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.i_2
import app.bookstore.model.BookItem

internal class BindRequestIdMapper(private val viewModel: BoutiqueViewModel) :
    (Int) -> SingleSource<*> {

    override fun invoke(it: Int): SingleSource<*> {
        // The offset is the adapter's item count at load-more time, so with 20 books shown it is
        // 20.
        val books = ChapterPages.getBoutiqueListBooks(viewModel.storeRepository, it)
        val mapped = io.reactivex.internal.operators.single.e_2(books, TaggedCallback(0, BindRequestListMapper), 2)
        return i_2(mapped, TaggedErrorMapper(0), null)
    }

    companion object {
        // Turns a failed request into an error resource carrying the error code and description.
        @JvmStatic
        fun errorResult(e: Throwable): ComponentResource<List<BookItem>> {
            val code = l_2.d(e, "it", e)
            val desc = l_2.p("desc", e)
            return ComponentResource(ErrorState(code, desc), null)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T, R> transformResult(function: (T) -> R, value: T): ComponentResource<List<BookItem>> {
            // The unchecked cast holds only when function returns a ComponentResource of a book
            // list, as BindRequestListMapper does.
            return RxHelper.invokeChecked(function, "\$tmp0", value, "p0", value) as ComponentResource<List<BookItem>>
        }
    }
}
