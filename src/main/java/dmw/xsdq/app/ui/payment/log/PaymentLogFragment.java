/*
 * Shows a paged list of payment orders with empty and error states, driven by a payment log view
 * model. onCreate builds the view model and requests the first page before any view exists.
 * onCreateView inflates and wires the views only once and returns the cached rootView after that.
 * setupViews connects three view-model subjects to consumers and keeps each returned handle in
 * disposables, so onDestroy can release them together with the view model's own set.
 */
package dmw.xsdq.app.ui.payment.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.widget.NewStatusLayout;

import dmw.xsdq.app.R;

import app.module.core.ui.payment.log.LoadMoreListener;
import app.module.core.ui.payment.log.MessageConsumer;
import app.module.core.ui.payment.log.OrderConsumer;
import app.module.core.ui.payment.log.PaymentLogViewModel;
import app.module.core.ui.payment.log.RetryListener;
import app.module.core.ui.payment.log.StatusConsumer;

import io.reactivex.internal.functions.b_2;

import com.evbetor.app.injection.RepositoryProvider;
import j2.base.app.view.SpaceItemDecoration;
import j2.base.app.view.StatusViewHelper;

import io.reactivex.disposables.CompositeDisposable;
import n2.a.a0.b;

import u2.b.f.a.r.c.x1;

public class PaymentLogFragment extends Fragment {
    /**
     * Holds the three stream handles from setupViews. Because rootView is reused, these
     * subscriptions stay valid when the view is recreated, and they are cleared in onDestroy
     * rather than onDestroyView.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cached inflated layout. It is non-null after the first onCreateView, which then skips
     * inflating and binding on later calls.
     */
    public View rootView;
    @BindView(R.id.payment_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.payment_status)
    public NewStatusLayout mStatusLayout;
    public PaymentLogViewModel viewModel;

    public PaymentOrderAdapter adapter;
    public StatusViewHelper statusManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new PaymentLogViewModel(RepositoryProvider.providePaymentRepository());
        // Requests page 0 in onCreate, so the request starts before the view or any of the
        // subscriptions in setupViews exist.
        viewModel.requestPaymentLogs(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.payment_frag, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.clear();
        this.viewModel.disposables.e();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached rootView from its old container, so the next onCreateView can return
        // the same view without it already having a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    /**
     * Called only from the first onCreateView, after ButterKnife has filled mRecyclerView and
     * mStatusLayout; calling it earlier would touch null views.
     */
    public void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.g(new SpaceItemDecoration(1, (int) x1.y0(8.0f), (int) x1.y0(16.0f), true));
        adapter = new PaymentOrderAdapter();
        mRecyclerView.setAdapter(adapter);
        // Each of the three chains starts from a view-model subject. The order and status
        // consumers are built with this fragment, while the message consumer is built on
        // System.out.
        b dataDisposable = j2.a.c.a.a.e(viewModel.mPaymentLogSubject, viewModel.mPaymentLogSubject, "mPaymentLogSubject.hide()").l(n2.a.z.b.a.b()).b(new OrderConsumer(this), b_2.d, b_2.c, b_2.c).o();
        this.disposables.add(dataDisposable);
        b statusDisposable = j2.a.c.a.a.e(viewModel.mStatusSubject, viewModel.mStatusSubject, "mStatusSubject.hide()").l(n2.a.z.b.a.b()).p(new StatusConsumer(this), b_2.e, b_2.c, b_2.d);
        this.disposables.add(statusDisposable);
        b messageDisposable = j2.a.c.a.a.f(viewModel.mMessageSubject, viewModel.mMessageSubject, "mMessageSubject.hide()").l(n2.a.z.b.a.b()).p(new MessageConsumer(System.out), b_2.e, b_2.c, b_2.d);
        this.disposables.add(messageDisposable);
        // Load-more is wired only after the adapter is bound to the list. The listener is built
        // with this fragment and the same RecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), mRecyclerView);
        // The helper is set up in a local variable with the empty image and text, plus the error
        // text and a retry listener holding this fragment. It is stored in the field only after
        // that.
        StatusViewHelper statusManager = new StatusViewHelper(mStatusLayout);
        statusManager.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_order_list_empty));
        statusManager.setErrorState(getString(R.string.state_error), new RetryListener(this));
        this.statusManager = statusManager;
    }
}
