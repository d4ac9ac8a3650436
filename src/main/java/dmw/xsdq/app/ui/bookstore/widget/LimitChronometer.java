/*
 * Text view that posts tickRunnable once when attached to a window if elapseTime is non-zero, and
 * removes it from the view's queue when detached.
 */
package dmw.xsdq.app.ui.bookstore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.b_2;

public class LimitChronometer extends AppCompatTextView {
    public LimitChronometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

    }

    public long elapseTime;

    public final b_2 tickRunnable = new b_2(this, 27);

    public void setElapseTime(long elapseTime) {
        this.elapseTime = elapseTime;
    }


    public boolean styled = false;
    public void setStyled(boolean styled) {
        this.styled = styled;
        requestLayout();
        invalidate();
    }



    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With elapseTime at 0 nothing is posted, so setElapseTime must be called before attaching
        // for the tick to start here.
        if (elapseTime != 0) {
            post(tickRunnable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickRunnable);
    }
}
