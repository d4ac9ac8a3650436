/*
 * Copies the view model's subscribed chapter ids and its book-subscribed flag into the chapter
 * adapter. The ids are added to purchasedChapterIds without clearing it first, and the flag
 * becomes isAllFree.
 */
package group.deny.app.reader

internal class SubscribeIdsHandler(private val activity: ReaderActivity): (Unit)->Unit
{
    	override fun invoke(unit:Unit)
        {
            val (chapterIds,isAllFree) = with(activity.viewModel) {
                subscribedChapterIds to isBookSubscribed
            }
            with(activity.chapterAdapter) {
                purchasedChapterIds.addAll(chapterIds)
                this.isAllFree = isAllFree
            }
        }
}
