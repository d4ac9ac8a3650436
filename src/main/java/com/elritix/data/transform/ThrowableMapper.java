/*
 * Maps a Throwable with one of three refresh-balance helpers chosen by kind, always passing the
 * stored source along with it.
 */
package com.elritix.data.transform;

import xf.Consumer2;

public final class ThrowableMapper implements Consumer2 {
    public final int kind;
    public final Object source;

    /**
     * The constructor takes the source before the kind, unlike the other adapters.
     */
    public ThrowableMapper(Object src, int kind) {
        this.kind = kind;
        this.source = src;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return ApiTransform$flowableRefreshBalance$1$1.a(source,(Throwable) p0);
            case 1:
                return ApiTransform$observableRefreshBalance$1$1.c(source,(Throwable) p0);
            default:
                return ApiTransform$singleRefreshBalance$1$1.c(source,(Throwable) p0);
        }
    }
}
