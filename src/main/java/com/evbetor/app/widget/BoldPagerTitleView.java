/*
 * Draws a single-line, centred, end-ellipsized title that switches between a normal look and a
 * selected look. Callback a applies the regular typeface, normalTextSize and normalColor; callback
 * e applies the bold typeface, selectedTextSize and selectedColor. The two callbacks that take a
 * fraction do nothing, so the change is immediate rather than blended. The getContent methods
 * report the box of the drawn text centred in the view, using getTextBounds for width and font
 * metrics for height.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;

import app.helpers.AppUtils;

public class BoldPagerTitleView extends AppCompatTextView implements ug.b_2 {
    /**
     * Set to true by both constructors and final.
     */
    public final boolean bold;
    public int normalColor;
    public int normalTextSize;
    public int selectedColor;
    public int selectedTextSize;

    public BoldPagerTitleView(Context context) {
        super(context, null);
        this.selectedTextSize = 0;
        this.normalTextSize = 0;
        this.bold = true;
        setGravity(Gravity.CENTER);
        int padding = AppUtils.dipToPx(context, 10.0d);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override // ug.b_2
    public final void a(int index, int count) {
        setTypeface(Typeface.defaultFromStyle(0));
        float size = this.normalTextSize;
        // A size of 0 means unset. Unit 0 (pixels) with getTextSize keeps the current size;
        // otherwise unit 2 applies the value as sp, so normalTextSize 14 gives 14sp.
        setTextSize(size == 0.0f ? 0 : 2, size == 0.0f ? getTextSize() : size);
        setTextColor(this.normalColor);
    }

    @Override // ug.b_2
    public final void c(int index, int count, float fraction, boolean leftToRight) {
    }

    @Override // ug.b_2
    public final void e(int index, int count) {
        if (this.bold) {
            // Sets the typeface on the paint directly rather than through setTypeface, unlike
            // callback a.
            getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            getPaint().setTypeface(Typeface.DEFAULT);
        }
        float size = this.selectedTextSize;
        setTextSize(size == 0.0f ? 0 : 2, size == 0.0f ? getTextSize() : size);
        setTextColor(this.selectedColor);
    }

    @Override // ug.b_2
    public final void g(int index, int count, float fraction, boolean leftToRight) {
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Half the font's line height below the vertical centre, in the view's own coordinates.
        // For example, height 100 and a line height of 40 give 20 + 50 = 70.
        return (int) (((fontMetrics.bottom - fontMetrics.top) / 2.0f) + (getHeight() / 2));
    }

    @Override
    public int getContentLeft() {
        Rect rect = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        // Unlike top and bottom, left and right include getLeft, so they are in the parent's
        // coordinates. For example, left 300, width 200 and text width 80 give 300 + 100 - 40 =
        // 360.
        return getLeft() + (getWidth() / 2) - (rect.width() / 2);
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        return getLeft() + (getWidth() / 2) + (rect.width() / 2);
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        return (int) ((getHeight() / 2) - ((fontMetrics.bottom - fontMetrics.top) / 2.0f));
    }

    public int getNormalColor() {
        return this.normalColor;
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    public BoldPagerTitleView(Context context, int style) {
        super(context, null);
        this.selectedTextSize = 0;
        this.normalTextSize = 0;
        this.bold = true;
        setGravity(Gravity.CENTER);
        int padding = AppUtils.dipToPx(context, 10.0d);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
