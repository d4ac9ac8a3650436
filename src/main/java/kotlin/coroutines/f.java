package kotlin.coroutines;

/**
 * The coroutine context helper under its shrunk name: {@link #c} is {@code context + other}.
 */
public final class f {
    private f() {
    }

    /** The two contexts joined; elements of other replace those of context with the same key. */
    public static CoroutineContext c(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
