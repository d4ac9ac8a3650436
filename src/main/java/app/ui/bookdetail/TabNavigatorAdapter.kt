/*
 * Supplies the tab count, indicator and title views to the navigator library for four screens,
 * picked by type: 0 book detail, 1 comments, 2 messages, any other value the reader. The owner is
 * cast on every call, so type and owner must match or a ClassCastException follows. getCount reads
 * the same title list that getTitleView indexes, which keeps index in range. Message tabs wrap
 * their titles in badge views kept on the fragment, and reader tabs take their unselected color
 * from the current reader theme.
 */
package app.ui.bookdetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evbetor.app.widget.BoldPagerTitleView
import com.qiyukf.unicorn.ui.worksheet.e_2
import app.R
import app.ui.comment.CommentFragment
import app.ui.message.MessageFragment
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.mLayout
import group.deny.app.reader.titleResIds
import app.helpers.AppUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.dispatch.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class TabNavigatorAdapter(private val owner: Any, private val type: Int) : CommonNavigatorAdapter() {
    /**
     * The count is the size of the owner's title list; the navigator asks for one title view per
     * index below it.
     */
    override fun getCount(): Int {
        return when (type) {
            0 -> {
                (owner as BookDetailActivity).tabTitles.size
            }
            1 -> {
                (owner as CommentFragment).tabTitles.size
            }
            2 -> {
                (owner as MessageFragment).titles.size
            }
            else -> {
                (owner as ReaderActivity).titleResIds.size
            }
        }
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        when (type) {
            0 -> {
                val title = LinePagerIndicator(context)
                // Mode 2 is the library's fixed-width mode, so the 32dp lineWidth below sets the
                // line length instead of the title width.
                title.setMode(2)
                // Sizes are converted from dp to pixels and then to Float, which the indicator
                // properties take.
                title.lineWidth = DensityUtil.dpToPx(32).toFloat() //指示器宽度
                title.roundRadius = DensityUtil.dpToPx(2).toFloat() //指示器圆角
                title.lineHeight = DensityUtil.dpToPx(4).toFloat() //指示器高度
                title.setColors(ContextCompat.getColor(owner as BookDetailActivity, R.color.colorAccent)) //指示器颜色
                return title
            }
            1 -> {
                return LinePagerIndicator(context).apply {
                    // Mode 1 with no lineWidth lets the line follow the title's content width.
                    mode = 1    //有多种模式
                    roundRadius = DensityUtil.dpToPx(2).toFloat()
                    lineHeight = DensityUtil.dpToPx(4).toFloat() //指示器高度
                    // The eight-digit color is read as ARGB, so the leading 4D gives a line at
                    // about 30% opacity.
                    setColors(Color.parseColor("#4D5A94FF")) //线条的颜色
                }
            }
            2 -> {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    lineWidth = DensityUtil.dpToPx(19).toFloat() //指示器宽度
                    // This radius is a raw pixel value, not converted from dp as in the first two
                    // branches.
                    roundRadius = 10.0f           //指示器圆角
                    setColors(Color.parseColor("#FFFFFF")) // 导航栏底部线条颜色
                }
            }
            else -> {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                // dpToPxF already returns a Float, so no conversion is needed here.
                linePagerIndicator.lineWidth = DensityUtil.dpToPxF(40f)
                linePagerIndicator.lineHeight = DensityUtil.dpToPxF(3f)
                linePagerIndicator.roundRadius = 10.0f
                linePagerIndicator.setColors(Color.parseColor("#b74141"))
                return linePagerIndicator
            }
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        when (type) {
            0 -> {
                val title = BoldPagerTitleView(context, 0)
                title.setNormalColor(Color.parseColor("#666666"))
                title.setSelectedColor(Color.parseColor("#333333"))
                // The text comes from the same tabTitles list that sized getCount.
                title.text = (owner as BookDetailActivity).tabTitles[index]
                title.normalTextSize = 18
                title.selectedTextSize = 16
                // Each branch builds its click listener from the index, a fixed per-screen number
                // and the owner.
                title.setOnClickListener(e_2(index, 2, owner))
                return title
            }
            1 -> {
                val title = BoldPagerTitleView(context, 0)
                title.setNormalColor(Color.parseColor("#666666"))
                title.setSelectedColor(Color.parseColor("#000000"))
                title.text = (owner as CommentFragment).tabTitles[index]
                title.normalTextSize = 20
                title.selectedTextSize = 15
                title.setOnClickListener(e_2(index, 3, owner))
                return title
            }
            2 -> {
                // Used as a statement, this cast smart-casts owner to MessageFragment for the rest
                // of the branch, since owner is a read-only private property.
                owner as MessageFragment
                // A new badge view replaces the fragment's badge on each call, so after all tabs
                // are built the fragment holds the last one.
                owner.badge = BadgePagerTitleView(context)
                owner.badge.c = true
                val innerPagerTitleView = BoldPagerTitleView(context)
                innerPagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"))
                innerPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"))
                innerPagerTitleView.text = owner.titles[index]
                innerPagerTitleView.normalTextSize = 16
                innerPagerTitleView.selectedTextSize = 15
                innerPagerTitleView.setOnClickListener(e_2(index, 4, owner))
                owner.badge.setInnerPagerTitleView(innerPagerTitleView)
                // Inflating with a null root skips the layout's root layout params, and the cast
                // below requires that root to be an ImageView.
                val redDotView = LayoutInflater.from(context).inflate(
                    R.layout.red_dot_badge_layout,
                    null
                )
                owner.badge.setBadgeView(redDotView as ImageView)
                when (index) {
                    // Tab 0 gets no badge. Tab 1 places the dot 4dp right of the content's right
                    // edge, level with its top, and hides it for now. Later tabs keep the dot with
                    // no rules set.
                    0 -> owner.badge.setBadgeView(null)
                    1 -> {
                        owner.badge.setXBadgeRule(
                            BadgeRule(
                                BadgeAnchor.CONTENT_RIGHT,
                                AppUtils.dpToPx(context, 4.toDouble())
                            )
                        )
                        owner.badge.setYBadgeRule(
                            BadgeRule(
                                BadgeAnchor.CONTENT_TOP,
                                0
                            )
                        )
                        // INVISIBLE rather than GONE keeps the dot's space reserved while it is
                        // hidden.
                        owner.badge.badgeView.visibility = View.INVISIBLE
                    }
                }
                // The badge stays when its tab is selected instead of being cleared automatically.
                owner.badge.setAutoCancelBadge(false)
                return owner.badge
            }
            else -> {
                val title = BoldPagerTitleView(context)
                owner as ReaderActivity
                // Unselected titles follow the reader theme's text color, while selected ones use
                // the same red as the indicator.
                title.setNormalColor(owner.mLayout.readerTheme.colors.textColor())
                title.setSelectedColor(Color.parseColor("#b74141"))
                // titleResIds holds string resource ids, so the text is resolved from resources.
                title.setText(owner.titleResIds[index])
                title.normalTextSize = 14
                title.selectedTextSize = 14
                title.setOnClickListener(e_2(index, 5, owner))
                // The first tab gets 24dp horizontal padding and later tabs get 72dp, with 9dp at
                // the bottom for all.
                if (index == 0) {
                    title.setPadding(
                        DensityUtil.dpToPxF(24f).toInt(),
                        0,
                        DensityUtil.dpToPxF(24f).toInt(),
                        DensityUtil.dpToPxF(9f).toInt()
                    )
                } else {
                    title.setPadding(
                        DensityUtil.dpToPxF(72f).toInt(),
                        0,
                        DensityUtil.dpToPxF(72f).toInt(),
                        DensityUtil.dpToPxF(9f).toInt()
                    )
                }
                return title
            }
        }
    }
}
