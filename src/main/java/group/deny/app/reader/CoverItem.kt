package group.deny.app.reader

import app.dispatch.DensityUtil
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_SP
import androidx.core.content.ContextCompat
import app.bookstore.model.BookItem
import kotlin.math.abs
import of.PageLayout
import qf.TextLine
import yb.Drawables
import yb.Strings

/**
 * 封面页：绘制装饰图、封面图、书名、版权提示与年龄分级信息。
 */
class CoverItem(
    private val book: BookItem,
    private val context: Context,
) {
    /** 书名排版用文本画笔 */
    private val textPaint = TextPaint()

    /** 版权文本（当前为空） */
    private val copyrightText = ""

    /** 版权提示文案（copyright_hint） */
    private val copyrightHint = context.getString(Strings.copyright_hint)

    /** 年龄分级图标（10+/13+/17+/18+ 对应四档，其余按 18+） */
    private val ageIcon: Drawable? = ContextCompat.getDrawable(
        context,
        when (book.ageRating) {
            "10+" -> Drawables.ic_age_class_10
            "13+" -> Drawables.ic_age_class_13
            "17+" -> Drawables.ic_age_class_17
            "18+" -> Drawables.ic_age_class_18
            else -> Drawables.ic_age_class_18
        },
    )

    /** 年龄分级提示文案（未知分级时为空） */
    private val ageWarning = when (book.ageRating) {
        "10+" -> context.getString(Strings.age_warning_10)
        "13+" -> context.getString(Strings.age_warning_13)
        "17+" -> context.getString(Strings.age_warning_17)
        "18+" -> context.getString(Strings.age_warning_18)
        else -> ""
    }

    /** 封面装饰图（懒加载） */
    private val mDecorationImage: Lazy<Drawable> = lazy { createDecorationImage(context) }

    /** 封面标题换行后的文本行 */
    private val titleLines = mutableListOf<TextLine>()

    /** 离屏画布 */
    private val canvas = Canvas()

    /** 封面渲染：背景 → 装饰图 → 封面图 → 书名（水平居中）→ 版权提示与年龄分级 */
    fun drawCover(
        background: Bitmap,
        bitmap: Bitmap,
        coverImage: Bitmap?,
        layout: PageLayout,
    ) {
        val width = layout.width
        val height = layout.height

        canvas.setBitmap(bitmap)

        // background
        canvas.drawBitmap(background, 0f, 0f, null)

        // decoration
        mDecorationImage.value.draw(canvas)

        // image
        var startTop = 0f + layout.config.paddingLeft * 5
        // With no cover image the title still starts at the same height, because its top comes
        // from startTop and width, not from the image.
        coverImage?.run {
            canvas.drawBitmap(
                coverImage,
                (width / 4).toFloat(),
                startTop,
                null,
            )
        }

        // book title
        val paints = layout.paints
        val titlePaint = paints.d as TextPaint
        // Copying the title paint at the start undoes the colour and bold changes that the
        // previous call left on textPaint.
        this.textPaint.set(titlePaint)
        this.textPaint.textSize = TypedValue.applyDimension(
            /* unit = */ COMPLEX_UNIT_SP,
            /* value = */ 24F,
            /* metrics = */ Resources.getSystem().displayMetrics,
        )
        this.textPaint.textAlign = Paint.Align.CENTER
        // The title starts 42dp below a band two thirds of the page width tall, measured from
        // startTop; e.g. width 900 and startTop 120 put it at 42dp plus 600 plus 120.
        var top = DensityUtil.dp(42F) + width * 2 / 3 + startTop
        val fontMetrics = titlePaint.fontMetrics
        // Title lines step down by the ascent-to-descent span of paints.d, not by textPaint's 24sp
        // size.
        val lineHeight = abs(fontMetrics.ascent - fontMetrics.descent)
        titleLines.forEach { line ->
            layout.drawLine(canvas, book.title, line, (width - line.width) / 2, top)
            top += lineHeight
        }

        // copyright
        this.textPaint.isFakeBoldText = false
        // Dividing by fontScale offsets the user's font scale that SP conversion applies, so this
        // text stays near 14sp.
        this.textPaint.textSize = TypedValue.applyDimension(
            COMPLEX_UNIT_SP,
            14F / this.context.resources.configuration.fontScale,
            this.context.resources.displayMetrics,
        )
        val metrics: Paint.FontMetricsInt = this.textPaint.fontMetricsInt
        val fontHeight = metrics.bottom - metrics.top
        canvas.drawText(copyrightText, width / 2F, height * 4 / 5F, this.textPaint)
        canvas.drawText(copyrightHint, width / 2F, height * 4 / 5F + fontHeight, this.textPaint)
        // Only the four known ratings produce a warning; any other rating draws neither text nor
        // icon, even though ageIcon falls back to the 18+ image.
        if (ageWarning.isNotEmpty()) {
            this.textPaint.color = Color.parseColor("#854E1C")
            val ageWarningText = ageWarning
            startTop = width / 2F + DensityUtil.dp(8F).toInt()
            canvas.drawText(
                ageWarningText,
                startTop,
                height * 4 / 5F + fontHeight * 3,
                this.textPaint,
            )

            ageIcon?.also {
                // Left edge: the centred icon, moved left by half the text width and 10dp, then
                // right by 8dp; e.g. width 1080, icon 48, text 200 and dp values 30 and 24 give
                // 516 - 100 - 30 + 24 = 410.
                val ageIconLeft = (width - it.intrinsicWidth) / 2F -
                    this.textPaint.measureText(ageWarningText) / 2 -
                    DensityUtil.dp(10F) + DensityUtil.dp(8F).toInt()
                // The icon is 16dp wide and spans from 2.3 to 3.2 font heights below the
                // four-fifths line, around the warning's baseline at 3.
                it.setBounds(
                    /* left = */ ageIconLeft.toInt(),
                    /* top = */ (height * 4 / 5F + fontHeight * 2.3).toInt(),
                    /* right = */ (DensityUtil.dp(16F) + ageIconLeft).toInt(),
                    /* bottom = */ (height * 4 / 5F + fontHeight * 3.2).toInt(),
                )
                it.draw(canvas)
            }
        }

        // finish
        canvas.setBitmap(null)
    }

    /** 封面排版：设置装饰图边界，并按左右内边距各留两倍宽度为书名换行 */
    fun layoutTitle(width: Int, height: Int, layout: PageLayout) {
        mDecorationImage.value.setBounds(
            layout.config.paddingLeft.toInt(),
            (layout.config.paddingLeft * 3).toInt(),
            (width - layout.config.paddingRight).toInt(),
            (height - layout.config.paddingRight * 3).toInt(),
        )
        // Clearing first keeps repeated layout calls from stacking old title lines.
        titleLines.clear()
        // The wrap width removes both paddings twice; e.g. width 1080 with paddings of 48 leaves
        // 1080 - 192 = 888.
        titleLines.addAll(
            elements = layout.splitText(
                book.title,
                width - (layout.config.paddingRight + layout.config.paddingLeft) * 2.0F,
            ),
        )
    }
}
