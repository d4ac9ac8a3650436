package group.deny.app.reader

/**
 * Told when the reader page is tapped in its centre area, which opens the reader menu.
 */
interface MenuAreaClickListener {
    fun onMenuAreaClick()
}
