/*
 * Fragment that lists a user's subscription records. A RecordViewModel fetches records from the
 * account repository, and three of its subjects deliver new rows, page states and messages to
 * SubscribeRecordCallback instances of kinds 1, 2 and 3 on the main thread. onCreateView makes the
 * view model and asks for the first records before the layout is inflated. onViewCreated then
 * builds the adapter, the status layout and the subscriptions. onDestroyView clears those
 * subscriptions and releases the view model, and a new view builds all of them again. Lifecycle
 * and visibility changes are also passed to the analytics helper.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.measurement.internal.v_2;
import com.google.android.gms.measurement.internal.z_2;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.ui.booktopic.booktopiclist.ItemChildClickHandler;
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter;
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.StatusLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.binding.PaymentListBinding;

import app.R;
import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubscribeRecordFragment extends Fragment {
    public PaymentListBinding binding;
    public RecordAdapter adapter;
    /**
     * Created once per fragment and emptied with clear() rather than disposed, so the same
     * container can take the next view's subscriptions.
     */
    public final CompositeDisposable disposables;
    /**
     * Position of the first request: no records are loaded yet.
     */
    public static final int initialPage = 0;
    public StatusLayoutHelper statusHelper;
    public RecordViewModel viewModel;

    public SubscribeRecordFragment() {
        super();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model is made every time the view is created, and records from position 0 are
        // requested at once, before onViewCreated subscribes to its subjects.
        this.viewModel = new RecordViewModel(RepositoryProvider.provideAccountRepository());
        this.viewModel.requestCostBook(SubscribeRecordFragment.initialPage);
        // Inflated without attaching, since the fragment manager adds the returned root view to
        // the container itself.
        this.binding = PaymentListBinding.bind(inflater.inflate(R.layout.payment_frag, container, false));
        return this.binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end before the view model is released, so no callback reaches the adapter
        // or status layout of a destroyed view.
        this.disposables.clear();
        this.viewModel.release();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty; rows arrive only through the kind 1 callback.
        this.adapter = new RecordAdapter(R.layout.item_subscribe_record, new ArrayList());
        this.binding.paymentList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.binding.paymentList.addItemDecoration(new SpacingItemDecoration(1));
        this.binding.paymentList.setAdapter(this.adapter);
        this.adapter.bindToRecyclerView(this.binding.paymentList);
        // The full-page check runs on the still-empty list, and load-more is then switched on
        // again explicitly.
        this.adapter.disableLoadMoreIfNotFullPage();
        this.adapter.setEnableLoadMore(true);
        NewStatusLayout statusLayout = this.binding.paymentStatus;
        StatusLayoutHelper helper = new StatusLayoutHelper(statusLayout);
        // The empty view shows an image and text; the error view shows text and retries through a
        // FragmentClickListener with case 1 that holds this fragment.
        helper.setEmptyState(R.drawable.img_list_empty, this.getString(R.string.state_order_list_empty));
        helper.showErrorWithRetry(this.getString(R.string.state_error), new FragmentClickListener(this, 1));
        this.statusHelper = helper;
        this.binding.paymentList.addOnItemTouchListener(new ItemClickRouter(this, 2));
        this.binding.paymentList.addOnItemTouchListener(new ItemChildClickHandler(this, 1));
        // This instance is used only as the load-more listener, so its kind 0 never reaches
        // accept.
        this.adapter.setOnLoadMoreListener(new SubscribeRecordCallback(this, 0), this.binding.paymentList);
        io.reactivex.subjects.c_2 listSubject = this.viewModel.costBookSubject;
        // Each of the three streams is observed on the Android main thread, because its callback
        // changes views and the adapter.
        sf.n_2 listSource = com.google.common.base.l_2.j(listSubject, listSubject, "hide(...)").d(AndroidSchedulers.mainThread());
        SubscribeRecordCallback listCallback = new SubscribeRecordCallback(this, 1);
        io.reactivex.functions.Consumer<Throwable> errorHandler = io.reactivex.internal.functions.b_2.e;
        io.reactivex.internal.functions.a_2 completeAction = io.reactivex.internal.functions.b_2.d;
        Disposable listDisposable = listSource.g(listCallback, errorHandler, completeAction);
        // Page states go to kind 2, which drives the status layout and the load-more footer.
        io.reactivex.subjects.c_2 stateSubject = this.viewModel.expenseSubject;
        Disposable stateDisposable = com.google.common.base.l_2.j(stateSubject, stateSubject, "hide(...)").d(AndroidSchedulers.mainThread())
                .g(new SubscribeRecordCallback(this, 2), errorHandler, completeAction);
        // Messages go to kind 3, which falls to the default branch and shows the text.
        io.reactivex.subjects.f messageSubject = this.viewModel.progressSubject;
        Disposable messageDisposable = com.google.common.base.l_2.k(messageSubject, messageSubject, "hide(...)").d(AndroidSchedulers.mainThread())
                .g(new SubscribeRecordCallback(this, 3), errorHandler, completeAction);
        // All three are held so that onDestroyView can clear them together.
        CompositeDisposable disposables = this.disposables;
        disposables.add(listDisposable);
        disposables.add(stateDisposable);
        disposables.add(messageDisposable);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Each lifecycle override below makes the normal call first, then reports the change to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
