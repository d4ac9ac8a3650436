package auth

import com.elritix.data.BookDataRepository
import com.elritix.domain.model.ChapterDetail
import io.reactivex.Single

/** Chapter requests made on behalf of a book download. */
object AudioAuth {

    /**
     * The chapter [chapterId] of [bookId] as a download fetches it: from the device cache when
     * there, else from the server, cached on arrival. With [includeLocked], a chapter the server
     * refuses for want of coins or a subscription is still cached.
     */
    @JvmStatic
    fun getChapterDetail(
        repository: BookDataRepository,
        bookId: Int,
        chapterId: Int,
        includeLocked: Boolean
    ): Single<ChapterDetail> =
        repository.getChapter(bookId, chapterId, false, includeLocked, isDownload = true)
}
