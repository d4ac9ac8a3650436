/*
 * Draws two horizontally centered lines of text, a number above a unit, both read once from XML
 * attributes. onMeasure sizes the view to the padding plus both font line heights plus the extra
 * spacing, and to the wider of the two texts. onDraw places the baselines with the same font
 * metrics, so the drawing fits that size.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RewardValueView extends View {

    public final Paint paint;

    public final CharSequence rewardNumber;
    public final CharSequence unit;
    public final int numberTextSize;
    public final int unitTextSize;
    public final int textColor;
    public final int lineSpacing;

    public RewardValueView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, res.Styleable.RewardValueView);
        rewardNumber = typedArray.getText(res.Styleable.RewardValueView_RewardNumber);
        unit = typedArray.getText(res.Styleable.RewardValueView_unit);
        // The 16 fallbacks are raw pixels, not dp or sp; the color falls back to opaque black and
        // the spacing to 0.
        numberTextSize = typedArray.getDimensionPixelSize(res.Styleable.RewardValueView_numberTextSize, 16);
        unitTextSize = typedArray.getDimensionPixelSize(res.Styleable.RewardValueView_unitTextSize, 16);
        textColor = typedArray.getColor(res.Styleable.RewardValueView_android_textColor, 0xff000000);
        lineSpacing = typedArray.getDimensionPixelSize(res.Styleable.RewardValueView_android_lineSpacingExtra, 0);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The size is set again on each draw because onMeasure leaves the shared paint at the unit
        // size.
        paint.setColor(textColor);
        paint.setTextSize(numberTextSize);
        float w = rewardNumber == null ? 0 : paint.measureText(rewardNumber, 0, rewardNumber.length());
        // Centering uses the full measured width, so left and right padding do not shift the text.
        int x = (int) ((getMeasuredWidth() - w) / 2);
        // ascent is negative, so subtracting it puts the top of the number at the top padding.
        int y = (int) (getPaddingTop() + -paint.ascent());
        if (rewardNumber != null) canvas.drawText(rewardNumber, 0, rewardNumber.length(), x, y, paint);

        float startY = getPaddingTop() +lineSpacing;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // With padding 10, spacing 6 and number metrics of top -40 and bottom 10, the unit line
        // starts at 50 + 16 = 66.
        int height = (int) (fontMetrics.bottom - fontMetrics.top + startY);

        paint.setTextSize(unitTextSize);
        w = unit == null ? 0 : paint.measureText(unit, 0, unit.length());
        x = (int) ((getMeasuredWidth() - w) / 2);
        y = (int) ( height  - paint.ascent());
        if (unit != null) canvas.drawText(unit, 0, unit.length(), x, y, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + getPaddingBottom();
        float width = getPaddingLeft() + getPaddingRight();

        Paint paint = this.paint;
        paint.setTextSize(numberTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // A null text still reserves its full font height; only its width counts as 0.
        height += (fontMetrics.bottom - fontMetrics.top);

        //获取宽度
        float w = rewardNumber == null ? 0 : paint.measureText(rewardNumber, 0, rewardNumber.length());

        paint.setTextSize(unitTextSize);
        fontMetrics = paint.getFontMetrics();
        height += (fontMetrics.bottom - fontMetrics.top);

        height += lineSpacing;
        width += Math.max(w, unit == null ? 0 : paint.measureText(unit, 0, unit.length()));

        // resolveSize keeps the wanted size unless the spec is exact or caps it lower.
        int resolvedHeight = resolveSize((int) height, heightMeasureSpec);
        int resolvedWidth = resolveSize((int) width, widthMeasureSpec);

        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }
}
