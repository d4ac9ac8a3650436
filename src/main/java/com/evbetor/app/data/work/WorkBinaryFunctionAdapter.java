/*
 * Joins two BookReportInfo values for an RxJava BiFunction stage. Kind 0 sends them to the pull
 * worker's combine and any other kind to the push worker's combine, and the call returns whatever
 * that combine returns.
 */
package com.evbetor.app.data.work;

import app.bookstore.model.BookReportInfo;

import io.reactivex.functions.BiFunction;

public final class WorkBinaryFunctionAdapter implements BiFunction {
    public final int kind;

    public WorkBinaryFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int i = this.kind;
        BookReportInfo bookReportInfo = (BookReportInfo) first;
        BookReportInfo bookReportInfo2 = (BookReportInfo) second;
        if (i != 0) {
            return BookHistoryPushWorker$doWork$2.combine(bookReportInfo, bookReportInfo2);
        }
        return BookHistoryPullWorker$doWork$2.combine(bookReportInfo, bookReportInfo2);
    }
}
