/*
 * Chapter-index screen for one book, identified by the book_id extra, with a download button tied
 * to a bound download service. onCreate builds the binding, binds the service, wires clicks and
 * pull-to-refresh to CatalogEventConsumer steps, and creates a CatalogViewModel that loads user
 * and book data. The activity renders the view model's chapter, subscription, book and discount
 * subjects on the main thread. refreshDownloadButton sets the button from the service's state, and
 * onDestroy stops the streams before unbinding.
 */
package app.ui.bookdetail.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import android.view.View;
import androidx.appcompat.app.ActionBar;

import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.service.BookDownloadService;
import com.evbetor.app.service.DownloadBinder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import connection.DownloadServiceConnection;

import app.binding.BookIndexBinding;

import app.BaseActivity;
import app.R;
import app.ui.bookdetail.BookDetailNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.b_2;
import io.reactivex.internal.operators.flowable.r_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.o0_2;
import io.reactivex.internal.operators.single.SingleToFlowable;

import java.util.ArrayList;

import app.bookstore.model.BookItem;

import reactive.BookRequests;
import reactive.RxRefresh;
import reactive.RxViews;

public class BookIndexActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public CatalogViewModel viewModel;
    public CatalogAdapter adapter;
    public int bookId;
    public BookItem book;
    public BookIndexBinding binding;
    public boolean loading = false;
    /**
     * Holds the subscriptions the activity owns; the view model holds its own work and stops it in
     * dispose.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as null; refreshDownloadButton and BookIndexDialogClickListener dereference it
     * without a check, so they must run only after it is set.
     */
    public DownloadBinder downloadBinder = null;
    public final DownloadServiceConnection downloadConnection = new DownloadServiceConnection(this, 3);
    /**
     * Type 1 makes the navigator call refreshDownloadButton on this activity for each download
     * event.
     */
    public final BookDetailNavigator indexNavigator = new BookDetailNavigator(this, 1);

    public static void refreshDownloadButton(BookIndexActivity bookIndexActivity) {
        int state;
        DownloadBinder downloadBinder = bookIndexActivity.downloadBinder;
        int bookId = bookIndexActivity.bookId;
        BookDownloadService bookDownloadService = downloadBinder.service;
        // The service tracks a single bookId; while it works on a different book, the state is
        // taken as 4, which falls through to the idle branch.
        if (bookId == bookDownloadService.bookId) {
            state = bookDownloadService.downloadState;
        } else {
            state = 4;
        }
        // Only state 1 counts as downloading: the group is disabled, the label changes and the
        // progress bar shows. Every other state re-enables the group with the plain label.
        if (state == 1) {
            bookIndexActivity.binding.bookIndexDownloadGroup.setEnabled(false);
            bookIndexActivity.binding.bookIndexDownload.setText(bookIndexActivity.getString(R.string.downloading));
            bookIndexActivity.binding.bookIndexDownloadProgress.setVisibility(View.VISIBLE);
            return;
        }
        bookIndexActivity.binding.bookIndexDownloadGroup.setEnabled(true);
        bookIndexActivity.binding.bookIndexDownload.setText(bookIndexActivity.getString(R.string.download));
        bookIndexActivity.binding.bookIndexDownloadProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((this.binding = BookIndexBinding.bind(getLayoutInflater().inflate(R.layout.activity_book_index, null, false))).rootView);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        bindService(new Intent(this, BookDownloadService.class), this.downloadConnection, 1);
        // -1 marks a missing extra; onResume then skips the subscription request, although the
        // view model is still built with -1.
        this.bookId = getIntent().getIntExtra("book_id", -1);
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(getString(R.string.title_directory));
        // The refresh spinner starts on, and the download group stays disabled until a later
        // update re-enables it.
        this.binding.bookDetailRefresh.setRefreshing(true);
        this.binding.bookIndexDownloadGroup.setEnabled(false);
        new l_2(RxViews.clicks(this.binding.bookIndexSort).d(AndroidSchedulers.mainThread()), new CatalogEventConsumer(this, 1), b_2.d, b_2.c).f();
        new l_2(new o0_2(RxViews.clicks(this.binding.bookIndexDownloadGroup).d(AndroidSchedulers.mainThread()), new CatalogEventConsumer(this, 3), 1), new CatalogEventConsumer(this, 4), b_2.d, b_2.c).f();
        // Pull-to-refresh gestures go to CatalogEventConsumer 0.
        this.disposables.addAll(new l_2(RxRefresh.refreshes(this.binding.bookDetailRefresh), new CatalogEventConsumer(this, 0), b_2.d, b_2.c).f());
        CatalogAdapter catalogAdapter = new CatalogAdapter(this, new ArrayList<>());
        this.adapter = catalogAdapter;
        this.binding.bookIndexList.setAdapter(catalogAdapter);
        // bookId must already be read at this point, because the view model captures it at
        // construction.
        CatalogViewModel catalogViewModel = new CatalogViewModel(this.bookId, RepositoryProvider.provideUserRepository(), RepositoryProvider.provideBookshelfRepository());
        this.viewModel = catalogViewModel;
        // User updates pass through two view-model steps and are then subscribed; registering with
        // addDisposable lets viewModel.dispose in onDestroy stop them.
        catalogViewModel.addDisposable(new r_2(new r_2(catalogViewModel.userRepository.observeUser(), new CatalogFunctionConsumer(6, new CatalogViewModel$observerUser$disposable$1(catalogViewModel)), b_2.d, b_2.c), new CatalogFunctionConsumer(7, new CatalogViewModel$observerUser$disposable$2(catalogViewModel)), b_2.d, b_2.c).f());
        // The book request runs view-model steps 8 and 9 on the single before it is turned into a
        // flowable below.
        io.reactivex.internal.operators.single.e_2 bookSingle = new io.reactivex.internal.operators.single.e_2(new io.reactivex.internal.operators.single.d_2(BookRequests.fetchBook(catalogViewModel.bookRepository, catalogViewModel.bookId), new CatalogFunctionConsumer(8, new CatalogViewModel$observerBook$disposable$1(catalogViewModel)), 1), new CatalogFunctionConsumer(9, new CatalogViewModel$observerBook$disposable$2(catalogViewModel)), 0);
        // Converts the single into a flowable, fusing it when possible
        sf.e_2 bookFlowable = (Object) bookSingle instanceof zf.b_2 ? ((zf.b_2) (Object) bookSingle).b() : sf.e_2.wrap(new SingleToFlowable(bookSingle));
        catalogViewModel.addDisposable(bookFlowable.c(new CatalogFunctionConsumer(10, new CatalogViewModel$observerBook$disposable$3(catalogViewModel))).f());
        // The chapter subject is observed on the main thread, passed through consumers 5 and 6,
        // and delivered to consumer 7.
        this.disposables.add(new l_2(new l_2(com.google.common.base.l_2.j(this.viewModel.chapterSubject, this.viewModel.chapterSubject, "hide(...)").d(AndroidSchedulers.mainThread()), new CatalogEventConsumer(this, 5), b_2.d, b_2.c), new CatalogEventConsumer(this, 6), b_2.d, b_2.c).g(new CatalogEventConsumer(this, 7), b_2.e, b_2.d));
        // The subscription, book and discount subjects each go to their own CatalogEventConsumer
        // on the main thread.
        this.disposables.add(new l_2(com.google.common.base.l_2.j(this.viewModel.subscriptionSubject, this.viewModel.subscriptionSubject, "hide(...)").d(AndroidSchedulers.mainThread()), new CatalogEventConsumer(this, 8), b_2.d, b_2.c).f());
        this.disposables.add(new l_2(com.google.common.base.l_2.j(this.viewModel.bookSubject, this.viewModel.bookSubject, "hide(...)").d(AndroidSchedulers.mainThread()), new CatalogEventConsumer(this, 9), b_2.d, b_2.c).f());
        this.disposables.add(new l_2(com.google.common.base.l_2.j(this.viewModel.discountSubject, this.viewModel.discountSubject, "hide(...)").d(AndroidSchedulers.mainThread()), new CatalogEventConsumer(this, 2), b_2.d, b_2.c).f());
        this.binding.bookIndexList.setOnItemClickListener(new BookItemClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Streams stop before the download listener is removed and the service unbound. The
        // listener is removed only if downloadBinder has been delivered.
        this.viewModel.dispose();
        this.disposables.clear();
        if (this.downloadBinder != null) {
            this.downloadBinder.unregisterListener(this.bookId, this.indexNavigator);
        }
        unbindService(this.downloadConnection);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow acts as back; super and menu tracking still run after it.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
        return onOptionsItemSelected;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Subscription ids are requested again on every resume while a book id is known, and the
        // result reaches the view model through step 3.
        if (this.bookId != -1) {
            CatalogViewModel catalogViewModel = this.viewModel;
            catalogViewModel.addDisposable(new io.reactivex.internal.operators.single.d_2(catalogViewModel.bookRepository.getSubscriptionIds(catalogViewModel.bookId), new CatalogFunctionConsumer(3, new CatalogViewModel$requestSubscriptionIds$disposable$1(catalogViewModel)), 1).f());
        }
    }
}
