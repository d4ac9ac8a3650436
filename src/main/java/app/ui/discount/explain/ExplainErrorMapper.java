/*
 * Casts the incoming error to Throwable and hands it to a helper on the explain view model's
 * observer class, returning that helper's result.
 */
package app.ui.discount.explain;

import functions.Consumer2;

public final class ExplainErrorMapper implements Consumer2 {
    @Override
    public final Object apply(Object obj) {
        return DiscountExplainViewModel$observerData$disposable$1.b((Throwable) obj);
    }
}
