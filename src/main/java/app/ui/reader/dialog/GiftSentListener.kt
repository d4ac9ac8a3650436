package app.ui.reader.dialog

/** Told the image resource of a gift once it was sent, to play the gift animation. */
interface GiftSentListener {
    fun onGiftSent(i: Int)
}
