package com.google.android.material.internal

import android.graphics.Typeface

/**
 * Material's CollapsingTextHelper as a font loader reaches it under its shrunk name: [m] takes a
 * loaded collapsed typeface (true when it differs from the current one), [i] recomputes the
 * text's layout.
 */
class b_2(@JvmField val helper: CollapsingTextHelper) {

    fun m(typeface: Typeface): Boolean {
        if (helper.collapsedTypeface == typeface) return false
        helper.setCollapsedTypeface(typeface)
        return true
    }

    fun i(forceRecalculate: Boolean) = helper.recalculate(forceRecalculate)
}
