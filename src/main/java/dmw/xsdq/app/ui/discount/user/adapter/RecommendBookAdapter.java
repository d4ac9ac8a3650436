/*
 * Presents recommended books as a three-column grid section of a vlayout DelegateAdapter, one cell
 * per entry of the public books list, with name, cover and a state label. The state label depends
 * on endTime, which every cell shares, so a change to it only shows once the cells are bound
 * again.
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
import com.novel.domain.model.RecommendBook;

import java.util.ArrayList;
import java.util.List;

import u2.b.f.a.r.c.x1;

import y2.a.a.b.b;

public class RecommendBookAdapter extends DelegateAdapter.Adapter {

    public List<RecommendBook> books = new ArrayList<>();
    /**
     * A boxed Long in seconds, compared with the clock in milliseconds at bind time; it must not
     * be null, since bind unboxes it. The default 0 becomes 0 ms, long past, so every state label
     * stays hidden.
     */
    public Long endTime = 0L;

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.discount_user_book_cover)
        public AppCompatImageView imageView;
        @BindView(R.id.discount_user_book_name)
        public TextView bookName;
        @BindView(R.id.discount_user_book_state)
        public TextView bookState;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discount_user_book, parent, false);
        // Making the root clickable lets the cell consume touch events even without a click
        // listener of its own.
        convertView.setClickable(true);
        return new RecommendBookAdapter.Holder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        Context context = viewHolder.itemView.getContext();
        RecommendBook book = books.get(position);
        viewHolder.bookName.setText(book.name);
        // A missing cover is passed on as an empty string rather than null.
        b<Drawable> request = x1.Z2(context).v(book.cover == null ? "" : book.cover.url);
        request.b0(c.d());
        request.Q(viewHolder.imageView);
        // 截止时间（秒）未到时显示书籍状态
        if (endTime * 1000L > System.currentTimeMillis()) {
            viewHolder.bookState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bookState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        // Left and right padding use x1.x(30) and the gap between columns x1.x(12); auto-expand
        // off keeps a short last row at normal column width.
        layoutHelper.setPaddingLeft(x1.x(30));
        layoutHelper.setPaddingRight(x1.x(30));
        layoutHelper.setHGap(x1.x(12));
        layoutHelper.setIgnoreExtra(true);
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }
}
