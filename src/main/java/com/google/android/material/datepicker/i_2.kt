package com.google.android.material.datepicker

import android.view.View
import app.ui.search.SearchActivity
import com.evbetor.app.util.AppUtil

/**
 * A focus listener that the shrinker placed under this name; [type] 3 is the search box of
 * [SearchActivity]: the soft keyboard shows while the box has the focus and hides when it loses
 * it (a tap outside the box clears the focus).
 */
class i_2(val target: Any, val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            3 -> AppUtil.setKeyboardVisible(v, hasFocus)
        }
    }
}
