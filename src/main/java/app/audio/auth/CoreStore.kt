/*
 * Collects stateless top-level helpers for the app's auth, store and reader layers, with no state
 * shared between them. They wrap a view in a click observable and choose a recommend-section
 * adapter from a numeric layout code. They count the items ahead of a section, list this app's
 * running processes, draw a random int from an inclusive range and compute a job's next run time.
 * They build and check a PKCE code verifier and challenge, resolve theme attributes, and map
 * network models, stored entities and domain models into one another. Every call builds its result
 * from its arguments and the context it is given.
 */
package app.audio.auth

import android.app.ActivityManager
import android.content.Context
import android.util.Base64
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.work.BackoffPolicy
import app.store.entity.ChapterFile as AdConfig
import app.store.entity.ChapterNote as BookExtension
import app.bookstore.model.BookItem
import app.bookstore.model.Bookmark
import app.bookstore.model.ChapterDetailInfo
import app.bookstore.model.RecommendSection
import app.bookstore.model.UserInfo
import app.rx.view.ViewEventObservable
import app.store.entity.BookDetail
import app.store.entity.BookRecord
import app.store.entity.BookShelfItem
import entity.BookmarkEntity
import app.store.entity.ChapterData
import app.store.entity.ImageData
import app.store.entity.PaymentOrderData
import app.store.entity.UserEntity
import app.store.model.BookShelfEntry
import app.store.recommend.BookGridAdapter
import app.store.recommend.BookGridAdapter2
import app.store.recommend.BookListAdapter2
import app.store.recommend.FreeBookAdapter
import app.store.recommend.ItemListener
import app.store.recommend.MixedRecommendAdapter
import app.store.recommend.RankingAdapter
import app.store.recommend.RecommendAdapter
import app.store.recommend.RecommendAdapter2
import app.store.recommend.RecommendBaseAdapter
import app.store.recommend.RecommendBookGridAdapter
import app.store.recommend.RecommendGridAdapter
import app.store.recommend.RecommendGridAdapter2
import app.store.recommend.RecommendListAdapter
import app.store.recommend.RecommendListAdapter2
import app.store.recommend.RecommendMixedAdapter
import app.store.recommend.RecommendTrackedGridAdapter
import app.store.recommend.RecommendTypeAdapter
import app.store.recommend.ScrollBookAdapter
import com.facebook.FacebookException
import com.facebook.login.CodeChallengeMethod
import com.google.firebase.sessions.p_2
import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.domain.model.Image
import java.security.MessageDigest
import kotlin.random.Random

/**
 * Each call returns a new ViewEventObservable built around this view.
 */
public fun View.viewClicks(): ViewEventObservable<View> {
    return ViewEventObservable(this)
}

// picks the adapter for the layout type code of a recommend section
internal fun createItemHolder(
    type: Int,
    recommend: RecommendSection,
    itemListener: ItemListener
): RecommendBaseAdapter {
    // Codes 103, 123 and 104 share RecommendGridAdapter and differ only in the first argument (1,
    // 2, 3); 112 and 113 do the same with RecommendBookGridAdapter (6, 3). Any code not listed,
    // such as 0, falls back to the same adapter as 101.
    return when (type) {
        123 -> RecommendGridAdapter(
            2,
            recommend, itemListener
        )
        130 -> MixedRecommendAdapter(
            recommend,
            itemListener
        )
        101 -> RecommendTrackedGridAdapter(
            recommend,
            itemListener
        )
        102 -> RecommendListAdapter(recommend, itemListener)
        103 -> RecommendGridAdapter(
            1,
            recommend, itemListener
        )
        104 -> RecommendGridAdapter(
            3,
            recommend, itemListener
        )
        105 -> RecommendListAdapter2(
            recommend,
            itemListener
        )
        106 -> ScrollBookAdapter(
            recommend,
            itemListener
        )
        107 -> RecommendTypeAdapter(
            recommend,
            itemListener
        )
        108 -> RecommendAdapter2(
            recommend,
            itemListener
        )
        109 -> RecommendAdapter(
            recommend,
            itemListener
        )
        110 -> RankingAdapter(
            recommend,
            itemListener
        )
        111 -> BookGridAdapter(
            recommend,
            itemListener
        )
        112 -> RecommendBookGridAdapter(
            6,
            recommend,
            itemListener
        )
        113 -> RecommendBookGridAdapter(
            3,
            recommend,
            itemListener
        )
        114 -> BookListAdapter2(
            recommend,
            itemListener
        )
        115 -> BookGridAdapter2(
            recommend,
            itemListener
        )
        126 -> RecommendMixedAdapter(
            recommend,
            itemListener
        )
        127 -> RecommendGridAdapter2(
            recommend,
            itemListener
        )
        128 -> FreeBookAdapter(
            recommend,
            itemListener
        )
        else -> RecommendTrackedGridAdapter(
            recommend,
            itemListener
        )
    }
}

