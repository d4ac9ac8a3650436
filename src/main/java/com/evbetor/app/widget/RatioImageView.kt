package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose height follows its width by [setRatio] (height over width): a 200-wide
 * view with ratio 1.5 is 300 tall. A ratio of 0 or less leaves the measured size alone.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratio = 0f

    fun setRatio(ratio: Float) {
        if (this.ratio != ratio) {
            this.ratio = ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio > 0f && !ratio.isNaN() && !ratio.isInfinite()) {
            val width = measuredWidth
            setMeasuredDimension(width, (width * ratio).toInt())
        }
    }
}
