package kotlin.collections;

import java.util.List;

/**
 * The stdlib's collection helpers under their shrunk name: {@link #B} is {@code toList()}.
 */
public final class h0 {
    private h0() {
    }

    /** A new read-only list with the elements in iteration order. */
    public static <T> List<T> B(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
