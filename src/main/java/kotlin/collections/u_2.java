package kotlin.collections;

import java.util.List;

/**
 * The stdlib's array helpers under their shrunk name: {@link #r} is {@code IntArray.asList()}.
 */
public final class u_2 {
    private u_2() {
    }

    /** A list view of the array: it reads through to the array and cannot change its size. */
    public static List<Integer> r(int[] array) {
        return ArraysKt.asList(array);
    }
}
