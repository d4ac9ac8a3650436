package app.ui.bookdetail;

import app.BaseActivity;
import app.ui.bookdetail.index.BookIndexActivity;

/**
 * Type 0 refreshes a BookDetailActivity, any other type a BookIndexActivity; the activity must be
 * of the matching class or the cast throws.
 */
public final class BookDetailNavigator {
    public final int type;
    public final BaseActivity activity;

    public BookDetailNavigator(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    public final void dispatch() {
        switch (this.type) {
            case 0:
                BookDetailActivity.updateDownloadState((BookDetailActivity) this.activity);
                return;
            default:
                BookIndexActivity.refreshDownloadButton((BookIndexActivity) this.activity);
                return;
        }
    }
}
