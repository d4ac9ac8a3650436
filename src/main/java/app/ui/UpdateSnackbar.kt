/*
 * When an in-app update finishes downloading, this fills a Material SnackbarContentLayout, wraps
 * it in an x8.f instance and queues it with the manager from nd.a_2.e(). It first walks up from
 * the home container to find a parent, then sets the message and an install action. That action
 * reaches ClickHandler flag 2, which calls completeUpdate. It finally hands the callback to the
 * manager under its lock.
 */
package app.ui

import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.SnackbarContentLayout
import app.R
import app.store.recommend.DispatchingClickListener

class UpdateSnackbar(val show: MainActivity) : InAppUpdateLifecycle(show) {

    override fun onUpdateDownloaded() {
        // If the activity has no main_home_container view, the walk starts at the window's decor
        // view instead.
        val view: View? = show.findViewById<View>(R.id.main_home_container) ?: show.window.decorView
        val text: CharSequence? = show.getString(R.string.in_app_update_desc)
        val actionText: String? = show.getString(R.string.in_app_update_install)
        val listener: View.OnClickListener = ClickHandler(show, 2)
        val actionColor: Int = Color.parseColor("#FFB2B4C1")


        var parent:ViewGroup?=null
        var currentView:View?=view
        // The walk stops at the first CoordinatorLayout or at the android.R.id.content frame. Any
        // other FrameLayout passed on the way overwrites parent, so the outermost such frame is
        // used when neither is found.
        do {
            if (currentView is CoordinatorLayout){
                parent=currentView
                break
            }
            if (currentView is FrameLayout) {
                if (currentView.id == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = currentView
                    break
                }

                // It's not the content view but we'll use it as our fallback
                parent = currentView
            }

            currentView = if (currentView!=null){
                val p = currentView.parent
                if (p is View) p else null
            }else{
                null
            }
        } while (currentView != null)
        // Reached only when the chain held no CoordinatorLayout and no FrameLayout.
        val targetParent = parent?: throw IllegalArgumentException(
            "No suitable parent found from the given view. Please provide a valid view.")

        val context = targetParent.context
        val inflater = LayoutInflater.from(context)
        val snackbarAttr: TypedArray =
            context.obtainStyledAttributes(x8.f.B)
        val maxWidthMinusMargins: Int =
            snackbarAttr.getResourceId(0, -1)
        val duration: Int =
            snackbarAttr.getResourceId(1, -1)
        snackbarAttr.recycle()
        // If either resource id comes back as the default -1, the design layout is chosen. Only
        // when both resolve is the mtrl layout used.
        val content: SnackbarContentLayout =
            (if (maxWidthMinusMargins == -1 || duration == -1
            ) inflater.inflate(
                com.google.android.material.R.layout.design_layout_snackbar_include,
                targetParent,
                false
            ) else inflater.inflate(
                com.google.android.material.R.layout.mtrl_layout_snackbar_include,
                targetParent,
                false
            )) as SnackbarContentLayout

        val snackBar = x8.f(context,targetParent,content,content)
        (snackBar.i.getChildAt(0) as SnackbarContentLayout).messageView.text = text

        // Null or empty action text hides the action view and removes its listener. Otherwise the
        // listener is wrapped in a DispatchingClickListener together with the snackbar.
        if (actionText.isNullOrEmpty()){
            (snackBar.i.getChildAt(0) as SnackbarContentLayout).actionView.visibility = View.GONE
            (snackBar.i.getChildAt(0) as SnackbarContentLayout).actionView.setOnClickListener(null)
            snackBar.A = false
        }else{
            snackBar.A = true
            (snackBar.i.getChildAt(0) as SnackbarContentLayout).actionView.visibility = View.VISIBLE
            (snackBar.i.getChildAt(0) as SnackbarContentLayout).actionView.text = actionText
            (snackBar.i.getChildAt(0) as SnackbarContentLayout).actionView.setOnClickListener(DispatchingClickListener(snackBar,23,listener))
        }
        (snackBar.i.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
        snackBar.k = -2

        // Queue the snackbar with the manager, using the accessibility-adjusted timeout.
        val manager = nd.a_2.e()
        val requested = snackBar.k
        var timeout = -2
        if (requested != -2) {
            val accessibility = snackBar.z
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                timeout = accessibility.getRecommendedTimeoutMillis(requested, (if (snackBar.A) 4 else 0) or 3)
            } else if (!snackBar.A || !accessibility.isTouchExplorationEnabled) {
                timeout = requested
            }
        }
        val callback = snackBar.t
        // Every read and write of manager.c and manager.d below happens while holding manager.a.
        synchronized(manager.a) {
            // When manager.f accepts the callback, the record in c gets the new timeout and its
            // queued Handler messages are removed. It is then passed to manager.j.
            if (manager.f(callback)) {
                val current = manager.c as x8.g
                current.b = timeout
                (manager.b as Handler).removeCallbacksAndMessages(current)
                manager.j(manager.c as x8.g)
            } else {
                // Otherwise the record in d is reused only if a.get() returns this exact callback
                // instance. In any other case a new record replaces it.
                val next = manager.d as x8.g?
                if (next != null && next.a.get() === callback) {
                    (manager.d as x8.g).b = timeout
                } else {
                    manager.d = x8.g(timeout, callback)
                }
                val current = manager.c as x8.g?
                if (current == null || !manager.c(current, 4)) {
                    manager.c = null
                    manager.k()
                }
            }
        }
    }









}
