/*
 * Handles the message screen's toolbar and edit-bar clicks with one listener class whose action
 * code, fixed at construction, picks the behaviour: 0 closes the activity, 1 leaves edit mode, 2
 * enters it, 3 toggles select-all, and any other code deletes the selection. Each branch reads or
 * writes MessageFragment's isEditMode and isAllSelected, changes its binding views and forwards
 * the result to the page from getCurrentPage, so the binding must be non-null when a click
 * arrives.
 */
package app.ui.message

import android.view.View
import androidx.core.app.ActivityCompat
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

class MessageClickListener(val fragment: MessageFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Action 0 finishes the hosting activity, running its exit transition if one is set.
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())

            1 -> {
                fragment.isAllSelected = false
                fragment.binding!!.run {
                    enterEditor.visibility = View.VISIBLE
                    outEditor.visibility = View.GONE
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                    allSelect.visibility = View.GONE
                    magicIndicatorGroup.visibility = View.VISIBLE
                    selectTitle.visibility = View.GONE
                    selectGroup.visibility = View.GONE
                    messageDelAllSelected.visibility = View.GONE
                    // Flips the flag rather than setting false, so from edit mode it ends false;
                    // the current page then receives that value.
                    fragment.isEditMode = !fragment.isEditMode
                    messageView.visibility = View.GONE
                    fragment.getCurrentPage().setEditMode(fragment.isEditMode)
                    messagePager.setScroll(true)
                }
            }

            2 -> {
                // An empty current page only shows a toast; mode, views and selectionSubject stay
                // unchanged.
                if (fragment.getCurrentPage().itemCount == 0) {
                    AppUtil.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.mes_no_data)
                    )
                } else {
                    // The views switch to the selection layout only when starting from view mode;
                    // the selection title is titles at the pager's current index, e.g. index 1
                    // shows the second tab's title.
                    if (!fragment.isEditMode) {
                        fragment.binding!!.run {
                            enterEditor.visibility = View.GONE
                            outEditor.visibility = View.VISIBLE
                            toolbar.navigationIcon = null
                            allSelect.visibility = View.VISIBLE
                            magicIndicatorGroup.visibility = View.GONE
                            selectTitle.visibility = View.VISIBLE
                            selectTitle.text = fragment.titles[messagePager.currentItem]
                            selectGroup.visibility = View.VISIBLE
                            messageDelAllSelected.visibility = View.VISIBLE
                            messageView.visibility = View.VISIBLE

                            fragment.isAllSelected = false
                            fragment.getCurrentPage().refresh()
                        }
                    }
                    // The flip and the steps after it run on every click with a non-empty page, so
                    // a click while already editing returns isEditMode to false without the view
                    // changes above.
                    fragment.isEditMode = !fragment.isEditMode
                    fragment.getCurrentPage().setEditMode(fragment.isEditMode)
                    fragment.binding!!.messagePager.setScroll(false)
                    fragment.selectionSubject.onNext(fragment.isAllSelected)
                }
            }

            3 -> {
                // isAllSelected is only read here; the branch refreshes or selects the page and
                // sets the checkbox and delete button to match.
                if (fragment.isAllSelected) {
                    fragment.getCurrentPage().refresh()
                    fragment.binding!!.messageDelAllSelected.isSelected = false
                    fragment.binding!!.allSelect.isChecked = false
                } else {
                    fragment.getCurrentPage().selectAll()
                    fragment.binding!!.messageDelAllSelected.isSelected = true
                    fragment.binding!!.allSelect.isChecked = true
                }
            }

            else -> fragment.getCurrentPage().deleteSelected()
        }
        // Reports the click to the analytics SDK after every branch, the empty-page toast
        // included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
