package kotlin.collections;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The stdlib's map builders under their shrunk name: {@link #f} is {@code linkedMapOf}.
 */
public final class p0_2 {
    private p0_2() {
    }

    /** A LinkedHashMap of the given pairs, in their order; a later pair with the same key wins. */
    public static <K, V> LinkedHashMap<K, V> f(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
