/*
 * Builds a three-column grid section of discount privileges. Each cell shows a title and a cover
 * image loaded through Glide with the shared cover transition. Set the privileges list before the
 * list queries it: its size is the item count, and each position indexes it directly. Every cell
 * uses view type 1.
 */
package app.discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;

import app.R;

import app.bookstore.model.PrivilegeItem;

import image.CoverImageOptions;

import java.util.ArrayList;

public final class PrivilegeAdapter extends DelegateAdapter.Adapter {
    public ArrayList<PrivilegeItem> privileges;

    @Override
    public final int getItemCount() {
        return this.privileges.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PrivilegeHolder privilegeHolder = (PrivilegeHolder) viewHolder;
        Context context = privilegeHolder.itemView.getContext();
        PrivilegeItem privilegeItem = (PrivilegeItem) this.privileges.get(i);
        privilegeHolder.title.setText(privilegeItem.title);
        // cover is passed to Glide unchanged. CoverImageOptions gives the same transition used by
        // the book grid.
        Glide.with(context).load(privilegeItem.cover).transition(CoverImageOptions.create()).into(privilegeHolder.cover);
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        // Unlike the book grid, this grid has three columns with no padding or gap. With
        // autoExpand off, cells in a short last row keep their normal width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setIgnoreExtra(true);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PrivilegeHolder privilegeHolder = new PrivilegeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_user_privilege, viewGroup, false));
        privilegeHolder.cover = (AppCompatImageView) privilegeHolder.itemView.findViewById(R.id.item_privilege_cover);
        privilegeHolder.title = (TextView) privilegeHolder.itemView.findViewById(R.id.item_privilege_title);
        return privilegeHolder;
    }
}
