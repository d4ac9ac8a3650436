package v3;

/**
 * Argument checks of the image-loading code.
 */
public final class MenuAreaClickListener {
    private MenuAreaClickListener() {
    }

    /** Returns {@code arg}, or throws a NullPointerException with {@code message} when it is null. */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
