package kotlin.text;

/**
 * The stdlib's JVM string helpers under their shrunk name: {@link #n} is {@code startsWith} and
 * {@link #i} is {@code isBlank}.
 */
public final class q_2 {
    private q_2() {
    }

    /** Whether text starts with prefix, ignoring case when ignoreCase is set. */
    public static boolean n(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Whether text is empty or only whitespace. */
    public static boolean i(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
