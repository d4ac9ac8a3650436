package app;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int status = EvbetorApp.status;
        // Only prints the trace; it neither rethrows nor chains another handler.
        throwable.printStackTrace();
    }
}