// sums the item counts of the sections placed before the given position
public fun getItemCountBefore(position: Int, recommends: List<RecommendSection>): Int {
    // Position must not exceed recommends.size, or indexing throws. Each section counts the size
    // of its first non-empty list, checked in the order books, banners, tags, rankings. A section
    // with all four empty adds nothing. Example: [books of 4], [no books, banners of 3] with
    // position 2 gives 7; position 0 gives 0.
    var count = 0
    for (index in 0 until position) {
        val recommend = recommends[index]
        val size = when {
            recommend.books.isNotEmpty() -> recommend.books.size
            recommend.banners.isNotEmpty() -> recommend.banners.size
            recommend.tags.isNotEmpty() -> recommend.tags.size
            recommend.rankings.isNotEmpty() -> recommend.rankings.size
            else -> continue
        }
        count += size
    }
    return count
}

internal fun getRunningProcessesOfUid(context: Context): ArrayList<p_2> {
    // Processes are kept only if they run under this app's uid; the last p_2 argument marks the
    // one whose name equals the application's processName.
    val myUid = context.applicationInfo.uid
    val processName = context.applicationInfo.processName

    // A missing ActivityManager or a null process list yields an empty result rather than an
    // exception.
    val runningProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        ?.runningAppProcesses ?: emptyList()
    return runningProcesses
        .filterNotNull()
        .filter { it.uid == myUid }
        .mapTo(ArrayList()) { info ->
            p_2(info.pid, info.importance, info.processName, info.processName == processName)
        }
}

/**
 * Returns a value from the inclusive range. It shifts the bounds so that end + 1 can never
 * overflow.
 */
public fun Random.Default.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
    val start = range.first
    val end = range.last
    // Example: 5..Int.MAX_VALUE takes the middle branch, where nextInt(4, MAX) gives 4..MAX-1 and
    // adding 1 gives 5..MAX. Only the full Int range reaches plain nextInt().
    return if (end < Int.MAX_VALUE) {
        nextInt(start, end + 1)
    } else if (start > Int.MIN_VALUE) {
        nextInt(start - 1, end) + 1
    } else {
        nextInt()
    }
}

/**
 * Builds a half-open range message, so from 5 and until 5 gives "Random range is empty: [5, 5).".
 */
internal fun emptyRangeMessage(from: Number, until: Number): String =
    "Random range is empty: [" + from + ", " + until + ")."

/**
 * Branches are tried in a fixed order: a periodic override, then backoff, then periodic
 * scheduling, then a one-time delay. Long.MAX_VALUE for nextScheduleTimeOverride means no
 * override.
 */
internal fun calculateNextRunTime(
    isBackedOff: Boolean,
    runAttemptCount: Int,
    backoffPolicy: BackoffPolicy,
    backoffDelayMillis: Long,
    now: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    initialDelayMillis: Long,
    flexMillis: Long,
    intervalMillis: Long,
    nextScheduleTimeOverride: Long
): Long {
    if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        // after the first period the override is kept at least fifteen minutes away
        if (periodCount != 0) {
            val earliest = now + 900000L
            if (nextScheduleTimeOverride < earliest) {
                return earliest
            }
        }
        return nextScheduleTimeOverride
    } else if (isBackedOff) {
        // Linear multiplies the delay by the attempt count. Otherwise scalb doubles it per extra
        // attempt. Example: 30000 ms at attempt 3 gives 90000 for linear and 30000 × 2² = 120000
        // for the other policy.
        val delta = if (backoffPolicy === BackoffPolicy.LINEAR)
            backoffDelayMillis * runAttemptCount
        else
            Math.scalb(backoffDelayMillis.toFloat(), runAttemptCount - 1).toLong()
        // the backoff delay is capped at five hours
        return now + Math.min(18000000L, delta)
    } else if (isPeriodic) {
        // The first period waits initialDelayMillis and later periods wait intervalMillis.
        var delta = if (periodCount == 0) initialDelayMillis else intervalMillis
        val isFlexApplicable = flexMillis != intervalMillis
        // Example: an interval of 3600000 and a flex of 900000 give an offset of 2700000. The
        // first period then runs at now + initialDelay + 2700000, and later ones at now + 3600000.
        // When flex equals interval, no offset is added.
        val offset = if (isFlexApplicable) intervalMillis - flexMillis else 0L
        return now + delta + if (isFlexApplicable && periodCount == 0) offset else 0L
    } else {
        // A now of -1 makes a one-time job return Long.MAX_VALUE instead of a time.
        return if (now != -1L) now + initialDelayMillis else Long.MAX_VALUE
    }
}

