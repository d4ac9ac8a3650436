package k0

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.dispatch2.TaggedDispatcher

/**
 * AndroidX's framework node provider of API 19-25 under its shrunk name: it answers the
 * framework's questions from [compat], the app's node provider.
 */
open class f(@JvmField val compat: TaggedDispatcher) : AccessibilityNodeProvider() {

    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.getEntry(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? =
        compat.lookupFallback(focus)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        compat.handleCommand(virtualViewId, action, arguments)
}
