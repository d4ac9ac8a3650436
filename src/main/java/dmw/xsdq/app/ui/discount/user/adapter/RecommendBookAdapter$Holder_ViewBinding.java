/*
 * Fills RecommendBookAdapter.Holder's cover, name and state views for ButterKnife: each is looked
 * up with c.b on the root view by its discount_user_book id and a label naming the field, then
 * passed to c.a with the field's class, AppCompatImageView for the cover and TextView for the two
 * texts.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class RecommendBookAdapter$Holder_ViewBinding implements Unbinder {
    public RecommendBookAdapter$Holder_ViewBinding(RecommendBookAdapter.Holder holder, View view) {
        holder.imageView = c.a(c.b(view, R.id.discount_user_book_cover, "field 'imageView'"), R.id.discount_user_book_cover, "field 'imageView'", AppCompatImageView.class);
        holder.bookName = c.a(c.b(view, R.id.discount_user_book_name, "field 'bookName'"), R.id.discount_user_book_name, "field 'bookName'", TextView.class);
        holder.bookState = c.a(c.b(view, R.id.discount_user_book_state, "field 'bookState'"), R.id.discount_user_book_state, "field 'bookState'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