internal fun createCodeChallenge(codeVerifier: String, codeChallengeMethod: CodeChallengeMethod): String {
    // Validation comes first, so an invalid verifier throws even when the method is PLAIN.
    if (!isValidCodeVerifier(codeVerifier)) {
        throw FacebookException("Invalid Code Verifier.")
    }
    if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
        return codeVerifier
    }
    return try {
        // The S256 challenge is the SHA-256 of the verifier's ASCII bytes, Base64-encoded URL-safe
        // without padding or line breaks. The 32-byte digest therefore always yields 43
        // characters.
        val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        val digest = messageDigest.digest()
        Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    } catch (e: Exception) {
        // Any failure in hashing or encoding is rethrown wrapped in FacebookException, so callers
        // handle one exception type.
        throw FacebookException(e)
    }
}

internal fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    // Null and empty are rejected before the length and regex checks.
    if (codeVerifier.isNullOrEmpty()) {
        return false
    }
    // length must be between 43 and 128 inclusive
    if (codeVerifier.length < 43 || codeVerifier.length > 128) {
        return false
    }

    // Check if charset is: "[A -Z] / [a - z] / [0-9] / "-" / "." / "_" / "~"
    return codeVerifier.matches("^[-._~A-Za-z0-9]+\$".toRegex())
}

public fun Context.resolveThemeBoolean(@AttrRes attrRes: Int, defaultValue: Boolean): Boolean {
    val typedValue = resolveThemeAttribute(attrRes)
    // A resolved attribute of any type other than boolean still returns defaultValue; for a
    // boolean, any nonzero data counts as true.
    return if (typedValue?.type == TypedValue.TYPE_INT_BOOLEAN) typedValue.data != 0 else defaultValue
}

internal fun Context.requireThemeAttribute(
    forClass: String, attr: Int
): TypedValue {
    // Unlike resolveThemeAttribute, this throws IllegalArgumentException naming forClass and the
    // attribute's resource name when the theme lacks the attribute.
    val tv = resolveThemeAttribute(attr)
    if (tv == null) {
        throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. "
                        + "You can either set the attribute in your theme or update your theme to inherit "
                        + "from Theme.MaterialComponents (or a descendant).",
                forClass,
                resources.getResourceName(attr)
            )
        )
    }
    return tv
}

public fun Context.resolveThemeAttribute(attr: Int): TypedValue? {
    val tv = TypedValue()
    // References are followed (resolveRefs = true). An attribute the theme does not define gives
    // null, not an empty TypedValue.
    return if (theme.resolveAttribute(attr, tv, true)) tv else null
}

internal fun AuthModel.toUserInfo(
    lastLoginType: Int
): UserEntity {
    // The login time is stored in seconds from System.currentTimeMillis() / 1000. The final flag
    // is true only when accountType is 2, and lastLoginType comes from the caller, not the model.
    return UserEntity(
        base.userId,
        base.secUserId,
        base.userName,
        base.userImage,
        base.description,
        base.vipState,
        base.vipExpireTime,
        base.coin,
        base.registerTime,
        base.lastLoginTime,
        base.premium,
        base.dedicatedPremium,
        base.level,
        base.isBindMobile,
        base.isBindEmail,
        lastLoginType,
        token,
        System.currentTimeMillis() / 1000,
        base.userStatus,
        base.userRole,
        base.accountType == 2
    )
}

