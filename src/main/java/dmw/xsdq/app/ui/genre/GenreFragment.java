/*
 * Shows genres in a two-column grid for an optional section taken from the arguments. The
 * presenter is created and told to load when the fragment attaches, so loading starts before any
 * view exists. The view is built once and kept in rootView across view recreations. The
 * subscription to the presenter's genre stream is made per view and held in disposables, which
 * onDestroyView clears. Listener objects built with this fragment are hooked to the toolbar, the
 * status view, the refresh layout, the list and the data stream.
 */
package dmw.xsdq.app.ui.genre;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;

import module.app.main.ui.genre.GenreBackListener;
import module.app.main.ui.genre.GenreDataConsumer;
import module.app.main.ui.genre.GenrePresenter;
import module.app.main.ui.genre.GenreRefreshListener;
import module.app.main.ui.genre.GenreRetryListener;
import module.app.main.ui.genre.GenreScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import com.evbetor.app.injection.RepositoryProvider;
import common.library.app.status.StatusViewHelper;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

public class GenreFragment extends Fragment {
  public String sectionId = null;
  @BindView(R.id.genre_refresh)
  public ScrollChildSwipeRefreshLayout mViewRefresh;
  @BindView(R.id.genre_view)
  public RecyclerView mViewList;
  @BindView(R.id.genre_status)
  public NewStatusLayout mViewStatus;
  @BindView(R.id.toolbar)
  public Toolbar mViewToolbar;
  public GenrePresenter presenter;
  public View rootView;
  public GenreAdapter adapter;
  public StatusViewHelper statusHelper;
  public CompositeDisposable disposables;
  public static final int defaultValue = 0;

  public GenreFragment() {
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (getArguments() != null) {
      sectionId = getArguments().getString("section");
    }
    disposables = new CompositeDisposable();
    String section = sectionId;
    // A section that is not a decimal integer makes Integer.valueOf throw NumberFormatException; a
    // missing section passes null.
    presenter = new GenrePresenter(RepositoryProvider.provideRepository(), section == null ? null : Integer.valueOf(section));
    presenter.load();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    // Inflation and binding happen only on the first call; later calls reuse the same views, so
    // this setup runs once per fragment instance.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.genre_frag, container, false);
      ButterKnife.bind(this, rootView);

      // Toolbar
      mViewToolbar.setTitle(getString(R.string.genre_toolbar_title));
      mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
      mViewToolbar.setNavigationOnClickListener(new GenreBackListener(this));

      // Data
      adapter = new GenreAdapter();
      // Stable ids require the adapter to give each item a unique, unchanging id.
      adapter.setHasStableIds(true);
      adapter.setEnableLoadMore(false);
      adapter.setNewData(new ArrayList<>());
      mViewList.setAdapter(adapter);
      mViewList.setLayoutManager(new GridLayoutManager(getContext(), 2));
      mViewList.p_2.add(new GenreScrollListener(this));

      // Status
      StatusViewHelper statusViewHelper = new StatusViewHelper(mViewStatus);
      // The empty and error states share mViewStatus, and the error state carries a retry listener
      // built with this fragment.
      statusViewHelper.setEmpty(R.drawable.img_list_empty, getString(R.string.state_list_empty));
      statusViewHelper.setError(getString(R.string.state_error), new GenreRetryListener(this));
      statusHelper = statusViewHelper;

      // Pull-to-refresh events
      j2.h.a.e.e.m.r.a.E0(mViewRefresh)
          .doOnEach(new GenreRefreshListener(this),
              Functions.EMPTY_CONSUMER,
              Functions.EMPTY_ACTION,
              Functions.EMPTY_ACTION)
          .o();
      mViewRefresh.setScollUpChild(mViewList);
    }

    // The data subscription is disposed in onDestroyView, so it is made again for every view.
    disposables = new CompositeDisposable();
    a composite = disposables;
    // Stream errors go to Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins as
    // OnErrorNotImplementedException rather than to this fragment.
    Disposable subscription = j2.a.c.a.a.e(presenter.genreType, presenter.genreType,
        "mGenreType.hide()")
        .l(AndroidSchedulers.mainThread()).subscribe(new GenreDataConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
    composite.b(subscription);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Detached from its old parent, because a view that still has a parent cannot be added to the
    // new container when onCreateView returns the cached root.
    ViewParent parent = rootView.getParent();
    if (parent != null) {
      ((ViewGroup) parent).removeView(rootView);
    }

    // Stops the spinner so that a refresh left running is not still showing when the view comes
    // back.
    mViewRefresh.setRefreshing(false);
    // clear disposes the data subscription but keeps the composite usable.
    disposables.clear();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Presenter cleanup waits until detach, matching the load that onAttach started.
    presenter.disposables.e();
  }
}
