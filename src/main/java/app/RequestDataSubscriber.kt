/*
 * Forwards a fetched page-detail map for one page into the view model's subject as a PageRecord.
 */
package app

import io.reactivex.functions.Consumer
import me.PageDetail

internal class RequestDataSubscriber(
    private val viewModel: UserActionViewModel,
    private val page: String
) : Consumer<Map<String, PageDetail>> {
    override fun accept(map: Map<String, PageDetail>) {
        viewModel.subject.onNext(PageRecord(page, map))
    }
}
