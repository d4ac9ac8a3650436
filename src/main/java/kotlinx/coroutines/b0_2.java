package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine builders under their shrunk name: {@link #a} is {@code CoroutineScope(context)},
 * {@link #c} is {@code SupervisorJob()} and {@link #o} is {@code launch} with default arguments.
 */
public final class b0_2 {
    private b0_2() {
    }

    /** A scope over {@code context}, given a Job when the context has none. */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** A new supervisor job with no parent. */
    public static Job c() {
        return SupervisorKt.SupervisorJob(null);
    }

    /**
     * {@code scope.launch(context, start, block)}; bit 1 of {@code defaults} takes the empty
     * context and bit 2 the default start in place of the values passed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job o(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2 block, int defaults) {
        CoroutineContext launchContext =
                (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart =
                (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }
}
