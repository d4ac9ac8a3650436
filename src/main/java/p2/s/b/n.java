package p2.s.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the older code's shrunk name: {@link #d} is
 * {@code checkNotNullExpressionValue}.
 */
public final class n {
    private n() {
    }

    /** Throws NullPointerException naming expression when value is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
