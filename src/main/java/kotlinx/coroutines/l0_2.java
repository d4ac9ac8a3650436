package kotlinx.coroutines;

/** {@code Dispatchers} under its shrunk name: {@link #a} is {@code Dispatchers.Default}. */
public final class l0_2 {
    /** The shared pool for CPU-bound work. */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private l0_2() {
    }
}
