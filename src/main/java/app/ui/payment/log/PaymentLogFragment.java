/*
 * Shows the user's payment orders as a paged list that loads more rows as the user scrolls.
 * onCreate builds the view model on the account repository and asks for the first page at offset
 * 0. onCreateView builds the RecyclerView and subscribes, on the main thread, to three view-model
 * streams: order lists go to PaymentLogListener kind 0, page states to kind 1, and messages to a
 * consumer given System.out. Load-more requests go to kind 2, which asks for the next page. All
 * subscriptions share one composite, which onDestroy clears before it disposes the view model.
 */
package app.ui.payment.log;

import app.dispatch.DensityUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.o0_2;
import com.google.android.gms.measurement.internal.v_2;
import com.google.android.gms.measurement.internal.z_2;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.SpaceItemDecoration;
import com.evbetor.app.widget.StatusLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.b_2;
import io.reactivex.internal.operators.observable.e_2;
import io.reactivex.subjects.f;

import java.io.PrintStream;

import app.binding.PaymentListBinding;

import io.reactivex.Observable;

import schedulers.AppSchedulers;

public class PaymentLogFragment extends Fragment {
    /**
     * Created in the constructor, so it already exists when onCreateView adds subscriptions. It is
     * emptied only in onDestroy.
     */
    public final CompositeDisposable disposables;
    public PaymentOrderAdapter adapter;
    public PaymentListBinding binding;
    public StatusLayoutHelper statusLayoutHelper;
    /**
     * Created in onCreate. onCreateView reads its subjects, so it depends on onCreate having run
     * first.
     */
    public PaymentLogViewModel viewModel;

    public PaymentLogFragment() {
        super();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The first page is requested at offset 0 while the fragment is being created, before any view
     * or subscription exists.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        (this.viewModel = new PaymentLogViewModel(RepositoryProvider.provideAccountRepository())).requestPaymentList(0);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = PaymentListBinding.bind(layoutInflater.inflate(R.layout.payment_frag, viewGroup, false));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(layoutInflater.getContext());
        // Adding rows does not change the list's own size, so the RecyclerView can skip relayout
        // when new pages are appended.
        this.binding.paymentList.setHasFixedSize(true);
        this.binding.paymentList.setLayoutManager(layoutManager);
        final RecyclerView recyclerView = this.binding.paymentList;
        final SpaceItemDecoration itemTypeGroupDecoration = new SpaceItemDecoration();
        // dp values are converted to pixels and truncated to int: 8dp between rows and 16dp at the
        // list edges.
        itemTypeGroupDecoration.space = (int) DensityUtil.dpToPx(8.0f);
        itemTypeGroupDecoration.edgeSpace = (int) DensityUtil.dpToPx(16.0f);
        recyclerView.addItemDecoration(itemTypeGroupDecoration);
        this.adapter = new PaymentOrderAdapter();
        this.binding.paymentList.setAdapter(this.adapter);
        final io.reactivex.subjects.c_2 resultSubject = this.viewModel.resultSubject;
        final Observable resultObservable = com.google.common.base.l_2.j(resultSubject, resultSubject, "hide(...)").observeOn(AppSchedulers.mainThread());
        // Kind 0 appends each list that arrives to the adapter.
        final PaymentLogListener paymentLogListener = new PaymentLogListener(this, 0);
        final io.reactivex.functions.Action emptyAction = b_2.d;
        final io.reactivex.internal.functions.a_2 emptyConsumer = b_2.c;
        final Disposable resultDisposable = new io.reactivex.internal.operators.observable.l_2(resultObservable, paymentLogListener, emptyConsumer, emptyAction).f();
        final CompositeDisposable disposables = this.disposables;
        disposables.add(resultDisposable);
        final io.reactivex.subjects.c_2 pageStateSubject = this.viewModel.pageStateSubject;
        final Observable pageStateObservable = com.google.common.base.l_2.j(pageStateSubject, pageStateSubject, "hide(...)").observeOn(AppSchedulers.mainThread());
        // Kind 1 turns page states into status-layout changes and load-more footer changes.
        final PaymentLogListener paymentLogListener2 = new PaymentLogListener(this, 1);
        final io.reactivex.functions.Consumer<Throwable> errorConsumer = b_2.e;
        disposables.add(pageStateObservable.subscribe(paymentLogListener2, errorConsumer, emptyAction));
        final f messageSubject = this.viewModel.messageSubject;
        final Observable messageObservable = com.google.common.base.l_2.k(messageSubject, messageSubject, "hide(...)").observeOn(AppSchedulers.mainThread());
        final PrintStream out = System.out;
        disposables.add(messageObservable.subscribe(new androidx.work.impl.o_2(out, 27), errorConsumer, emptyAction));
        this.adapter.bindToRecyclerView(this.binding.paymentList);
        // Runs while the adapter is still empty, before load-more is enabled on the next line.
        this.adapter.disableLoadMoreIfNotFullPage();
        this.adapter.setEnableLoadMore(true);
        // Kind 2 requests the next page, using the number of rows already loaded as the offset.
        this.adapter.setOnLoadMoreListener(new PaymentLogListener(this, 2), this.binding.paymentList);
        final NewStatusLayout statusLayout = this.binding.paymentStatus;
        final StatusLayoutHelper helper = new StatusLayoutHelper(statusLayout);
        // The empty state shows an image and a text. The page-state listener chooses it only when
        // the adapter holds no rows.
        helper.setEmptyState(R.drawable.img_list_empty, this.getString(R.string.state_order_list_empty));
        helper.showErrorWithRetry(this.getString(R.string.state_error), new o0_2(this, 25));
        // The page-state listener reads this field, so it must be set before any state is handled.
        this.statusLayoutHelper = helper;
        return this.binding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscriptions are dropped before the view model is disposed, so no stream can call back
        // into a torn-down fragment.
        this.disposables.clear();
        this.viewModel.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views, while the fragment itself may live on without them.
        this.binding = null;
    }

    /**
     * Each of these overrides calls the superclass first and then reports the lifecycle event to
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
