/*
 * Handles two events for the feedback fragment: a permission-request result and a tap on a
 * feedback-type item. A granted result goes back to the fragment's requestPermission. A denial
 * shows a dialog whose button is handled by PermissionSettingsListener. A tap stores the chosen
 * type on the fragment and restyles every item so that only the tapped one looks selected.
 */
package app.ui.setting.feedback.submit

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.R
import app.decoration.OnItemClickListener
import elritix.io.component.widget.GridFlowLayout

class PermissionAndItemCallbacks(private val fragment: SubmitFeedBackFragment) : ActivityResultCallback<Any>, OnItemClickListener {
    override fun onActivityResult(result: Any) {
        // The cast throws ClassCastException if the result is not a Boolean.
        val isGranted = result as Boolean
        if (isGranted) {
            fragment.requestPermission()
        } else {
            val builder = AlertDialog.Builder(fragment.requireContext())
            val text =
                fragment.getString(R.string.dialog_text_upload_permission)
            builder.setMessage(text)
            builder.setTitle(fragment.getString(R.string.dialog_title_permission))
            builder.setPositiveButton(
                R.string.dialog_button_grant_permission,
                PermissionSettingsListener(fragment)
            )
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun onItemClick(parent: View, clickedView: View, position: Int) {
        // Types are stored one-based: tapping the first item (position 0) sets selectedType to 1,
        // which PostFeedTask sends as the type.
        fragment.selectedType = position + 1
        val names = fragment.resources.getStringArray(R.array.use_feed_items)
        var i = 0
        val count = names.size
        // There is one pass per name in use_feed_items. Because i runs one ahead of index, i - 1
        // is the child position. The layout's child count must match the array length, or
        // getChildAt returns null and the cast fails.
        for (index in 0 until count) {
            ++i
            if (i - 1 == position) {
                val textView = clickedView as TextView
                textView.setBackgroundResource(R.drawable.bg_feed_back_item_type)
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
            } else {
                val childAt = (parent as GridFlowLayout).getChildAt(i - 1)
                val textView2 = childAt as TextView
                textView2.setBackgroundResource(R.drawable.bg_feed_back_item_type_other)
                textView2.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

}
