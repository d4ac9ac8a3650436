/*
 * Sends an "unlock_content" analytics event built from a ChapterReady value. The event carries the
 * book id, the chapter code and id, and the unlock price, plus flags taken from the chapter's vip
 * value and its neighbouring chapters. The object holds no state, so one instance serves every
 * caller.
 */
package group.deny.app.reader

import com.telrezo.app.analytics.SensorsAnalytics
import org.json.JSONObject

internal object ChapterUnlockedTracker: (ChapterReady)->Unit
{
    	override fun invoke(q:ChapterReady)
        {
            with(q) {
                val bookId = this.bookId
                with(content) {
                    val isFirstLockedChapter =
                        vip == 1;
                    // is_last_chapter is true exactly when no next chapter is attached.
                    val isLastChapter = nextChapter == null
                    val chapterCode = chapterCode

                    SensorsAnalytics.track(
                        "unlock_content",
                        JSONObject().apply {
                            put("book_id", bookId)
                            // is_first_locked holds only when this chapter has vip 1 and there is
                            // either no previous chapter or the previous one has vip 0; for
                            // example, a vip 1 chapter after a vip 0 chapter gives true.
                            put(
                                "is_first_locked",
                                isFirstLockedChapter && (prevChapter == null || prevChapter?.vip == 0)
                            )
                            put("is_last_chapter", isLastChapter)
                            put("chapter_code", chapterCode)
                            // this@with names the innermost with receiver, content, so chapter_id
                            // is the content's id rather than the JSONObject's.
                            put("chapter_id", this@with.id.toString())
                            put("is_batch", false)
                            put("price", unlockPrice)
                            put("reading_method", "read")
                            put("\$is_first_time", true)
                        }
                    )
                }
            }
        }
}
