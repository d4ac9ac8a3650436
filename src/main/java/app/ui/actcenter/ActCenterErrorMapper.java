/*
 * Forwards each input, cast to Throwable, to ActCenterBindRequestMapper.mapError and returns its
 * result.
 */
package app.ui.actcenter;

import xf.h_2;

public final class ActCenterErrorMapper implements h_2 {
    @Override
    public final Object apply(Object obj) {
        return ActCenterBindRequestMapper.mapError((Throwable) obj);
    }
}
