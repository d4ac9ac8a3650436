package app.ui.reader.endpage;

import functions.Consumer2;

/**
 * Adapts the end-page fetch error callback. The incoming value is cast to Throwable, so any other
 * type throws ClassCastException.
 */
public final class EndPageErrorHandler implements Consumer2 {
    @Override
    public final Object apply(Object obj) {
        return EndPageViewModel$fetchEndPageBook$disposable$1.b((Throwable) obj);
    }
}
