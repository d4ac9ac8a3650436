/*
 * Routes ViewPager page events to the target, whose type depends on mode: for 0 it is a
 * MagicIndicator, and selection, scroll and scroll-state changes are passed to it or its
 * navigator; for any other mode it is a PreviewActivity and only selection is handled, by
 * redrawing its dots. The target is cast on each event, so a target of the wrong type for the mode
 * throws ClassCastException.
 */
package pager

import android.view.KeyEvent
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import dmw.xsdq.app.ui.setting.feedback.preview.PreviewActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PreviewPageChangeListener(private val target: KeyEvent.Callback?, private val mode :Int) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val element = target as MagicIndicator
                element.a(position)
            }
            else -> {
                val activity = target as PreviewActivity
                val indicatorContainer = activity.mIndicatorContainer
                val childCount = indicatorContainer.childCount
                if (childCount == 0) return
                // Every child of the container is cast to ImageView; only the dot at the selected
                // index gets mSelected and the rest get mDefault, so position 2 of 4 dots lights
                // the third one.
                for (i in 0 until childCount) {
                    val child = activity.mIndicatorContainer.getChildAt(i)
                    val dot = child as ImageView
                    dot.setImageDrawable(
                        if (i == position) activity.mSelected else activity.mDefault
                    )
                }
            }
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> {
                val navigator = (target as MagicIndicator).a ?: return
                (navigator as CommonNavigator).b(position, positionOffset)
            }
            else -> {

            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> {
                // Scroll-state events are dropped while the indicator has no navigator.
                val navigator = (target as MagicIndicator).a ?: return
                val commonNavigator = navigator as CommonNavigator
                if (commonNavigator.e != null) {
                    commonNavigator.f.g = state
                }
            }
            else -> {

            }
        }
    }

    private fun dispatchSelected(position: Int) {}

    private fun dispatchScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
