/*
 * Adapter that serves either as a Consumer through accept or as a Consumer2 through apply, with
 * kind deciding what happens to the single argument. accept passes the wrapped function and
 * argument to one of three search helpers, and apply runs the function through
 * RxHelper.invokeChecked and casts the result.
 */
package com.elritix.data.search;

import com.elritix.common.transform.RxHelper;

import app.bookstore.model.SearchPage;

import java.util.List;

import kotlin.jvm.functions.Function1;

import book.model.SearchFilter;

import io.reactivex.functions.Consumer;
import xf.Consumer2;

public final class SearchConsumer implements Consumer, Consumer2 {

    /**
     * The same value is read by both methods, so kind 3 given to accept falls to the placeholder
     * helper, and kind 0 given to apply takes the SearchFilter branch.
     */
    public final int kind;

    public final Function1 function;

    public SearchConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }


    @Override
    public void accept(Object p0) {
        switch (kind) {
            case 0:
                SearchDataRepository$searchHotWord$1.a(function,p0);
                break;
            case 1:
                SearchDataRepository$searchHotWordNew$1.a(function,p0);
                break;
            default:
                SearchDataRepository$searchPlaceholderList$1.a(function,p0);
        }
    }

    @Override
    public Object apply(Object p0) {
        // Every branch makes the same call; only the cast differs. The result must be a List for
        // 7, a SearchFilter for 2 or any kind above 8, and a SearchPage otherwise, or a
        // ClassCastException is thrown.
        switch (kind) {
            case 3:
                return (SearchPage)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            case 4:
                return (SearchPage)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            case 5:
                return (SearchPage)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            case 6:
                return (SearchPage)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            case 7:
                return (List)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            case 8:
                return (SearchPage)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
            default:
                return (SearchFilter)RxHelper.invokeChecked(function,"$tmp0",p0,"p0",p0);
        }
    }
}
