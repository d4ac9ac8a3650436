package app.ui.common

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * The web page's "more" menu: the page's own entries (those its bridge's setupMenus gave the
 * screen's CommonViewModel, shown by MenuAdapter) above back, refresh, forward and report. The
 * chosen action goes to [onAction] (as [callback] to its click listeners); an entry the page itself
 * answers is passed to [onResult] as a Bundle whose "action" names the page's callback.
 */
class MenuDialog : DialogFragment() {

    var onAction: ((Action) -> Unit)? = null

    var onResult: ((Bundle) -> Unit)? = null

    /** The action listener, under the name the menu's click listeners use. */
    val callback: ((Action) -> Unit)?
        get() = onAction

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        // Ids 0 to 3 are the actions MenuClickListener maps: back, refresh, forward, report.
        listOf(
            R.string.web_menu_back,
            R.string.menu_refresh,
            R.string.web_menu_forward,
            R.string.web_menu_report
        ).map(context::getString).forEachIndexed { actionId, title ->
            row.addView(
                TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setPadding(padding / 2, padding, padding / 2, padding)
                    setOnClickListener(MenuClickListener(this@MenuDialog, actionId))
                },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
        val pageItems = (ViewModelProvider(requireActivity())[CommonViewModel::class.java].leftData.value as? List<*>)
            .orEmpty().filterIsInstance<Bundle>()
        if (pageItems.isEmpty()) return row
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = MenuAdapter { callback?.invoke(it) }.apply { items.addAll(pageItems) }
            })
            addView(row)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /** Shows [dialog] in [manager] under the tag "MenuDialog". */
        @JvmStatic
        fun showDialog(dialog: MenuDialog, manager: FragmentManager) {
            dialog.show(manager, "MenuDialog")
        }

        /** Same as [showDialog]. */
        @JvmStatic
        fun show(dialog: MenuDialog, manager: FragmentManager) = showDialog(dialog, manager)
    }
}
