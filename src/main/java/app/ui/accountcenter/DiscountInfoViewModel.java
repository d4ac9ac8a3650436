/*
 * A view model that reaches the user repository and builds two reactive pipelines in
 * observeActions. One takes the repository's discount-info stream and passes each item to a
 * handler holding this model; the other takes values pushed into updateSubject and, after a step
 * timed at 250 ms, passes them to a second handler holding this model. Each subscription is
 * registered with addDisposable, so clear() or release() ends both. Each call to observeActions
 * adds two new subscriptions.
 */
package app.ui.accountcenter;

import com.google.common.base.l_2;
import com.evbetor.app.injection.RepositoryProvider;
import com.elritix.common.transform.RxHelper;
import com.elritix.data.UserDataRepository;

import app.ui.DisposableOwner;

import io.reactivex.internal.operators.flowable.q0;
import io.reactivex.internal.operators.flowable.r_2;
import io.reactivex.internal.operators.observable.e0_2;
import io.reactivex.internal.operators.observable.o0_2;

import java.util.concurrent.TimeUnit;

public final class DiscountInfoViewModel extends DisposableOwner {
    public final io.reactivex.subjects.c_2 requestSubject;
    public final UserDataRepository repository;
    public final io.reactivex.subjects.f updateSubject;

    public DiscountInfoViewModel() {
        super(0);
        this.repository = RepositoryProvider.provideUserRepository();
        // Both subjects are created in the constructor, so observers can subscribe to them before
        // observeActions runs.
        this.requestSubject = l_2.l("create(...)");
        this.updateSubject = RxHelper.createSubject("create(...)");
    }

    /** The discount info of the signed-in user: the latest one, replayed to each new observer. */
    public final io.reactivex.subjects.c_2<model.DiscountInfo> getDiscountInfoSubject() {
        return this.requestSubject;
    }

    /** Ends both pipelines of observeActions. */
    public final void clear() {
        dispose();
    }

    /** As {@link #clear()}: the screen calls it when it is detached. */
    public final void release() {
        dispose();
    }

    public final void observeActions() {
        io.reactivex.Flowable requestSource = this.repository.getUserDiscountInfo();
        // The handler holds this model, and adapter case 23 wraps it as the per-item consumer of
        // the repository stream.
        DiscountInfoViewModel$requestAction$disposable$1 requestType = new DiscountInfoViewModel$requestAction$disposable$1(this);
        ConsumerAdapter requestAdapter = new ConsumerAdapter(23, requestType);
        io.reactivex.internal.functions.a_2 handler = io.reactivex.internal.functions.b_2.d;
        io.reactivex.internal.functions.a_2 requestHandler = io.reactivex.internal.functions.b_2.c;
        // Registering the disposable lets dispose() cancel the repository subscription.
        this.addDisposable(new r_2(requestSource, requestAdapter, handler, requestHandler).f());

        // The update handler is a shared singleton holding no model, unlike the request and
        // refresh handlers.
        DiscountInfoViewModel$updateAction$disposable$1 updateType = DiscountInfoViewModel$updateAction$disposable$1.INSTANCE;
        ConsumerAdapter updateAdapter = new ConsumerAdapter(24, updateType);
        io.reactivex.subjects.f updateSubject = this.updateSubject;
        // Values from updateSubject pass through adapter case 24, then a step timed at 250
        // milliseconds, before reaching the refresh handler.
        e0_2 updateSource = new o0_2(updateSubject, updateAdapter, 1).j(250L, TimeUnit.MILLISECONDS);

        DiscountInfoViewModel$updateAction$disposable$2 refreshType = new DiscountInfoViewModel$updateAction$disposable$2(this);
        ConsumerAdapter refreshAdapter = new ConsumerAdapter(25, refreshType);
        // The refresh handler holds this model; its subscription is registered like the first, so
        // the same dispose() ends it.
        this.addDisposable(new io.reactivex.internal.operators.observable.r_2(updateSource, refreshAdapter).f());
    }
}
