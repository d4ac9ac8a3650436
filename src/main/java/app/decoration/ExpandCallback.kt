package app.decoration

/** Told when an expandable text is expanded ([isExpandAll] true) or collapsed again. */
interface ExpandCallback {
    fun updateExpandButton(isExpandAll: Boolean)
}
