package app.ui.bookdetail;

import app.BaseActivity;
import app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.service.DownloadListener;

/**
 * Type 0 refreshes a BookDetailActivity, any other type a BookIndexActivity; the activity must be
 * of the matching class or the cast throws.
 */
public final class BookDetailNavigator implements DownloadListener {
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

    /** Each step of a running download refreshes the download button. */
    @Override
    public void processDownLoading() {
        dispatch();
    }

    /** The end of a download, whichever way it ended, refreshes the download button. */
    @Override
    public void processDownLoad(boolean success) {
        dispatch();
    }
}
