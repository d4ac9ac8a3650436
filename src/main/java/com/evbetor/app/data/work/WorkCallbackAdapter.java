/*
 * Lets one object serve as an RxJava Consumer, Function or Predicate, passing the stored Kotlin
 * function and the incoming value to a helper of one of several workers. Each interface method
 * reads its own set of kind numbers, so the same kind can route differently depending on which
 * interface the object is called through.
 */
package com.evbetor.app.data.work;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class WorkCallbackAdapter implements Consumer, Function, Predicate {
    public final int kind;
    public final Function1 action;

    public WorkCallbackAdapter(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void accept(Object value) {
        // Kinds 0, 2, 5 and 8 each pick a worker helper; any other kind, including 1, 3 and 4,
        // falls through to the splash worker's accept.
        switch (this.kind) {
            case 0:
                AsyncUserPreferenceWorker$doWork$2.callFunction(this.action, value);
                return;
            case 2:
                BookHistoryPullWorker$doWork$2.callFunction(this.action, value);
                return;
            case 5:
                BookHistoryPushWorker$doWork$2.callFunction(this.action, value);
                return;
            case 8:
                BookshelfPullWorker$doWork$2.invokeConsumer(this.action, value);
                return;
            default:
                SplashActWorker$doWork$2.accept(this.action, value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // Kind 1 maps through the pull worker's mapper and kind 4 through its other function;
        // every other kind, such as 0 or 2, uses the bookshelf worker's mapper.
        int i = this.kind;
        if (i == 1) {
            return BookHistoryPullWorker$doWork$2.invokeMapper(this.action, value);
        }
        if (i == 4) {
            return BookHistoryPullWorker$doWork$2.invokeFunction(this.action, value);
        }
        return BookshelfPullWorker$doWork$2.invokeMapper(this.action, value);
    }

    @Override
    public boolean test(Object value) {
        // Only kind 3 tests with the pull worker's predicate; all other kinds use the bookshelf
        // worker's predicate.
        int i = this.kind;
        return i != 3 ? BookshelfPullWorker$doWork$2.invokePredicate(this.action, value) : BookHistoryPullWorker$doWork$2.invokePredicate(this.action, value);
    }
}
