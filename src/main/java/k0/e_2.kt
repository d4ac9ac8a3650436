package k0

/** AndroidX's AccessibilityNodeInfoCompat under its shrunk name. */
typealias e_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
