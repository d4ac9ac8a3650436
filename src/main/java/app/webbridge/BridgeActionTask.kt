/*
 * Runs one JsBridge page action on the main thread, chosen by kind: launching the login screen for
 * a result, showing the fragment's menu dialog in its child fragment manager, or finishing the
 * hosting activity.
 */
package app.webbridge

import androidx.fragment.app.FragmentManager
import app.ui.common.ExternalWebFragment
import app.ui.common.MenuDialog

// kind: 0 = login, 1 = open app market, 2 = show context menu, otherwise close the page
class BridgeActionTask(val bridge: JsBridge, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val host = bridge.host
        if (host != null) {
          val fragment = host.b as ExternalWebFragment
          val intent = com.facebook.appevents.g.o(fragment.requireContext())
          intent.putExtra("source_page", "h5")
          // The result comes back to this fragment under request code 100, and the extra marks the
          // web page as the source.
          fragment.startActivityForResult(intent, 100)
        }
      }
      1 -> bridge.host!!
      2 -> {
        val fragment = bridge.host!!.b as ExternalWebFragment
        val dialog = fragment.menuDialog
        val childFragmentManager: FragmentManager = fragment.childFragmentManager
        MenuDialog.show(dialog, childFragmentManager)
      }
      else -> (bridge.host!!.b as ExternalWebFragment).requireActivity().finish()
    }
  }
}
