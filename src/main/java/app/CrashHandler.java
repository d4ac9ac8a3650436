package app;

import android.os.Looper;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = prior(Thread.getDefaultUncaughtExceptionHandler());

    /** An earlier CrashHandler (a host that creates the app again) stands for the handler it passes to. */
    private static Thread.UncaughtExceptionHandler prior(Thread.UncaughtExceptionHandler handler) {
        return handler instanceof CrashHandler ? ((CrashHandler) handler).previous : handler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int status = EvbetorApp.status;
        // Prints the trace. The main thread's crash then passes to the prior handler (the
        // system's, which ends the app), as without its looper the app would hang; another
        // thread's crash is only printed.
        throwable.printStackTrace();
        if (previous != null && thread == Looper.getMainLooper().getThread()) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
