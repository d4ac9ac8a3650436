/*
 * Binds a search result screen rooted at a ConstraintLayout: a sort area, a filter group with its
 * icon and container, a RecyclerView of results, a status layout and a to-top image. bind visits
 * eight ids in a fixed order, recording each id before its search. It throws a
 * NullPointerException with the resource name of the first one that returns null. On success,
 * every view except the tv_filter text view goes into a final field, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;

import app.R;

public final class SearchResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clSort;
    public final LinearLayoutCompat filterGroup;
    public final AppCompatImageView ivFilter;
    /**
     * A platform LinearLayout, while filterGroup is a LinearLayoutCompat. The view type declared
     * for each id must keep matching these field types, or the assignment in bind throws
     * ClassCastException.
     */
    public final LinearLayout llFilter;
    public final RecyclerView searchResultList;
    public final NewStatusLayout searchResultStatus;
    public final AppCompatImageView toTop;

    public SearchResultBinding(ConstraintLayout root, ConstraintLayout clSort, LinearLayoutCompat filterGroup, AppCompatImageView ivFilter, LinearLayout llFilter, RecyclerView searchResultList, NewStatusLayout searchResultStatus, AppCompatImageView toTop) {
        this.root = root;
        this.clSort = clSort;
        this.filterGroup = filterGroup;
        this.ivFilter = ivFilter;
        this.llFilter = llFilter;
        this.searchResultList = searchResultList;
        this.searchResultStatus = searchResultStatus;
        this.toTop = toTop;
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View view) {
        int i = R.id.cl_sort;
        ConstraintLayout cl_sort = ViewBindings.findChildViewById(view, R.id.cl_sort);
        if (cl_sort != null) {
            i = R.id.filter_group;
            LinearLayoutCompat filter_group = ViewBindings.findChildViewById(view, R.id.filter_group);
            if (filter_group != null) {
                i = R.id.iv_filter;
                AppCompatImageView iv_filter = ViewBindings.findChildViewById(view, R.id.iv_filter);
                if (iv_filter != null) {
                    i = R.id.ll_filter;
                    LinearLayout ll_filter = ViewBindings.findChildViewById(view, R.id.ll_filter);
                    if (ll_filter != null) {
                        i = R.id.search_result_list;
                        RecyclerView search_result_list = ViewBindings.findChildViewById(view, R.id.search_result_list);
                        if (search_result_list != null) {
                            i = R.id.search_result_status;
                            NewStatusLayout search_result_status = ViewBindings.findChildViewById(view, R.id.search_result_status);
                            if (search_result_status != null) {
                                i = R.id.to_top;
                                AppCompatImageView to_top = ViewBindings.findChildViewById(view, R.id.to_top);
                                if (to_top != null) {
                                    i = R.id.tv_filter;
                                    // tv_filter is searched last and must exist, but no field
                                    // receives it, so changing its text needs a separate lookup.
                                    TextView tv_filter = ViewBindings.findChildViewById(view, R.id.tv_filter);
                                    if (tv_filter != null) {
                                        // Reached only after all eight lookups succeeded; the cast
                                        // of the root to ConstraintLayout can still throw
                                        // ClassCastException.
                                        return new SearchResultBinding((ConstraintLayout) view, cl_sort, filter_group, iv_filter, ll_filter, search_result_list, search_result_status, to_top);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing iv_filter passes cl_sort and filter_group, then ends here
        // with iv_filter's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
