/*
 * Shows a two-column grid of genres for an optional numeric section read from the fragment
 * arguments. The presenter is built and asked for the list in onAttach and disposed of in
 * onDetach, so it outlives any rebuild of the view. onCreateView sets up the toolbar, adapter,
 * status layout and pull-to-refresh. It then subscribes on the main thread to the presenter's data
 * subject and sends each result to GenreResultConsumer. The data subscription is held in
 * disposables, which onDestroyView clears before setting the binding to null.
 */
package app.ui.genre;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.R;
import app.binding.GenreBinding;
import events.RefreshEvents;

import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter;
import com.evbetor.app.widget.StatusLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.subjects.c_2;

import java.util.ArrayList;

import schedulers.AppSchedulers;

public class GenreFragment extends Fragment {
    public GenreAdapter adapter;
    public GenreBinding binding;
    public CompositeDisposable disposables;
    public GenreViewModel presenter;
    /**
     * Stays null when there are no arguments or no "section" key, and the presenter then receives
     * a null section.
     */
    public String section = null;
    public StatusLayoutHelper statusHelper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            this.section = getArguments().getString("section");
        }
        this.disposables = new CompositeDisposable();
        // The section string is parsed with Integer.valueOf, so a non-numeric value throws a
        // NumberFormatException while the fragment attaches.
        this.presenter = new GenreViewModel(RepositoryProvider.provideRecommendRepository(), this.section == null ? null : Integer.valueOf(this.section));
        // The request goes out before any view exists, and results arrive through
        // presenter.dataSubject, which onCreateView subscribes to later.
        this.presenter.requestGenreTypeList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = GenreBinding.bind(layoutInflater.inflate(R.layout.genre_frag, viewGroup, false));
        this.binding.toolbar.setTitle(getString(R.string.genre_toolbar_title));
        this.binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        this.binding.toolbar.setNavigationOnClickListener(new GenreClickListener(this, 0));
        this.adapter = new GenreAdapter();
        this.adapter.setHasStableIds(true);
        this.adapter.setEnableLoadMore(false);
        // Starting from an empty list makes getData().size() equal 0 until the first success.
        // GenreResultConsumer relies on that to decide whether an error replaces the whole screen.
        this.adapter.setNewData(new ArrayList());
        this.binding.genreView.setAdapter(this.adapter);
        this.binding.genreView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.binding.genreView.addOnItemTouchListener(new ItemClickRouter(this, 9));
        StatusLayoutHelper statusLayoutHelper = new StatusLayoutHelper(this.binding.status);
        statusLayoutHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty));
        // The retry button uses listener kind 1, which shows loading and requests the list again.
        statusLayoutHelper.showErrorWithRetry(getString(R.string.state_error), new GenreClickListener(this, 1));
        this.statusHelper = statusLayoutHelper;
        // Pull-to-refresh reloads the genre list
        new l_2(RefreshEvents.refreshes(this.binding.refresh), new GenreResultConsumer(this, 0), io.reactivex.internal.functions.b_2.d, io.reactivex.internal.functions.b_2.c).f();
        this.binding.refresh.setScollUpChild(this.binding.genreView);
        c_2 subject = this.presenter.dataSubject;
        // Results are observed on the main thread because the consumer touches views. Adding the
        // subscription to disposables lets onDestroyView stop it before the binding becomes null.
        this.disposables.add(com.google.common.base.l_2.j(subject, subject, "hide(...)").d(AppSchedulers.mainThread()).g(new GenreResultConsumer(this, 1), io.reactivex.internal.functions.b_2.e, io.reactivex.internal.functions.b_2.d));
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        // The refresh spinner is stopped while the binding is still set, because it is cleared a
        // few lines below.
        this.binding.refresh.setRefreshing(false);
        super.onDestroyView();
        // Clearing must come before the binding is nulled, or a late result could reach
        // GenreResultConsumer and dereference a null binding.
        this.disposables.clear();
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Paired with creation in onAttach, so the presenter survives onDestroyView and
        // onCreateView cycles and is released only once.
        this.presenter.dispose();
    }

    /**
     * This override and the ones below call super and then only forward the event to the analytics
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
