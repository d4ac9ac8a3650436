/*
 * At construction, wires actionSubject into a chain of three wrapped stages, each built around a
 * FunctionAdapter tagged 1, 2 or 3, and subscribes to the chain at once. saveReadingTime hands its
 * arguments and this model to a new task object on each call.
 */
package group.deny.app.reader.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.v_2;
import com.evbetor.app.injection.RepositoryProvider;
import com.elritix.common.transform.RxHelper;
import com.elritix.data.BookDataRepository;

import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.o0_2;
import io.reactivex.internal.operators.observable.s_2;
import io.reactivex.subjects.f;

import kotlinx.coroutines.b0_2;

/**
 * Actions sent to actionSubject are processed for as long as this model lives. Clearing happens in
 * onCleared().
 */
public final class TimeReportingViewModel extends ViewModel {
    public final BookDataRepository repository;
    public final f actionSubject;
    public final MutableLiveData readingTimeLiveData;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public TimeReportingViewModel() {
        BookDataRepository bookshelfRepository = RepositoryProvider.provideBookshelfRepository();
        this.repository = bookshelfRepository;
        // Created with no initial value, so observers receive nothing until a value is set.
        MutableLiveData readingTime = new MutableLiveData();
        this.readingTimeLiveData = readingTime;
        f subject = RxHelper.createSubject("create(...)");
        this.actionSubject = subject;
        io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
        this.disposables = disposables;
        FunctionAdapter ac = new FunctionAdapter(1, TimeReportingViewModel$actionReport$disposable$1.INSTANCE);
        // Each stage takes the previous one as its source: first the subject, then this stage with
        // adapter 1, then s_2 with adapter 2, then l_2 with adapter 3. The subject therefore has
        // to exist first.
        o0_2 mappedObservable = new o0_2(subject, ac, 1);
        // Adapters 2 and 3 receive this model, while adapter 1 uses a shared INSTANCE, so only the
        // later stages are tied to a particular model.
        FunctionAdapter d = new FunctionAdapter(2, new TimeReportingViewModel$actionReport$disposable$2(this));
        s_2 chainedObservable = new s_2(mappedObservable, d, 0);
        FunctionAdapter ac2 = new FunctionAdapter(3, new TimeReportingViewModel$actionReport$disposable$3(this));
        v_2 errorConsumer = io.reactivex.internal.functions.b_2.d;
        io.reactivex.internal.functions.a_2 actionConsumer = io.reactivex.internal.functions.b_2.c;
        l_2 observable = new l_2(chainedObservable, ac2, errorConsumer, actionConsumer);
        // The subscription starts inside the constructor. Adding it to disposables is what lets
        // onCleared() end it.
        disposables.add(observable.f());

    }

    @Override
    public final void onCleared() {
        // Uses clear() rather than dispose(): the subscription made in the constructor ends, but
        // the container would still accept new ones.
        this.disposables.clear();
    }

    public final void saveReadingTime(int time, boolean flag) {
        // Each call builds a new TimeReportingViewModel$saveReadingTime$1 from this model, the
        // time and the flag, and passes it to b0_2.o. Two calls make two objects, and neither is
        // kept in a field.
        b0_2.o(f0_2.g(this), null, null, new TimeReportingViewModel$saveReadingTime$1(this, time, flag, null), 3);
    }
}
