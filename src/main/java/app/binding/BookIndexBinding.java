/*
 * Holds direct references to the views of the book index screen, so callers read fields instead of
 * searching the view tree again. The static bind method looks up each required child of the given
 * root in a fixed order. At the first child that is absent, it stops and throws a
 * NullPointerException naming that id. Otherwise it passes every found view to the constructor,
 * and getRoot hands back the view bind was given, cast to CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import app.R;

public final class BookIndexBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /** The same view as root, under the name the catalog screen reads it by. */
    public final CoordinatorLayout rootView;
    /**
     * Filled from the id appBarLayout, which is a different id from appbar_layout; bind only
     * checks that appbar_layout exists. This field is typed FrameLayout, not AppBarLayout.
     */
    public final FrameLayout appBarLayout;
    public final SwipeRefreshLayout bookDetailRefresh;
    public final TextView bookIndexBookName;
    public final TextView bookIndexChapterCount;
    public final TextView bookIndexDownload;
    public final ConstraintLayout bookIndexDownloadGroup;
    public final ProgressBar bookIndexDownloadProgress;
    /**
     * The view under book_index_list must be a ListView or a subclass of it, not a RecyclerView,
     * or the assignment in bind fails.
     */
    public final ListView bookIndexList;
    public final LinearLayoutCompat bookIndexSort;
    public final AppCompatImageView bookIndexSortImg;
    public final TextView bookIndexSortText;
    public final TextView bookIndexSubclassName;
    public final Toolbar toolbar;

    /**
     * Stores each argument as given, with no null check; only bind guarantees non-null views. root
     * is assigned to both root and rootView, so those two final fields always hold the same
     * object.
     */
    public BookIndexBinding(CoordinatorLayout root, FrameLayout appBarLayout2, SwipeRefreshLayout bookDetailRefresh2, TextView bookIndexBookName2, TextView bookIndexChapterCount2, TextView bookIndexDownload2, ConstraintLayout bookIndexDownloadGroup2, ProgressBar bookIndexDownloadProgress2, ListView bookIndexList2, LinearLayoutCompat bookIndexSort2, AppCompatImageView bookIndexSortImg2, TextView bookIndexSortText2, TextView bookIndexSubclassName2, Toolbar toolbar2) {
        this.root = root;
        this.rootView = root;
        this.appBarLayout = appBarLayout2;
        this.bookDetailRefresh = bookDetailRefresh2;
        this.bookIndexBookName = bookIndexBookName2;
        this.bookIndexChapterCount = bookIndexChapterCount2;
        this.bookIndexDownload = bookIndexDownload2;
        this.bookIndexDownloadGroup = bookIndexDownloadGroup2;
        this.bookIndexDownloadProgress = bookIndexDownloadProgress2;
        this.bookIndexList = bookIndexList2;
        this.bookIndexSort = bookIndexSort2;
        this.bookIndexSortImg = bookIndexSortImg2;
        this.bookIndexSortText = bookIndexSortText2;
        this.bookIndexSubclassName = bookIndexSubclassName2;
        this.toolbar = toolbar2;
    }

    /**
     * Each step first records the id it is about to search, so a null result leaves exactly that
     * id for the throw below. For example, if book_index_list is missing, the nine earlier
     * searches succeed, the message names book_index_list, and the later views are never searched.
     */
    @NonNull
    public static BookIndexBinding bind(@NonNull View view) {
        int i = R.id.appBarLayout;
        // findChildViewById returns null when no child with this id is found. The result is
        // assigned to FrameLayout, so a child of another type fails here with ClassCastException
        // rather than later at use.
        FrameLayout appBarLayout2 = ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout2 != null) {
            i = R.id.appbar_layout;
            // appbar_layout must be present for binding to succeed, but only its presence is
            // checked and no field keeps it.
            if (ViewBindings.findChildViewById(view, R.id.appbar_layout) != null) {
                i = R.id.book_detail_refresh;
                SwipeRefreshLayout book_detail_refresh = ViewBindings.findChildViewById(view, R.id.book_detail_refresh);
                if (book_detail_refresh != null) {
                    i = R.id.book_detail_refresh_group;
                    // book_detail_refresh_group is likewise required but not stored.
                    if (ViewBindings.findChildViewById(view, R.id.book_detail_refresh_group) != null) {
                        i = R.id.book_index_book_name;
                        TextView book_index_book_name = ViewBindings.findChildViewById(view, R.id.book_index_book_name);
                        if (book_index_book_name != null) {
                            i = R.id.book_index_chapter_count;
                            TextView book_index_chapter_count = ViewBindings.findChildViewById(view, R.id.book_index_chapter_count);
                            if (book_index_chapter_count != null) {
                                i = R.id.book_index_download;
                                TextView book_index_download = ViewBindings.findChildViewById(view, R.id.book_index_download);
                                if (book_index_download != null) {
                                    i = R.id.book_index_download_group;
                                    ConstraintLayout book_index_download_group = ViewBindings.findChildViewById(view, R.id.book_index_download_group);
                                    if (book_index_download_group != null) {
                                        i = R.id.book_index_download_progress;
                                        ProgressBar book_index_download_progress = ViewBindings.findChildViewById(view, R.id.book_index_download_progress);
                                        if (book_index_download_progress != null) {
                                            i = R.id.book_index_list;
                                            ListView book_index_list = ViewBindings.findChildViewById(view, R.id.book_index_list);
                                            if (book_index_list != null) {
                                                i = R.id.book_index_sort;
                                                LinearLayoutCompat book_index_sort = ViewBindings.findChildViewById(view, R.id.book_index_sort);
                                                if (book_index_sort != null) {
                                                    i = R.id.book_index_sort_img;
                                                    AppCompatImageView book_index_sort_img = ViewBindings.findChildViewById(view, R.id.book_index_sort_img);
                                                    if (book_index_sort_img != null) {
                                                        i = R.id.book_index_sort_text;
                                                        TextView book_index_sort_text = ViewBindings.findChildViewById(view, R.id.book_index_sort_text);
                                                        if (book_index_sort_text != null) {
                                                            i = R.id.book_index_subclass_name;
                                                            TextView book_index_subclass_name = ViewBindings.findChildViewById(view, R.id.book_index_subclass_name);
                                                            if (book_index_subclass_name != null) {
                                                                i = R.id.toolbar;
                                                                Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (toolbar2 != null) {
                                                                    // The root is cast to CoordinatorLayout only after
                                                                    // every child is found, so a root of another type
                                                                    // throws ClassCastException even when all children
                                                                    // exist.
                                                                    return new BookIndexBinding((CoordinatorLayout) view, appBarLayout2, book_detail_refresh, book_index_book_name, book_index_chapter_count, book_index_download, book_index_download_group, book_index_download_progress, book_index_list, book_index_sort, book_index_sort_img, book_index_sort_text, book_index_subclass_name, toolbar2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some search returned null; getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // The same object as rootView.
        return this.root;
    }
}
