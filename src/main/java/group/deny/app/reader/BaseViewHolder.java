package group.deny.app.reader;

import android.view.View;
import android.widget.TextView;

/** A chapter row's views, kept in the row's tag by {@link ReaderIndexAdapter}. */
final class BaseViewHolder {
    TextView titleView;
    View vipView;
}