public fun CloudBookShelfModel.toBookShelfItem(default: String): BookShelfItem {
    // bookId is converted with toInt() for bookId, while entryId keeps the unconverted value.
    // folderId is whatever the caller passes, which is "" for books outside a folder.
    return BookShelfItem(
        sectionId = sectionId,
        chapterCount = chapterCount,
        updateTime = updateTime,
        wordCount = wordCount,
        status = status,
        lastChapterTitle = lastChapterTitle,
        lastChapterId = lastChapterId,
        bookId = bookId.toInt(),
        bookName = bookName,
        tag = tag,
        cover = cover?.toImageData(),
        subclassName = subclassName,
        intro = intro,
        entryId = bookId,
        folderId = default,
        readProgress = readProgress,
        sortOrder = sortOrder,
        pinState = pinState,
        updateFlag = updateFlag,
        authorName = authorName,
        badgeType = badgeType
    )
}

public fun BookRecord.toDatabaseBook(): AdConfig {
    return AdConfig(
        id = id,
        title = title,
        fileUrl = fileUrl,
        fileHash = fileHash,
        publishTime = publishTime,
        chapterOrder = chapterOrder,
        wordCount = wordCount,
        price = price,
        updateTime = updateTime,
        lockStatus = lockStatus,
        volumeId = volumeId,
        prevChapterId = prevChapterId,
        nextChapterId = nextChapterId,
        discountPrice = discountPrice,
        discountText = discountText,
        vipFlag = vipFlag
    )
}

/**
 * markType becomes a boolean that is true only when it equals 1.
 */
public fun BookmarkEntity.toDomainDownload(): Bookmark {
    return Bookmark(
        id,
        bookId,
        chapterId,
        position,
        excerpt,
        createTime,
        isSynced,
        isDeleted,
        readProgress,
        markType == 1,
        chapterTitle,
        note,
        wordIndex
    )
}

public fun BookDetail.toDomainBookDetail(): BookItem {
    // The fields not taken from BookDetail are filled with fixed values ("", three nulls, 0, true,
    // ""). sectionId is passed twice. A cover's null vert or horz becomes "".
    return BookItem(
        id,
        commentCount,
        sectionId,
        name,
        authorName,
        subcategory,
        intro,
        shortIntro,
        updateNotice,
        updateTime,
        chapterCount,
        wordCount,
        lastChapterTitle,
        readNum,
        lastChapterId,
        label,
        category,
        subscribeAll,
        status,
        vipBookLabel,
        "",
        bookTags,
        cover?.run { Image(vert ?: "", horz ?: "") },
        cacheTime,
        autoSubscribe,
        score,
        copyright,
        createTime,
        ageClass,
        totalPv,
        badgeText,
        authorAvatar,
        originalName,
        bookType,
        sourceType,
        rewardCount,
        null,
        null,
        null,
        0,
        isExclusive,
        sectionId,
        true,
        ""
    )
}

// always throws
internal fun unreachable() {
    throw NullPointerException()
}

/**
 * state is supplied by the caller and appended after the model's own fields.
 */
public fun PaymentOrderModel.toPaymentOrderData(state: Int): PaymentOrderData {
    return PaymentOrderData(
        id,
        skuId,
        coin,
        premium,
        price,
        createTime,
        status,
        currencyCode,
        payTime,
        channel,
        state
    )
}

internal fun ChapterData.toDomainChapter(): BookExtension {
    return BookExtension(
        id,
        bookId,
        type,
        title,
        content,
        link,
        createTime,
        status,
        extra
    )
}

internal fun BookShelfItem.toDomainBookShelfItem(): ChapterDetailInfo {
    return ChapterDetailInfo(
        sectionId,
        chapterCount,
        updateTime,
        wordCount,
        status,
        lastChapterTitle,
        lastChapterId,
        cover?.run { Image(vert ?: "", horz ?: "") },
        subclassName,
        intro,
        entryId,
        bookId,
        folderId,
        id,
        bookName,
        tag,
        readProgress,
        sortOrder,
        pinState,
        lastReadTime,
        selected,
        updateFlag == 1,
        authorName,
        badgeType
    )
}

internal fun AdConfig.toDataChapter(bookId: Int): BookRecord {
    // The AdConfig's updateTime is not read; 0L is passed in that slot, and bookId comes from the
    // caller.
    return BookRecord(
        id,
        bookId,
        title,
        fileUrl,
        fileHash,
        publishTime,
        chapterOrder,
        wordCount,
        price,
        0L,
        lockStatus,
        volumeId,
        prevChapterId,
        nextChapterId,
        discountPrice,
        discountText,
        vipFlag
    )
}

