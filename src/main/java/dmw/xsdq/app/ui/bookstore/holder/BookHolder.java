/*
 * RecyclerView view holder for a book-store row whose only bound view is the group title TextView,
 * which BookHolder_ViewBinding assigns.
 */
package dmw.xsdq.app.ui.bookstore.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dmw.xsdq.app.R;

public class BookHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.store_item_title_name) TextView groupTitle;

    protected BookHolder(View itemView) {
        super(itemView);
    }
}
