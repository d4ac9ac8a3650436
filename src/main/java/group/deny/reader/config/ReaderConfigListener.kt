package group.deny.reader.config

/** Told when a [ReaderConfig] changes: the background (theme), the layout, or the text itself. */
interface ReaderConfigListener {
    fun onConfigChanged(backgroundChanged: Boolean, colorChanged: Boolean, fontSizeChanged: Boolean)
}
