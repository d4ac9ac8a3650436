/*
 * Serves the payment-log fragment in three roles, chosen by kind. As a consumer, kind 0 appends an
 * incoming list to the adapter. Any other kind treats the value as a PageState, resets the
 * load-more footer, and picks content, loading, empty or error. As a load-more listener it
 * requests the next page at offset equal to the loaded row count, whatever its kind. It shares the
 * fragment's adapter, status helper and view model.
 */
package app.ui.payment.log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbetor.app.common.config.PageState;

import java.util.List;

import functions.Consumer;

public final class PaymentLogListener implements Consumer, BaseQuickAdapter.RequestLoadMoreListener {
    // 0: 订单列表数据, 其他: 页面状态
    public final int kind;
    public final PaymentLogFragment fragment;

    public PaymentLogListener(final PaymentLogFragment paymentLogFragment, final int n) {
        this.kind = n;
        this.fragment = paymentLogFragment;
    }

    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final List list = (List) o;
                this.fragment.adapter.addData(list);
                return;
            }
            default: {
                // A value that is not a PageState throws ClassCastException here.
                final PageState pageState = (PageState) o;
                final PaymentLogFragment paymentLogFragment = this.fragment;
                // Runs for every state, so the footer always leaves its loading look.
                paymentLogFragment.adapter.loadMoreComplete();
                switch (pageState) {
                    case LOADING: {
                        paymentLogFragment.statusLayoutHelper.showLoading();
                        break;
                    }
                    case COMPLETE: {
                        paymentLogFragment.statusLayoutHelper.showContent();
                        break;
                    }
                    case EMPTY: {
                        // An empty page with no rows means there are no orders at all. With rows
                        // present, it means the last page was reached, so the footer shows the
                        // end.
                        if (paymentLogFragment.adapter.getItemCount() == 0) {
                            paymentLogFragment.statusLayoutHelper.showEmpty();
                            break;
                        }
                        paymentLogFragment.adapter.loadMoreEnd();
                        break;
                    }
                    case ERROR: {
                        // With rows already shown, an error leaves the list as it is, and only the
                        // footer was reset above.
                        if (paymentLogFragment.adapter.getItemCount() == 0) {
                            paymentLogFragment.statusLayoutHelper.showError();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        final PaymentLogFragment fragment = this.fragment;
        // Offset is the current row count. For example, 20 loaded orders leads to
        // requestPaymentList(20).
        fragment.viewModel.requestPaymentList(fragment.adapter.getData().size());
    }
}
