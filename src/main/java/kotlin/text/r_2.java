package kotlin.text;

/**
 * The stdlib's string comparison under its shrunk name: {@link #o} is
 * {@code equals(other, ignoreCase = true)}.
 */
public final class r_2 {
    private r_2() {
    }

    /** Whether both strings are equal ignoring case; two nulls are equal. */
    public static boolean o(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}
