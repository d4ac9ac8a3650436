package comparison;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's {@code compareValues} for Java callers: nulls sort first, else natural order. */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
