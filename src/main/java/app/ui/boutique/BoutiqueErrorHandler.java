/*
 * Maps a failure Throwable to a result chosen by mode: 0 uses BindRequestIdMapper.errorResult,
 * while any other mode builds a ComponentResource from an ErrorState.
 */
package app.ui.boutique;

import com.google.common.base.l_2;

import resource.ComponentResource;
import resource.ErrorState;

public final class BoutiqueErrorHandler implements xf.h_2 {
    public final int mode;

    public BoutiqueErrorHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object p0) {
        Throwable e = (Throwable) p0;
        // Any mode but 0, such as 1 or -1, takes the default branch.
        switch (mode) {
            case 0:
                return BindRequestIdMapper.errorResult(e);
            default:
                {
                    // Wraps the failure into an error resource carrying its code and description
                    int code = l_2.d(e, "it", e);
                    String desc = l_2.p("desc", e);
                    return new ComponentResource(new ErrorState(code, desc), null);
                }
        }
    }
}
