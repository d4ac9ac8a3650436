/*
 * Serves SubscribeRecordFragment both as a load-more listener and as an Rx consumer, with kind
 * choosing what accept does. Kind 1 appends a list of records to the adapter, kind 2 applies a
 * PageState to the status layout and load-more footer, and any other kind shows the value as a
 * message. onLoadMoreRequested ignores kind and asks the view model for more records, passing the
 * number already loaded.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbetor.app.common.config.PageState;
import com.evbetor.app.util.AppUtil;

import java.util.List;

public final class SubscribeRecordCallback implements BaseQuickAdapter.RequestLoadMoreListener, io.reactivex.functions.Consumer {
    public final int kind;
    public final SubscribeRecordFragment fragment;

    public SubscribeRecordCallback(SubscribeRecordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object value) {
        SubscribeRecordFragment fragment = this.fragment;
        switch(this.kind) {
            case 1: {
                // The value must be a List; rows are appended after those already shown.
                fragment.adapter.addData(((List)value));
                return;
            }
            case 2: {
                PageState state = (PageState)value;
                // Every state first ends the adapter's pending load-more, so the footer stops
                // loading before the status view changes.
                fragment.adapter.loadMoreComplete();
                switch(state) {
                    case LOADING: {
                        fragment.statusHelper.showLoading();
                        return;
                    }
                    case COMPLETE: {
                        fragment.statusHelper.showContent();
                        return;
                    }
                    case EMPTY: {
                        // EMPTY with no rows shows the empty view; with rows it means nothing
                        // further came, so load-more is switched off and the rows stay visible.
                        if(fragment.adapter.getItemCount() == 0) {
                            fragment.statusHelper.showEmpty();
                            return;
                        }

                        fragment.adapter.setEnableLoadMore(false);
                        return;
                    }
                    case ERROR: {
                        // An error keeps loaded rows on screen and is ignored; only an empty list
                        // is replaced by the error view.
                        if(fragment.adapter.getItemCount() != 0) {
                            return;
                        }

                        fragment.statusHelper.showError();
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            default: {
                // Reached for kind 3 from the fragment; the value must be a String or the cast
                // throws.
                AppUtil.showMessage(fragment.getContext(), ((String)value));
            }
        }
    }

    @Override  // com.chad.library.adapter.base.BaseQuickAdapter$RequestLoadMoreListener
    public void onLoadMoreRequested() {
        SubscribeRecordFragment fragment = this.fragment;
        // With 20 records shown this requests from 20; the fragment's first request used 0.
        fragment.viewModel.requestCostBook(fragment.adapter.getData().size());
    }
}
