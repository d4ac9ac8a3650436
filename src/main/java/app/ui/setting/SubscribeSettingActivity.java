/*
 * onCreate builds the adapter with an empty disabled set, the status layout and a
 * SubscribeViewModel over the provided repository, then subscribes to the view model's subject
 * with MainScheduler and SubscribeResultConsumer instances in modes 1 and 2. onResume asks the
 * repository for the auto subscribe books and registers that load with the view model, which
 * onPause clears. The onCreate subscription sits in this screen's own disposables instead, so only
 * onDestroy ends it.
 */
package app.ui.setting;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AutoSubscribeBinding;

import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.widget.StatusLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.BaseActivity;
import app.R;
import app.ui.readlog.ReadLogTaskHandler;

import io.reactivex.internal.operators.flowable.o0_2;
import io.reactivex.internal.operators.flowable.w_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import rxui.MainScheduler;

/**
 * Lists the books with auto subscribe. The list is loaded again on every resume, and the load is
 * dropped on pause; the screen keeps observing the list until it is destroyed.
 */
public class SubscribeSettingActivity extends BaseActivity {

	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	public AutoSubscribeBinding binding;
	public StatusLayoutHelper stateLayout;

	public SubscribeViewModel viewModel;

	public AutoSubscribeAdapter adapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated without a parent; setContentView attaches the root.
		AutoSubscribeBinding inflate = AutoSubscribeBinding.bind(getLayoutInflater().inflate(R.layout.subscribe_setting_act, null, false));
		binding = inflate;
		setContentView(inflate.root);

		viewModel = new SubscribeViewModel(RepositoryProvider.provideRepository());

		inflate.toolbar.setTitle(R.string.auto_subscribe_setting);
		setSupportActionBar(inflate.toolbar);
		ActionBar actionBar = getSupportActionBar();
		// Fails fast when the theme gives no action bar, before the up arrow is enabled.
		Objects.requireNonNull(actionBar);
		actionBar.setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		AutoSubscribeAdapter adapter = new AutoSubscribeAdapter(R.layout.auto_subscribe_item, new ArrayList<>());
		// convert reads this set, so it must exist before the list binds; an empty set means every
		// switch starts on.
		adapter.disabledIds = new HashSet<>();
		this.adapter = adapter;

		StatusLayoutHelper stateHelper = new StatusLayoutHelper(inflate.status);
		stateHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.empty_text_no_auto_subscribe));
		stateHelper.showErrorWithRetry(getString(R.string.state_error), view -> {

		});
		stateLayout = stateHelper;

		inflate.autoSubscribeList.setLayoutManager(layoutManager);
		inflate.autoSubscribeList.setHasFixedSize(true);
		inflate.autoSubscribeList.setAdapter(this.adapter);

		// The mode 0 instance links rows to this activity: the switch listener reads its activity
		// field to reach the adapter and the view model.
		adapter.activityCallback = new SubscribeResultConsumer(this, 0);
		io.reactivex.subjects.c_2 rxComponent = viewModel.subject;

		io.reactivex.internal.operators.observable.e_2 dataReceiver = com.google.common.base.l_2.j(rxComponent, rxComponent, "hide(...)")
				.d(MainScheduler.get());
		SubscribeResultConsumer consumerAdapter = new SubscribeResultConsumer(this, 1);

		io.reactivex.internal.functions.a_2 onNextAction = io.reactivex.internal.functions.b_2.d;
		io.reactivex.internal.functions.a_2 onCompleteAction = io.reactivex.internal.functions.b_2.c;

		io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.observable.l_2(dataReceiver, onNextAction, consumerAdapter, onCompleteAction)
				.g(new SubscribeResultConsumer(this, 2), io.reactivex.internal.functions.b_2.e, onNextAction);

		// Kept in the disposables so onDestroy can drop it along with the rest.
		disposables.add(disposable);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// clear disposes the onCreate subscription, so no result reaches this destroyed screen.
		disposables.clear();
		binding = null;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate acts as back; the item still goes to super and to
		// analytics.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		boolean menuItem = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return menuItem;
	}

	@Override
	public final void onPause() {
		super.onPause();
		viewModel.clearDisposables();
	}

	@Override
	public final void onResume() {
		super.onResume();

		SubscribeViewModel subscribeViewModel = viewModel;

		o0_2 books = subscribeViewModel.repository.getAutoSubscribeBooks();

		ArrayList emptyList = new ArrayList<>();
		w_2 booksSingle = new w_2(books, emptyList);

		ReadLogTaskHandler readLogTaskHandler = new ReadLogTaskHandler(8);
		io.reactivex.internal.operators.single.i_2 fallbackSingle = new io.reactivex.internal.operators.single.i_2(booksSingle, readLogTaskHandler, null);

		kotlin.jvm.functions.Function1 onBooksLoaded = new SubscribeViewModelGetAutoSubscribeDisposable2(
				subscribeViewModel
		);
		FunctionConsumer booksConsumer = new FunctionConsumer(10, onBooksLoaded);
		io.reactivex.disposables.Disposable autoSubscribeDisposable = new io.reactivex.internal.operators.single.d_2(fallbackSingle, booksConsumer, 1).f();

		// Held by the view model rather than by disposables, so onPause can cancel this load
		// without ending the onCreate subscription.
		subscribeViewModel.addDisposable(autoSubscribeDisposable);
	}
}
