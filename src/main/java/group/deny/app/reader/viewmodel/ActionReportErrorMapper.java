/*
 * Casts each input to Throwable and returns TimeReportingViewModelActionReportDisposable2.b
 * applied to it; an input of any other type throws ClassCastException.
 */
package group.deny.app.reader.viewmodel;

import functions.Consumer2;

public final class ActionReportErrorMapper implements Consumer2 {
    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return TimeReportingViewModelActionReportDisposable2.b(th);
    }
}
