/*
 * Turns a Throwable into a ComponentResource by handing it to the static toErrorResource helper of
 * the end-page fetch class.
 */
package app.ui.reader.endpage;

import functions.Consumer2;
import resource.ComponentResource;

public final class EndPageErrorHandler implements Consumer2<Throwable, ComponentResource<Object>> {
    @Override
    public final ComponentResource<Object> apply(Throwable obj) {
        return EndPageViewModelFetchEndPageBookDisposable1.toErrorResource(obj);
    }
}
