/*
 * Shows the user's collected books as a three-column grid with pull-to-refresh, an empty/error
 * status view and an edit mode for selecting and deleting items. onAttach creates the
 * CollectViewModel and starts loading before any view exists. onViewCreated then subscribes to its
 * list and cloud-shelf streams and wires the toolbar, refresh, select-all and delete controls. All
 * of those subscriptions go into one CompositeDisposable shared across the lifecycle methods.
 * onDestroyView clears and replaces it for the next view, and onDetach clears it and calls e() on
 * the view model's own disposables.
 */
package dmw.xsdq.app.ui.collect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.injection.RepositoryProvider;
import com.base.app.widget.StatusViewHelper;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;
import dmw.xsdq.app.view.ToastHelper;

import io.reactivex.internal.functions.b_2;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

public class CollectFragment extends Fragment {

    @BindView(R.id.collect_list_refresh) public ScrollChildSwipeRefreshLayout mViewRefresh;
    @BindView(R.id.collect_list_view) public RecyclerView mViewList;
    @BindView(R.id.collect_list_status) public NewStatusLayout mViewStatus;
    @BindView(R.id.toolbar) public Toolbar mViewToolbar;
    @BindView(R.id.select_group) public View mViewSelectGroup;
    @BindView(R.id.select_all_group) public View mViewSelectAllGroup;
    @BindView(R.id.select_all) public CheckBox mViewSelectAll;
    @BindView(R.id.read_log_delete) public View mViewDelete;

    /**
     * Created in onAttach and replaced in onDestroyView; onViewCreated adds to it, and because
     * attach comes before view creation it is set by then.
     */
    public CompositeDisposable disposables;
    public static final int DEFAULT_FLAG = 0;
    public StatusViewHelper statusHelper;
    public ToastHelper loadingDialog;

    public CollectAdapter adapter;
    /**
     * Created in onAttach rather than per view, so a view recreated while the fragment stays
     * attached subscribes to the same instance.
     */
    public CollectViewModel presenter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xsdq_collect_frag, container, false);
        // Fills the @BindView fields above; every step in onViewCreated reads them, so this must
        // happen before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        disposables = new CompositeDisposable();
        presenter = new CollectViewModel(RepositoryProvider.provideRepository());
        // Loading starts at attach time, ahead of the subscriptions onViewCreated adds.
        presenter.loadData();
    }

    @Override public void onDetach() {
        super.onDetach();
        presenter.disposables.e();
        disposables.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Drops every subscription tied to the destroyed view, then swaps in a new container for
        // the next onViewCreated.
        disposables.clear();
        disposables = new CompositeDisposable();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribe collection list and cloud shelf sync
        disposables.add(
                j2.a.c.a.a.e(presenter.mRecommendsList, presenter.mRecommendsList, "mRecommendsList.hide()")
                        .l(n2.a.z.b.a.b())
                        .p(new CollectListConsumer(this), b_2.e, b_2.c, b_2.d));
        // Cloud-shelf results are handled by PushCloudShelfConsumer on the same subscription
        // pattern as the list above.
        disposables.add(
                j2.a.c.a.a.e(presenter.mPushCloudShelf, presenter.mPushCloudShelf, "mPushCloudShelf.hide()")
                        .l(n2.a.z.b.a.b())
                        .p(new PushCloudShelfConsumer(this), b_2.e, b_2.c, b_2.d));

        // Loading dialog
        loadingDialog = new ToastHelper(requireContext());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.message = getString(R.string.delete_loading);

        // RecyclerView init
        adapter = new CollectAdapter();
        // Stable ids let RecyclerView keep item views matched across notifyDataSetChanged, which
        // setEditMode calls on every mode change.
        adapter.setHasStableIds(true);
        adapter.setNewData(new ArrayList<>());
        mViewList.setItemAnimator(new h2.w.e.c());
        // Three cells per row; a collection of 7 items fills rows of 3, 3 and 1.
        mViewList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mViewList.setAdapter(adapter);
        mViewList.addOnItemTouchListener(new ItemClickListener(this));
        adapter.setEnableLoadMore(false);

        // Status init
        statusHelper = new StatusViewHelper(mViewStatus);
        // The empty state gets a retry listener bound to this fragment, while the error state
        // shares the single ErrorRetryListener.INSTANCE.
        statusHelper.setEmpty(getString(R.string.collect_empty_hint), new EmptyRetryListener(this));
        statusHelper.setError(R.drawable.img_list_empty,
                getString(R.string.state_error), ErrorRetryListener.INSTANCE);

        // Setup swipe refresh layout
        disposables.add(
                j2.h.a.e.e.m.r.a.E0(mViewRefresh)
                        .p(new RefreshConsumer(this), b_2.e, b_2.c, b_2.d));
        mViewRefresh.setScollUpChild(mViewList);

        // Toolbar
        mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        mViewToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        mViewToolbar.setTitle(getString(R.string.collect_toolbar_title));
        mViewToolbar.inflateMenu(R.menu.collect);
        j2.a.c.a.a.d0(mViewToolbar, 1, false);
        mViewToolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));

        // Selection and delete actions
        disposables.add(
                j2.a.c.a.a.d(adapter.selectedCount, adapter.selectedCount)
                        .l(n2.a.z.b.a.b())
                        .b(new SelectCountConsumer(this), b_2.d, b_2.c, b_2.c)
                        .o());
        // Taps on the select-all group, not the checkbox itself, are what SelectAllConsumer
        // receives.
        disposables.add(
                j2.h.a.e.e.m.r.a.n(mViewSelectAllGroup)
                        .l(n2.a.z.b.a.b())
                        .b(new SelectAllConsumer(this), b_2.d, b_2.c, b_2.c)
                        .o());
        // Delete taps are chained through DeletePredicate, DeleteClickConsumer and DeleteConsumer
        // in that order, each built around this fragment.
        disposables.add(
                j2.h.a.e.e.m.r.a.n(mViewDelete)
                        .l(n2.a.z.b.a.b())
                        .c(new DeletePredicate(this))
                        .b(new DeleteClickConsumer(this), b_2.d, b_2.c, b_2.c)
                        .b(new DeleteConsumer(this), b_2.d, b_2.c, b_2.c)
                        .o());
    }

    /**
     * Entering or leaving edit mode always resets the selection: positions are cleared,
     * selectedCount emits 0 for the select-count subscription set up in onViewCreated, and the
     * whole grid rebinds so each cell redraws in the new mode. b is a boxed Boolean unboxed by the
     * if, so a null argument throws NullPointerException.
     */
    public void setEditMode(Boolean b) {
        if (b) {
            mViewSelectGroup.setVisibility(View.VISIBLE);
        } else {
            mViewSelectGroup.setVisibility(View.GONE);
            // Unchecked on exit so select-all does not show as checked when edit mode is next
            // entered with nothing selected.
            mViewSelectAll.setChecked(false);
        }

        adapter.editMode = b;
        adapter.selectPositions.clear();
        adapter.selectedCount.onNext(0);
        adapter.notifyDataSetChanged();
    }
}
