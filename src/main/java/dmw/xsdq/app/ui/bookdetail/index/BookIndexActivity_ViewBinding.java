/*
 * Binds BookIndexActivity's toolbar, refresh layout, chapter list, sort controls, download
 * controls and book-info views from a root view, and clears them again on unbind. The one-argument
 * constructor roots the binding at the window's decor view, so it must run after the activity's
 * content view is set. The stored activity reference is the only state. unbind uses it once and
 * throws on any later call.
 */
package dmw.xsdq.app.ui.bookdetail.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class BookIndexActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, then null; that null is what marks the
     * binding as cleared.
     */
    private BookIndexActivity target;

    public BookIndexActivity_ViewBinding(BookIndexActivity target) {
        // The decor view holds the whole window hierarchy, so every id in the activity's layout
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public BookIndexActivity_ViewBinding(BookIndexActivity target, View source) {
        this.target = target;
        target.mToolbar = c.a(c.b(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRefreshLayout = c.a(c.b(source, R.id.book_detail_refresh, "field 'mRefreshLayout'"), R.id.book_detail_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mIndexList = c.a(c.b(source, R.id.book_index_list, "field 'mIndexList'"), R.id.book_index_list, "field 'mIndexList'", ListView.class);
        // mSortView and mDownloadViewGroup take c.b's result directly, without a class argument,
        // unlike the typed fields around them.
        target.mSortView = c.b(source, R.id.book_index_sort, "field 'mSortView'");
        target.mTvSortView = c.a(c.b(source, R.id.book_index_sort_text, "field 'mTvSortView'"), R.id.book_index_sort_text, "field 'mTvSortView'", TextView.class);
        target.mImgSortView = c.a(c.b(source, R.id.book_index_sort_img, "field 'mImgSortView'"), R.id.book_index_sort_img, "field 'mImgSortView'", ImageView.class);
        target.mDownloadView = c.a(c.b(source, R.id.book_index_download, "field 'mDownloadView'"), R.id.book_index_download, "field 'mDownloadView'", TextView.class);
        target.mDownloadViewGroup = c.b(source, R.id.book_index_download_group, "field 'mDownloadViewGroup'");

        // Book name, subclass name, chapter count and download progress views, bound after the
        // list and download controls above.
        target.mReaderBookName = c.a(c.b(source, R.id.book_index_book_name, "field 'mReaderBookName'"), R.id.book_index_book_name, "field 'mReaderBookName'", TextView.class);
        target.mReaderBookType = c.a(c.b(source, R.id.book_index_subclass_name, "field 'mReaderBookType'"), R.id.book_index_subclass_name, "field 'mReaderBookType'", TextView.class);
        target.mReaderBooChapters = c.a(c.b(source, R.id.book_index_chapter_count, "field 'mReaderBooChapters'"), R.id.book_index_chapter_count, "field 'mReaderBooChapters'", TextView.class);
        target.mDownloadProgress = c.a(c.b(source, R.id.book_index_download_progress, "field 'mDownloadProgress'"), R.id.book_index_download_progress, "field 'mDownloadProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BookIndexActivity target = this.target;
        // A second unbind fails fast here instead of nulling fields on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        // Nulls all twelve fields the constructor set, so the activity holds no views after
        // unbind; a binding added to the constructor needs a matching line here.
        target.mToolbar = null;
        target.mRefreshLayout = null;
        target.mIndexList = null;
        target.mSortView = null;
        target.mTvSortView = null;
        target.mImgSortView = null;
        target.mDownloadView = null;
        target.mDownloadViewGroup = null;
        target.mReaderBookName = null;
        target.mReaderBookType = null;
        target.mReaderBooChapters = null;
        target.mDownloadProgress = null;
    }

}
