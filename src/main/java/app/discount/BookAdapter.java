/*
 * Builds a three-column grid section of books for a virtual-layout list. Each cell shows the book
 * name, a cover image loaded through Glide with the shared cover transition, and a state label
 * that is hidden or shown by comparing endTime with the current clock. Set books and endTime
 * before the list asks for the count or binds any cell, because both are read directly.
 */
package app.discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.elritix.domain.model.Image;

import app.R;

import app.bookstore.model.BookItem;

import app.dispatch.DensityUtil;

import image.CoverImageOptions;

import java.util.ArrayList;

public final class BookAdapter extends DelegateAdapter.Adapter {
    /**
     * The size of this list is the item count, and each adapter position indexes it directly.
     */
    public ArrayList<BookItem> books;
    /**
     * Unboxed on every bind, so it must be non-null before binding.
     */
    public Long endTime;

    @Override
    public final int getItemCount() {
        return this.books.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every cell uses view type 4. This is different from the types returned by the other
        // discount adapters.
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view;
        BookHolder bookHolder = (BookHolder) viewHolder;
        Context context = bookHolder.itemView.getContext();
        BookItem bookItem = (BookItem) this.books.get(i);
        bookHolder.name.setText(bookItem.name);
        Image image = bookItem.cover;
        // A book with no cover passes an empty string to Glide instead of null.
        String vert = image == null ? "" : image.getVert();
        Glide.with(context).load(vert).transition(CoverImageOptions.create()).into(bookHolder.cover);
        // The state label is shown only while the discount end time (in seconds) lies ahead.
        if ((this.endTime.longValue() * 1000 <= System.currentTimeMillis() ? 1 : null) != null) {
            view = bookHolder.state;
            // 4 is View.INVISIBLE, so the label keeps its space. 0 below is View.VISIBLE. Example:
            // endTime 1,700,000,000 becomes 1,700,000,000,000 ms, and the label is hidden once the
            // clock passes that.
            i = 4;
        } else {
            view = bookHolder.state;
            i = 0;
        }
        view.setVisibility(i);
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        // The grid has 30 dp of padding on each side and 12 dp between columns, converted to
        // pixels for the screen density.
        gridLayoutHelper.setPaddingLeft(DensityUtil.dpToPxInt(30));
        gridLayoutHelper.setPaddingRight(DensityUtil.dpToPxInt(30));
        gridLayoutHelper.setHGap(DensityUtil.dpToPxInt(12));
        gridLayoutHelper.setIgnoreExtra(true);
        // When autoExpand is off, cells in a short last row do not widen to fill it.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_user_book, viewGroup, false);
        inflate.setClickable(true);
        BookHolder bookHolder = new BookHolder(inflate);
        bookHolder.name = (TextView) bookHolder.itemView.findViewById(R.id.discount_user_book_name);
        bookHolder.cover = (AppCompatImageView) bookHolder.itemView.findViewById(R.id.discount_user_book_cover);
        bookHolder.state = (TextView) bookHolder.itemView.findViewById(R.id.discount_user_book_state);
        return bookHolder;
    }
}
