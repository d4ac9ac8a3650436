package group.deny.app.reader

class ChapterReadyHandler(private val activity: ReaderActivity) :
  (ContentItem) -> Unit {
  override fun invoke(item: ContentItem) {
    val layout = activity.mLayout
    // Text is updated against the activity's current mLayout on each call.
    item.chapterItem.updateText(layout)
  }
}
