package decoration;

import android.view.View;

/** Hears a tap on a child of a layout (the search filter's chip groups): the layout, the child and its index. */
public interface ItemChildClickListener {
    void onItemChildClick(View parent, View view, int position);
}