/**
 * Output order follows the input. Each folder adds one entry whose entryId and folderId are the
 * folder id, followed by its books tagged with that id. Entries of any other type are skipped.
 */
internal fun List<BookShelfEntry>.toBookShelfEntries(): ArrayList<BookShelfItem> {
    val data = arrayListOf<BookShelfItem>()
    val it = iterator()
    // loops through books and folders
    while (it.hasNext()) {
        val wrapper = it.next()
        when (wrapper) {
            is CloudBookShelfModel -> {
                data.add(wrapper.toBookShelfItem(""))
            }
            is CloudBookShelfFolderModel -> {
                data.add(
                    BookShelfItem(
                        entryId = wrapper.id,
                        folderId = wrapper.id,
                        sortOrder = wrapper.sortOrder,
                        pinState = wrapper.pinState
                    )
                )
                wrapper.books.forEach {
                    data.add(it.toBookShelfItem(wrapper.id))
                }
            }
        }
    }
    return data
}

public fun ImageModel.toImageData(): ImageData {
    // Copies both image sides as they are, nulls included.
    return ImageData(vert, horz)
}

public fun BookModel.toDataBook(): BookDetail {
    // cacheTime is stamped with the current time in seconds. authorAvatar falls back to "" when
    // the author or the avatar is null, and isExclusive is true only for exclusiveType 2.
    return BookDetail(
        id = id,
        name = name,
        chapterCount = chapterCount,
        authorName = authorName,
        sectionId = sectionId,
        cover = cover?.toImageData(),
        intro = intro,
        shortIntro = shortIntro,
        label = label,
        category = category,
        wordCount = wordCount,
        lastChapterTitle = lastChapterTitle,
        updateTime = updateTime,
        status = status,
        vipBookLabel = vipBookLabel,
        lastChapterId = lastChapterId,
        subcategory = subcategory,
        updateNotice = updateNotice,
        readNum = readNum,
        commentCount = commentCount,
        subscribeAll = subscribeAll,
        cacheTime = System.currentTimeMillis() / 1000,
        bookTags = bookTags,
        score = score,
        copyright = copyright,
        createTime = createTime,
        ageClass = ageClass,
        totalPv = totalPv,
        badgeText = badgeText,
        authorAvatar = author?.avatar ?: "",
        originalName = originalName,
        bookType = bookType,
        sourceType = sourceType,
        rewardCount = rewardCount,
        isExclusive = exclusiveType == 2
    )
}

public fun BookItem.toDataBookFromDomain(): BookDetail {
    // sectionId is reset to 0 and subscribeAll to false. cacheTime reuses updateTime rather than
    // the current time.
    return BookDetail(
        id = id,
        name = name,
        chapterCount = chapterCount,
        authorName = authorName,
        sectionId = 0,
        cover = cover?.let { ImageData(it.vert, it.horz) },
        intro = intro,
        shortIntro = shortIntro,
        label = label,
        category = category,
        wordCount = wordCount,
        lastChapterTitle = lastChapterTitle,
        updateTime = updateTime,
        status = status,
        vipBookLabel = vipBookLabel,
        lastChapterId = lastChapterId,
        subcategory = subcategory,
        updateNotice = updateNotice,
        readNum = readNum,
        commentCount = commentCount,
        subscribeAll = false,
        cacheTime = updateTime,
        bookTags = bookTags,
        autoSubscribe = autoSubscribe,
        score = score,
        copyright = copyright,
        createTime = createTime,
        ageClass = ageClass,
        totalPv = totalPv,
        badgeText = badgeText,
        authorAvatar = authorAvatar,
        isExclusive = isExclusive
    )
}

internal fun UserEntity.toDomainUser(): UserInfo {
    // vipState becomes a boolean that is true only when it equals 1; the token and the cached
    // login timestamp are not carried into UserInfo.
    return UserInfo(
        userId,
        secUserId,
        userName,
        userImage,
        description,
        vipState == 1,
        vipExpireTime,
        coin,
        registerTime,
        lastLoginTime,
        premium,
        dedicatedPremium,
        level,
        isBindMobile,
        isBindEmail,
        lastLoginType,
        userStatus,
        userRole,
        hasAdvPermission
    )
}
