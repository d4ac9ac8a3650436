/*
 * Lays out privileges as a three-column grid section of a vlayout DelegateAdapter, one cell per
 * entry of the public privileges list, each showing the entry's title and an image from its icon.
 * The count is read straight from the list, so whoever replaces or edits it must tell the adapter
 * before the next layout pass, or bind may ask for a position that no longer exists.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import dmw.xsdq.app.R;

import j2.d.a.m.k.e.c;
import com.novel.domain.model.Privilege;

import java.util.ArrayList;
import java.util.List;

import u2.b.f.a.r.c.x1;

import y2.a.a.b.b;

public class PrivilegesAdapter extends DelegateAdapter.Adapter {

    /**
     * Starts empty, so the section shows no cells until entries are added; it must not be set to
     * null, since getItemCount calls size on it.
     */
    public List<Privilege> privileges = new ArrayList<>();

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_privilege_cover)
        public AppCompatImageView imageView;
        @BindView(R.id.item_privilege_title)
        public TextView title;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discount_user_privilege, parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        Context context = viewHolder.itemView.getContext();
        Privilege privilege = privileges.get(position);
        viewHolder.title.setText(privilege.title);
        // The icon goes into a chain started from x1.Z2 with the cell's context; b0 receives c.d()
        // and Q receives the cover view.
        b<Drawable> request = x1.Z2(context).v(privilege.icon);
        request.b0(c.d());
        request.Q(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setIgnoreExtra(true);
        // With auto-expand off, a last row holding fewer than three entries keeps the normal
        // column width instead of stretching across the row.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }
}
