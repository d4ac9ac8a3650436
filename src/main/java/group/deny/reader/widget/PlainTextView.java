package group.deny.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A plain text block (book summaries, chapter excerpts), set with setText. */
public class PlainTextView extends AppCompatTextView {

    public PlainTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
