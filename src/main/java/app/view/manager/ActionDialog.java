package app.view.manager;

import com.qiyukf.unicorn.ui.viewholder.w_2;

import me.PageDetail;

/**
 * A user-action dialog as BaseActivity drives it, whether a plain Dialog or a DialogFragment:
 * the page it is shown for, the action detail it shows, the cancel callback, the main-action
 * listener, and show/dismiss.
 */
public interface ActionDialog {

    void setPage(String page);

    void setActionDetail(PageDetail detail);

    /** The callback of the cancel action. */
    void setCallback(w_2 callback);

    /** The listener of the main action. */
    void setListener(w_2 listener);

    /** The listener of the main action, under the name BaseActivity uses. */
    default void setCallbackListener(w_2 listener) {
        setListener(listener);
    }

    void setCanceledOnTouchOutside(boolean cancel);

    void show();

    void dismiss();
}
