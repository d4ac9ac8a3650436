/*
 * Stand-in for the Google Mobile Ads SDK's event report task (ads are a host that can't run here):
 * hands the event to the reporter, which sends it nowhere.
 */
package b6;

import android.util.Pair;

import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.x10;

public final class ReportRunnable implements Runnable {
    private final c20 reporter;
    private final x10 source;
    private final String event;
    private final Pair<?, ?>[] params;

    public ReportRunnable(c20 reporter, x10 source, String event, Pair<?, ?>[] params, int kind) {
        this.reporter = reporter;
        this.source = source;
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
        if (reporter != null) {
            reporter.a(source, event, params);
        }
    }
}
