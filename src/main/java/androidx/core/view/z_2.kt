package androidx.core.view

import android.view.View

/** OnApplyWindowInsetsListener under its shrunk name, with the insets as [a2_2]. */
interface z_2 : OnApplyWindowInsetsListener {
    fun h(view: View?, insets: a2_2?): a2_2?

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        h(v, insets as? a2_2 ?: a2_2(insets)) ?: insets
}
