/*
 * Shows a refreshable list of activity-center items that loads more pages as it scrolls. onAttach
 * builds the view model, routes its request subject through ActCenterRequestMapper into
 * ActCenterResultConsumer, and asks for the first page before any view exists. onCreateView then
 * builds the adapter, listeners and status helper, and subscribes ActCenterItemConsumer to the
 * view model's mActList. View-bound subscriptions live in compositeDisposable and are cleared in
 * onDestroyView. The view model's own disposables, which hold the request pipeline, are handled in
 * onDetach. onAttach must run before onCreateView, because onCreateView reads viewModel.
 */
package dmw.xsdq.app.ui.actcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.view.StatusViewHelper;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;
import dmw.xsdq.app.ui.MainActivity;

import io.reactivex.internal.functions.b_2;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import n2.a.a0.b;
import n2.a.n;

public class ActCenterFragment extends Fragment implements MainActivity.ScrollToTopCallback {
    public static final int INITIAL_PAGE = 0;

    @BindView(R.id.act_center_list_refresh)
    public ScrollChildSwipeRefreshLayout mViewRefresh;
    @BindView(R.id.act_center_list_view)
    public RecyclerView mViewList;
    @BindView(R.id.act_center_list_status)
    public NewStatusLayout mViewStatus;

    public CompositeDisposable compositeDisposable;
    public StatusViewHelper statusHelper;

    public ActCenterViewModel viewModel;
    public ActCenterAdapter adapter;

    public String mFilter = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created once per attach. onDestroyView only clears it, which leaves it usable for the
        // next onCreateView if the view is rebuilt while still attached.
        compositeDisposable = new CompositeDisposable();
        viewModel = new ActCenterViewModel(RepositoryProvider.actRepository());

        n request = viewModel.mRequestSubject
                .f(new ActCenterRequestMapper<>(viewModel));
        b disposable = request.b(new ActCenterResultConsumer<>(viewModel), b_2.d, b_2.c, b_2.c)
                .o();
        // The request pipeline is owned by the view model, not by compositeDisposable, so it
        // outlives view recreation and ends only in onDetach.
        viewModel.addDisposable(disposable);

        // The first page is asked for with the string "0", the same number as INITIAL_PAGE.
        viewModel.loadPage("0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xsdq_act_center_frag, container, false);
        ButterKnife.bind(this, view);

        adapter = new ActCenterAdapter();
        // Stable ids make RecyclerView rely on the adapter returning a fixed, unique id for each
        // item.
        adapter.setHasStableIds(true);
        // The adapter starts with an empty list, so it holds data before any page result arrives.
        adapter.setNewData(new ArrayList<>());
        mViewList.setAdapter(adapter);
        mViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewList.p_2.add(new ActCenterScrollListener(this));
        adapter.setOnLoadMoreListener(new ActCenterLoadMoreListener(this), mViewList);

        // Configured in a local and stored in the field only after both the empty and the error
        // states are set. The retry listener receives this fragment.
        StatusViewHelper statusHelper = new StatusViewHelper(mViewStatus);
        statusHelper.setEmptyStatus(R.drawable.img_list_empty, getString(R.string.state_list_empty));
        statusHelper.setErrorStatus(getString(R.string.state_error), new ActCenterRetryListener(this));
        this.statusHelper = statusHelper;

        mViewList.g(new ActCenterTouchListener(this));
        j2.h.a.e.e.m.r.a.E0(mViewRefresh)
                .b(new ActCenterRefreshConsumer(this), b_2.d, b_2.c, b_2.c)
                .o();
        mViewRefresh.setScollUpChild(mViewList);

        // This subscription is added to compositeDisposable, so item updates stop when the view is
        // destroyed and start again on the next onCreateView.
        b disposable = j2.a.c.a.a.e(viewModel.mActList, viewModel.mActList, "mActList.hide()").l(n2.a.z.b.a.b())
                .p(new ActCenterItemConsumer(this), b_2.e, b_2.c, b_2.d);
        compositeDisposable.add(disposable);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The refresh indicator is turned off, and the view subscriptions, including the mActList
        // one, are cleared, so no consumer runs against views that are gone.
        mViewRefresh.setRefreshing(false);
        compositeDisposable.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with onAttach, where the request pipeline's disposable was added to the view
        // model.
        viewModel.disposables.e();
    }

    @Override
    public void scrollToTop() {
        mViewList.r0(0);
    }
}
