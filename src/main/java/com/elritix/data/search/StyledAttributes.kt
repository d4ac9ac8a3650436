package com.elritix.data.search

import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.widget.TintTypedArray

/**
 * AppCompat's TintTypedArray under the name data.converter.getStyledColorStateList uses: the
 * styled attributes read through [typedArray], and colour lists resolved the AppCompat way.
 */
class StyledAttributes(val attributes: TintTypedArray) {

    /** The TypedArray the attributes were read into. */
    val typedArray: TypedArray
        get() = attributes.wrappedTypeArray

    fun getColorStateList(index: Int): ColorStateList? = attributes.getColorStateList(index)
}
