/*
 * Edit text that draws a 1 dp #E2E2E2 underline along its bottom edge after the normal text
 * drawing, and that attaches a CodeTextWatcher to itself.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.dispatch.DensityUtil;

public class UnderLineEditText extends AppCompatEditText {

    public final Paint underlinePaint;

    public UnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setColor(Color.parseColor("#E2E2E2"));

        addTextChangedListener(new CodeTextWatcher(this, 1));

    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint linePaint = underlinePaint;
        // The stroke width is set here on every draw; the constructor only fixes the paint's style
        // and color.
        linePaint.setStrokeWidth(DensityUtil.dpToPx(1.0F));
        // The line sits 2 px above the bottom and stops 2 px short of the right edge, with the
        // stroke centered on that y.
        canvas.drawLine(0, getHeight()-2, getWidth() -2, getHeight()-2, linePaint);

    }
}
