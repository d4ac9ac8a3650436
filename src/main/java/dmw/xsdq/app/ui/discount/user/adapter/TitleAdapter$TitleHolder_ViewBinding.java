/*
 * Fills TitleAdapter.TitleHolder's five fields for ButterKnife, each found with c.b on the root
 * view by layout id and a label naming the field. Only title and chronometer go through c.a with
 * their classes, TextView and LimitChronometer; the rule view, left_point and bgValue stay plain
 * Views.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;
import dmw.xsdq.app.ui.bookstore.widget.LimitChronometer;

import i2.b.c;

public class TitleAdapter$TitleHolder_ViewBinding implements Unbinder {
    public TitleAdapter$TitleHolder_ViewBinding(TitleAdapter.TitleHolder holder, View view) {
        holder.viewRule = c.b(view, R.id.discount_title_user_rule, "field 'viewRule'");
        holder.title = c.a(c.b(view, R.id.discount_title_user_title, "field 'title'"), R.id.discount_title_user_title, "field 'title'", TextView.class);
        holder.chronometer = c.a(c.b(view, R.id.discount_title_user_chronometer, "field 'chronometer'"), R.id.discount_title_user_chronometer, "field 'chronometer'", LimitChronometer.class);
        holder.left_point = c.b(view, R.id.left_point, "field 'left_point'");
        holder.bgValue = c.b(view, R.id.bg_title_value, "field 'bgValue'");
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
