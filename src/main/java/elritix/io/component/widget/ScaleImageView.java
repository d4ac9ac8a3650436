/*
 * Sizes an image view to fill the width it is given and sets its height from the drawable's
 * intrinsic width-to-height ratio; without a drawable it collapses to its padding.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 with no drawable, which onMeasure treats as empty; non-positive intrinsic sizes
     * are clamped to 1, so a drawable reporting -1 by -1 gives ratio 1.
     */
    private float aspectRatio() {
        float val = 0;
        Drawable d = getDrawable();
        if (d != null) {
            int intrinsicWidth = d.getIntrinsicWidth();
            int intrinsicHeight = d.getIntrinsicHeight();
            intrinsicHeight = intrinsicHeight > 0 ? intrinsicHeight : 1;
            intrinsicWidth = intrinsicWidth > 0 ? intrinsicWidth : 1;
            val = ((float) intrinsicWidth) / intrinsicHeight;
        }
        return val;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float ratio = aspectRatio();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width, height;
        if (ratio != 0) {
            // Example: a 400 x 200 drawable gives ratio 2; a 1000 px spec with 20 px left and
            // right padding leaves 960, so the height is 480 plus the vertical padding.
            int specWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight;
            width = specWidth + paddingLeft + paddingRight;
            height = (int) ((float) specWidth / ratio) + paddingTop + paddingBottom;
            Drawable d = getDrawable();
            d.setBounds(paddingLeft, paddingTop, specWidth, height - paddingTop - paddingBottom);
        } else {
            // 没有图片时只保留内边距
            width = paddingLeft + paddingRight;
            height = paddingTop + paddingBottom;
        }
        setMeasuredDimension(width, height);
    }
}
