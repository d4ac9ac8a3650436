/*
 * Turns one network book model into the cached book row in a single step: every other field is
 * copied unchanged, and only the author avatar, the two cover fields, the exclusive flag and the
 * refresh time are derived.
 */
package storage

import com.elritix.data.network.model.BookModel
import entity.BookDetail

/**
 * The book as the `book` table caches it. lastUpdateTime is now, in seconds; exclusiveType 2 marks
 * an exclusive book and a missing author gives an empty avatar.
 */
fun BookModel.toDataBook(): BookDetail {
    // Integer division truncates the refresh time, so 12,999 ms gives 12 s; any exclusiveType
    // other than exactly 2, such as 1 or 0, gives false, and a null cover empties both cover
    // fields.
    return BookDetail(
        id = id,
        name = name,
        authorName = authorName,
        authorAvatar = author?.avatar ?: "",
        sectionId = sectionId,
        category = category,
        subcategory = subcategory,
        intro = intro,
        shortIntro = shortIntro,
        label = label,
        bookTags = bookTags,
        coverVert = cover?.vert ?: "",
        coverHorz = cover?.horz ?: "",
        chapterCount = chapterCount,
        wordCount = wordCount,
        status = status,
        lastChapterId = lastChapterId,
        lastChapterTitle = lastChapterTitle,
        updateTime = updateTime,
        updateNotice = updateNotice,
        createTime = createTime,
        readNum = readNum,
        commentCount = commentCount,
        rewardCount = rewardCount,
        subscribeAll = subscribeAll,
        vipBookLabel = vipBookLabel,
        score = score,
        copyright = copyright,
        ageClass = ageClass,
        totalPv = totalPv,
        badgeText = badgeText,
        originalName = originalName,
        bookType = bookType,
        sourceType = sourceType,
        isExclusive = exclusiveType == 2,
        lastUpdateTime = System.currentTimeMillis() / 1000
    )
}
