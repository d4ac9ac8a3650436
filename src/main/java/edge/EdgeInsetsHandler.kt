package edge

/** Receives the left, right and bottom system-bar insets and lays out its view for them. */
interface EdgeInsetsHandler {
    var leftInset: Int
    var rightInset: Int
    var bottomInset: Int

    fun applyInsets()
}
