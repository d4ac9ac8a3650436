/*
 * List adapter for RechargeSuccessDialog whose mode, fixed at construction, chooses both the item
 * layout and how items are read. Mode 0 binds BookItem covers and names; any other mode binds
 * DialogEvent covers, names and descriptions. Items must match the mode, since each is cast
 * without a check. getItemId returns the item's own id under the same rule.
 */
package app.view;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elritix.domain.model.Image;

import app.R;
import app.bookstore.model.BookItem;
import app.bookstore.model.DialogEvent;

import image.CoverImageOptions;

public final class RecommendAdapter extends BaseQuickAdapter {
    public final RechargeSuccessDialog dialog;
    public final int mode;

    public RecommendAdapter(RechargeSuccessDialog dialog, int mode) {
        // The layout is chosen from the argument because the super constructor call must run
        // before the mode field is set.
        super(mode == 0 ? R.layout.dialog_recommend_item_book : R.layout.dialog_recommend_item_event);
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (mode) {
            case 0: {
                BookItem bookItem = (BookItem) item;

                Image cover = bookItem.cover;
                String url;
                // A book without a cover loads an empty URL instead of failing on cover.getVert().
                if (cover == null) {
                    url = "";
                } else {
                    url = cover.getVert();
                }
                // The request options are built from the place_holder_cover and default_cover
                // drawables.
                com.bumptech.glide.request.f options = ((com.bumptech.glide.request.f) com.google.common.base.l_2.g(
                        R.drawable.place_holder_cover
                )).g(R.drawable.default_cover);
                Glide.with(dialog.getContext()).load(url).apply(options).transition(CoverImageOptions.defaults())
                        .into((AppCompatImageView) helper.getView(R.id.item_book_cover));

                helper.setText(R.id.item_book_name, bookItem.name);
                break;
            }
            default: {
                DialogEvent event = (DialogEvent) item;
                // Event images use placeholder_color both while loading and on failure.
                Glide.with(dialog.getContext()).load(event.cover)
                        .transition(CoverImageOptions.defaults())
                        .placeholder(R.color.placeholder_color)
                        .error(R.color.placeholder_color)
                        .into((AppCompatImageView) helper.getView(R.id.item_event_cover));
                helper.setText(R.id.item_event_name, event.name).setText(R.id.item_event_desc, event.desc);
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (mode) {
            case 0: {
                // Ids come from the item data rather than from the position.
                return ((BookItem) (getItem(position))).id;
            }
            default: {
                return ((DialogEvent) (getItem(position))).id;
            }
        }
    }
}
