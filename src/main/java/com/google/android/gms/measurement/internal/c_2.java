package com.google.android.gms.measurement.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.qiyukf.unicorn.ui.viewholder.w_2;

import app.BaseActivity;
import me.PageDetail;

/**
 * Base of the app's user-action dialogs (UserActionDialog, ActionDetailType4Dialog). A subclass
 * inflates its views in {@link #c()}, handing the root to {@link #b(View)}, and sets its click
 * listeners in {@link #a()}; both run once, on the first {@link #setPage} or {@link #show()},
 * so a subclass's own constructor values are set by then. {@link #c} keeps the callback of the
 * cancel action and {@link #d} the listener of the main action.
 */
public abstract class c_2 extends Dialog implements app.view.manager.ActionDialog {

    /** The activity the dialog belongs to. */
    public final Object b;

    /** The activity as a context. */
    public final Context mContext;

    /** The callback of the cancel action. */
    public Object c;

    /** The listener of the main action. */
    public Object d;

    /** The page the dialog is shown for. */
    public String page;

    private boolean viewsBuilt;

    public c_2(BaseActivity activity) {
        super(activity);
        this.b = activity;
        this.mContext = activity;
    }

    public abstract void setCallback(w_2 listener);

    public abstract void setListener(w_2 listener);

    public abstract void setActionDetail(PageDetail detail);

    /** Sets the click listeners of the views built by {@link #c()}. */
    public abstract void a();

    /** Inflates the dialog's views and hands the root to {@link #b(View)}. */
    public abstract void c();

    /** Shows [view] as the whole dialog, on a transparent window. */
    public final void b(View view) {
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Records the page; the views are built on the first call. */
    public void setPage(String page) {
        this.page = page;
        buildViews();
    }

    @Override
    public void show() {
        buildViews();
        super.show();
    }

    private void buildViews() {
        if (!viewsBuilt) {
            viewsBuilt = true;
            c();
            a();
        }
    }
}
