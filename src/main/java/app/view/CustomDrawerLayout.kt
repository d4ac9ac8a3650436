package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout(
    context: Context,
    attrs: AttributeSet?,
) : DrawerLayout(context, attrs) {

    /**
     * 设置该控件是否可拦截事件（注：不是是否消耗）；该值默认为true
     */
    var intercept: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = true
        // Requires at least two children; the second is taken as the drawer.
        val drawerView = getChildAt(1)
        val configuration = ViewConfiguration.get(context)
        // With width 1080 and a touch slop of 24, touches at x ≥ 1032 count as near the right
        // edge.
        val threshold = width - configuration.scaledTouchSlop * 2
        if (intercept) { //当控件可拦截事件
            //仅当触点位于第二个子控件右侧或靠近控件右边缘，且原方法也拦截时才拦截
            val beyond = drawerView.right <= ev.x || threshold <= ev.x
            result = (super.onInterceptTouchEvent(ev) && beyond)
        } else {
            //否则，根据原方法判断是否拦截
            result = super.onInterceptTouchEvent(ev)
        }
        return result
    }

    /** Closes every open drawer: DrawerLayout.closeDrawers under the name the search screen calls. */
    fun c() = closeDrawers()

    /** Opens the drawer, the second child: DrawerLayout.openDrawer under the name the search screen calls. */
    fun q() = openDrawer(getChildAt(1))
}

/** Sets [CustomDrawerLayout.intercept], as the reader's page listener calls it. */
fun CustomDrawerLayout.setIntercept(intercept: Boolean) {
    this.intercept = intercept
}
