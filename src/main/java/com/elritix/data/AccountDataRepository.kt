/*
 * Wraps the paged account-history requests on coreStore.network. Each method asks for one page,
 * runs the reply through SingleErrorResolver, and then maps it with its own mapper. Page sizes are
 * fixed for each list: 15 for the logs and payments, and 16 for the two cost-book lists. The
 * batch-subscribe detail is the exception, where the caller chooses the size.
 */
package com.elritix.data

import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.transform.BalanceTransformer

class AccountDataRepository(
    val coreStore: CoreStore
) {
    /**
     * Only this list also composes BalanceTransformer. It does so after the resolver and before
     * the mapper, so it acts on the already-resolved reply.
     */
    fun listPremiumLog(page: Int) =
        coreStore.network.premiumLog(page, 15)
            .compose(SingleErrorResolver())
            .compose(BalanceTransformer(coreStore))
            .map(premiumLogMapper())

    fun listOldPremiumLog(page: Int) =
        coreStore.network.lastMonthPremiumLog(page, 15)
            .compose(SingleErrorResolver())
            .map(oldPremiumLogMapper())

    fun listPurchaseDetail(page: Int) =
        coreStore.network.purchaseDetail(page, 15)
            .compose(SingleErrorResolver())
            .map(purchaseDetailMapper())

    fun listRewardLog(page: Int) =
        coreStore.network.rewardDetail(page, 15)
            .compose(SingleErrorResolver())
            .map(rewardLogMapper())

    /**
     * This list uses pages of 16 rather than the 15 used by the other logs.
     */
    fun listCostBooks(page: Int) =
        coreStore.network.chapterBuyLog(page, 16)
            .compose(SingleErrorResolver())
            .map(costBooksMapper())

    /**
     * This uses the same 16-item page as listCostBooks, and bookId is passed through to the
     * request along with page.
     */
    fun listCostBookDetail(page: Int, bookId: Int) =
        coreStore.network.chapterBuyDetaiLog(page, bookId, 16)
            .compose(SingleErrorResolver())
            .map(costBookDetailMapper())

    /** The user's payment orders, 15 to a page, with the number of pages. */
    fun paymentList(page: Int) =
        coreStore.network.paymentOrderLog(page, 15)
            .compose(SingleErrorResolver())
            .map(paymentLogMapper(15))

    /**
     * Unlike every other list here, the page size comes from the caller and goes straight to the
     * request with bookId and batchId.
     */
    fun listBatchSubscribeDetail(page: Int, pageSize: Int, bookId: Int, batchId: Int) =
        coreStore.network.listBatchSubscribeDetail(page, pageSize, bookId, batchId)
            .compose(SingleErrorResolver())
            .map(batchSubscribeDetailMapper())
}
