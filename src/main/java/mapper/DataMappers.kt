package mapper

import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookExtension
import app.bookstore.model.BookItem
import app.bookstore.model.BookReportInfo
import app.bookstore.model.BookSubscription
import app.bookstore.model.ChapterInfo
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.ReadingReportMapper
import com.elritix.data.network.model.BatchSubscribeListModel
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.domain.model.Image
import data.converter.toBook
import data.converter.toBookSubscription
import domain.BookInfo
import domain.ChapterUnlockResult
import domain.ComplaintResult
import domain.PaginationResult
import domain.ReadHistory
import entity.BookDetail
import entity.BookExtensionEntity
import entity.BookHistoryEntity
import entity.FavoriteEntity
import le.MessageResult
import mapping.toImage
import mapping.toMessageResult
import messages.toBookReportInfo
import model.BatchSubscribeInfo
import model.BatchSubscribeList
import model.BatchSubscribeOption
import model.ReadingReport

/*
 * Conversions the book, shelf and history repositories apply to the server's answers and to the
 * rows of the local database.
 */

/** The answer to a bind or tracking call: the server's code and text. */
fun MessageModel.mapMessage(): BookReportInfo = toBookReportInfo()

/** The cached book as the list item the shelf and history screens show; cacheTime is when it was cached. */
fun BookDetail.toBookItem(): BookItem {
    return BookItem(
        id = id,
        commentCount = commentCount,
        sectionId = sectionId,
        name = name,
        authorName = authorName,
        subcategory = subcategory,
        intro = intro,
        shortIntro = shortIntro,
        updateNotice = updateNotice,
        updateTime = updateTime,
        chapterCount = chapterCount,
        wordCount = wordCount,
        lastChapterTitle = lastChapterTitle,
        readNum = readNum,
        lastChapterId = lastChapterId,
        label = label,
        category = category,
        subscribeAll = subscribeAll,
        status = status,
        vipBookLabel = vipBookLabel,
        bookTags = bookTags,
        cover = Image(vert = coverVert, horz = coverHorz),
        cacheTime = lastUpdateTime,
        score = score,
        copyright = copyright,
        createTime = createTime,
        ageClass = ageClass,
        totalPv = totalPv,
        badgeText = badgeText,
        authorAvatar = authorAvatar,
        originalName = originalName,
        bookType = bookType,
        sourceType = sourceType,
        rewardCount = rewardCount,
        isExclusive = isExclusive
    )
}

/** A shelf book with the user's progress; a book with status 2 is finished. */
fun FavoriteEntity.toBookInfo(): BookInfo {
    return BookInfo(
        bookId = book.id,
        lastChapterId = lastChapterId,
        name = book.name,
        author = book.authorName,
        cover = book.coverVert,
        intro = book.intro,
        category = book.category,
        wordCount = book.wordCount,
        chapterCount = book.chapterCount,
        finished = book.status == 2,
        lastReadTime = lastReadTime,
        readProgress = readProgress
    )
}

/** The last chapter read in a book of the history and when; the entry has no op id, so id is 0. */
fun BookHistoryEntity.toReadHistory(): ReadHistory {
    return ReadHistory(
        bookId = book.id,
        chapterId = lastChapterId,
        readTime = lastReadTime
    )
}

/** A cached catalog entry as the chapter of [bookId]. */
fun SimpleChapterModel.toCatalog(bookId: Int): ChapterInfo =
    ChapterInfo(id, bookId, name, if (isFree == 1) 0 else 1, no, priceCoin = priceCoin, date = date)

/** The result of an unlock. ChapterUnlockResult carries no field. */
fun ChapterDetailNewModel.toChapterUnlockResult(): ChapterUnlockResult = ChapterUnlockResult()

/** The result of a chapter complaint. ComplaintResult carries no field. */
fun ComplaintChapterModel.toComplaintResult(): ComplaintResult = ComplaintResult()

/** The user's subscription of a book. */
fun BookSubscriptionModel.toDomain(): BookSubscription = toBookSubscription()

/** The subscription info of chapters. BatchSubscribeInfo carries no field. */
fun ChapterDetailNewModel.toDomain(): BatchSubscribeInfo = BatchSubscribeInfo()

/** The chapter counts offered for a batch purchase, one option each. */
fun BatchSubscribeListModel.toDomain(): BatchSubscribeList = BatchSubscribeList(items.map { BatchSubscribeOption() })

/** A page of read history: each book with the user's progress in it. */
fun PaginationModel<BookAndExtensionModel>.toDomain(): PaginationResult<BookAndExtension> {
    return PaginationResult(
        items = data.map { BookAndExtension(it.book.toBook(), it.extension.toDomain()) },
        total = total,
        nextPage = next,
        nextToken = nextToken
    )
}

/** A book of the cloud shelf, as the saved-books list shows it; finished 1 marks a completed book (status 2). */
fun CloudShelfModel.toDomain() = app.bookstore.model.Book(id, name, author, intro, cover?.toImage(),
    status = if (finished == 1) 2 else 0, wordCount = wordCount, updateTime = updateTime)

/** The server's code and text. */
fun MessageModel.toDomain(): MessageResult = toMessageResult()

/** The answer to a reading-time report. */
fun ReadingReportModel.toDomain(): ReadingReport = ReadingReportMapper(this)

/** A book of a list. */
fun BookModel.toDomain(): BookItem = toBook()

/** The user's stored reading state of a book. */
fun BookExtensionEntity.toDomain(): BookExtension {
    return BookExtension(
        bookId = bookId,
        chapterId = chapterId,
        chapterPosition = chapterPosition,
        chapterIndex = chapterIndex,
        chapterTitle = chapterTitle,
        readTime = readTime,
        favorite = favorite,
        autoSubscribe = autoSubscribe,
        lastChapterId = lastChapterId,
        hasUpdate = hasUpdate,
        note = note,
        label = label,
        progress = readProgress
    )
}

/** The reading state of a book as the server keeps it. */
fun BookExtensionModel.toDomain(): BookExtension {
    return BookExtension(
        bookId = bookId,
        chapterId = chapterId,
        chapterPosition = chapterPosition,
        chapterIndex = chapterIndex,
        chapterTitle = chapterTitle,
        readTime = readTime,
        favorite = favorite,
        autoSubscribe = autoSubscribe,
        lastChapterId = lastChapterId,
        hasUpdate = hasUpdate,
        note = note,
        label = label,
        progress = progress
    )
}
