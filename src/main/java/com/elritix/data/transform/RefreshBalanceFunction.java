/*
 * Dual Consumer/Consumer2 adapter in which kind picks which refresh-balance helper receives the
 * wrapped function and argument. accept sends kind 0 to the flowable helper, kind 2 to the
 * observable helper and every other kind to the single helper. apply handles kinds 1, 3 and 5
 * through those helpers and all other kinds through RxHelper.invokeChecked.
 */
package com.elritix.data.transform;

import kotlin.jvm.functions.Function1;

import sf.BookIndexResult;

import io.reactivex.functions.Consumer;
import xf.Consumer2;

import com.elritix.common.transform.RxHelper;

public final class RefreshBalanceFunction implements Consumer, Consumer2 {
    public final int kind;

    public final Function1 function;

    public RefreshBalanceFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object p0) {
        // Kinds that apply handles, such as 1, 3 or 5, all land in the single branch here.
        switch (kind) {
            case 0:
                ApiTransform$flowableRefreshBalance$1$1.b(function,p0);
                break;
            case 2:
                ApiTransform$observableRefreshBalance$1$1.a(function,p0);
                break;
            default:
                ApiTransform$singleRefreshBalance$1$1.a(function,p0);
        }
    }

    @Override
    public Object apply(Object p0) {
        // Kinds 0, 2 and 4 fall to the default here, as does 6, and both make the same call with a
        // BookIndexResult cast.
        switch (kind) {
            case 1:
                return ApiTransform$flowableRefreshBalance$1$1.c(function,p0);
            case 3:
                return ApiTransform$observableRefreshBalance$1$1.b(function,p0);
            case 5:
                return ApiTransform$singleRefreshBalance$1$1.b(function,p0);
            case 6:
                return (BookIndexResult)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            default:
                return (BookIndexResult)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
        }
    }
}
