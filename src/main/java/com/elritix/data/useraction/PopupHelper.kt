package com.elritix.data.useraction

import android.util.SparseArray
import android.view.View
import android.widget.PopupWindow

/**
 * A popup window with the views of its content looked up once by id and kept in [views].
 * [views] and [popupWindow] must be set (and the window given its content view) before
 * [setClickListener] is used.
 */
class PopupHelper {

    lateinit var views: SparseArray<View>

    lateinit var popupWindow: PopupWindow

    /** The view [id] of the popup's content, found once and then taken from [views]. */
    fun getView(id: Int): View? {
        var view: View? = views.get(id)
        if (view == null) {
            view = popupWindow.contentView?.findViewById(id)
            if (view != null) {
                views.put(id, view)
            }
        }
        return view
    }

    fun setClickListener(id: Int, listener: View.OnClickListener) {
        getView(id)?.setOnClickListener(listener)
    }
}
