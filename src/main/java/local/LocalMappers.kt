package local

import app.bookstore.model.Bookmark
import app.bookstore.model.UserInfo
import entity.BookmarkEntity
import entity.UserEntity

/*
 * Conversions from rows of the local database to the models the screens use.
 */

/** The stored bookmark; markType 1 marks a note. */
fun BookmarkEntity.toDomainBookmark(): Bookmark {
    return Bookmark(
        id = id,
        bookId = bookId,
        chapterId = chapterId,
        position = position,
        excerpt = excerpt,
        createTime = createTime,
        isSynced = isSynced,
        isDeleted = isDeleted,
        readProgress = readProgress,
        isNote = markType == 1,
        chapterTitle = chapterTitle,
        note = note,
        wordIndex = wordIndex
    )
}

/** The signed-in user's profile; vipType 9 marks a member. */
fun UserEntity.toDomainUser(): UserInfo {
    return UserInfo(
        userId = id,
        nick = nick,
        avatar = avatar,
        mobile = mobile,
        email = email,
        emailVerify = emailVerify,
        regTime = registerTime,
        vipLevel = vipLevel,
        vipTime = vipTime,
        vipExpiry = vipExpireTime,
        coin = coin,
        premium = premium,
        dedicatedPremium = dedicatedPremium,
        checkIn = checkIn,
        vipState = vipType == 9,
        lastLoginType = lastLoginType,
        followAuthorNumber = followAuthorNumber,
        userIdentity = userIdentity,
        shortStoryUser = shortStoryUser
    )
}
