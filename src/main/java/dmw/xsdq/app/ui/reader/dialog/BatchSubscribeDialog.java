/*
 * Dialog fragment with a batch subscribe layout, backed by a view model built from the book
 * repository. onCreateView inflates and binds the views. onViewCreated then creates the view
 * model, starts its request pipeline, and connects confirm-button clicks and the catalog and
 * result subjects to consumers that hold this dialog. Handles go into two sets, the view model's
 * and the dialog's, and onDestroyView releases both.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmw.xsdq.app.R;

import app.module.core.ui.reader.dialog.BatchSubscribeViewModel;
import app.module.core.ui.reader.dialog.BatchSubscribeMapper;
import app.module.core.ui.reader.dialog.CatalogConsumer;
import app.module.core.ui.reader.dialog.ConfirmClickMapper;
import app.module.core.ui.reader.dialog.ConfirmConsumer;
import app.module.core.ui.reader.dialog.ResultConsumer;

import io.reactivex.internal.functions.b_2;

import com.evbetor.app.injection.RepositoryProvider;
import j2.h.a.f.r.d;

import io.reactivex.disposables.CompositeDisposable;
import n2.a.a0.b;

import p2.s.b.n;

public class BatchSubscribeDialog extends d {
    /**
     * Holds the confirm, catalog and result handles. It is cleared in onDestroyView, so each new
     * view gets fresh subscriptions from onViewCreated.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.batch_subscribe_button)
    public Button mButton;
    @BindView(R.id.batch_subscribe_confirm)
    public Button mConfirm;
    @BindView(R.id.batch_subscribe_display)
    public TextView mDisplay;
    @BindView(R.id.batch_subscribe_hint_chapter)
    public TextView mHintChapter;
    @BindView(R.id.batch_subscribe_icon)
    public ImageView mIcon;
    @BindView(R.id.batch_subscribe_loading)
    public View mLoadingLayout;
    @BindView(R.id.batch_subscribe_result)
    public View mResultLayout;
    @BindView(R.id.batch_subscribe_sum)
    public RadioGroup mSubSum;
    @BindView(R.id.batch_subscribe_submit)
    public View mSubmitLayout;
    public BatchSubscribeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_batch_subscribe, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewModel.disposables.e();
        this.disposables.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view model, with 0 as its first argument, is made on every onViewCreated. It
        // replaces any earlier one, whose handles onDestroyView has already released.
        this.viewModel = new BatchSubscribeViewModel(0, RepositoryProvider.provideBookRepository());
        // The request subject is combined with mRequestOption and mapped through
        // BatchSubscribeMapper. This handle is kept by the view model itself, not by this dialog's
        // disposables.
        b setIdDisposable = viewModel.mRequestSubject.u(viewModel.mRequestOption, false).f(new BatchSubscribeMapper(viewModel)).p();
        n.d(setIdDisposable, "disposable");
        this.viewModel.addDisposable(setIdDisposable);
        // Confirm starts disabled before its click stream is attached.
        mConfirm.setEnabled(false);
        // Clicks on mConfirm pass through ConfirmClickMapper before reaching ConfirmConsumer; both
        // are built with this dialog.
        b confirmDisposable = j2.h.a.e.e.m.r.a.n(mConfirm).l(n2.a.z.b.a.b()).c(new ConfirmClickMapper(this)).b(new ConfirmConsumer(this), b_2.d, b_2.c, b_2.c).o();
        b catalogDisposable = j2.a.c.a.a.e(this.viewModel.mCatalog, this.viewModel.mCatalog, "mCatalog.hide()").l(n2.a.z.b.a.b()).b(new CatalogConsumer(this), b_2.d, b_2.c, b_2.c).o();
        b resultDisposable = j2.a.c.a.a.f(this.viewModel.mResult, this.viewModel.mResult, "mResult.hide()").l(n2.a.z.b.a.b()).b(new ResultConsumer(this), b_2.d, b_2.c, b_2.c).o();
        // Clears the chapter hint text each time a new view is created.
        mHintChapter.setText(null);
        // The three handles are added only after all three subscriptions are built, so
        // onDestroyView clears them as one set.
        disposables.addAll(new b[]{confirmDisposable, catalogDisposable, resultDisposable});
    }
}
