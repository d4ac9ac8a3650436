/*
 * Fills BookHolder's group title from the item view, looking it up with findViewById directly and
 * then passing the result to c.a with TextView.class.
 */
package dmw.xsdq.app.ui.bookstore.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class BookHolder_ViewBinding implements Unbinder {

    public BookHolder_ViewBinding(BookHolder target, View view) {
        target.groupTitle = c.a(view.findViewById(R.id.store_item_title_name), R.id.store_item_title_name, "field 'groupTitle'", TextView.class);
    }

}
