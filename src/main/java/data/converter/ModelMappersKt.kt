/*
 * Converts network response models into the app's domain and view models, and adds a few Android
 * resource, Facebook Graph, WorkManager, task and elliptic-curve helpers. Most mappers are pure
 * extension functions. They copy fields, turn integer flags into booleans (for example 1 means
 * true) and pass cover URLs through ImageMapper. Larger mappers such as toStoreRecommend,
 * toDialogRecommend and toChapterDetailNew hand nested parts to the smaller ones, so a change to a
 * small mapper reaches every caller. No state is shared between calls, but toBook reads the clock,
 * toUserFeed uses the default locale and time zone, and decompressPoint draws random numbers.
 */
package data.converter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.core.content.ContextCompat
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.R
import crypto.ChapterStatusText
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.elritix.data.network.model.ActAllModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AuthorModel
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BookClubListModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterPreItemModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.LinkBannerModel
import com.elritix.data.network.model.ListDetailModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SelectBookModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVIPRechargeModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.data.search.StyledAttributes
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.ChapterUnlockHint
import com.elritix.domain.model.DialogRecommend
import model.PurchaseProduct.ProductType
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import com.elritix.domain.model.SelectBook
import ec.Curve
import ec.EcConstants
import ec.FieldElement
import ec.Point
import app.bookstore.model.ActAll
import app.bookstore.model.ActBanner
import app.bookstore.model.AdConfig
import app.bookstore.model.AdsConfigs
import app.bookstore.model.Author
import app.bookstore.model.BadgeItem
import app.bookstore.model.BenefitItem
import app.bookstore.model.BenefitList
import app.bookstore.model.BenefitsCard
import app.bookstore.model.BookClubList
import app.bookstore.model.BookCover
import app.bookstore.model.BookItem
import app.bookstore.model.BookListInfo
import app.bookstore.model.BookReward
import app.bookstore.model.BookSubscription
import app.bookstore.model.BookTopic
import app.bookstore.model.Channel
import app.bookstore.model.ChapterDetailNew
import app.bookstore.model.ChapterInfo
import app.bookstore.model.ChapterPreItem
import entity.ComplaintChapter
import app.bookstore.model.ComplaintChapterData
import app.bookstore.model.DialogEvent
import app.bookstore.model.DialogEventList
import app.bookstore.model.DialogRecommendBanner
import entity.ExtendInfo
import entity.FirstBuy
import entity.LinkBanner
import entity.ListDetail
import entity.MemberPrivilege
import app.bookstore.model.NavigationItem
import model.PaymentChannel
import model.PaymentChannelsPayList
import entity.PaymentMessage
import model.PaymentOrder
import model.PaymentResult
import model.Premium
import app.bookstore.model.PremiumBook
import entity.PrivilegeInfo
import entity.PrizeItem
import model.PurchaseProduct
import model.RankBook
import entity.RankTitle
import model.RankingBookList
import model.RankingTabList
import entity.RecentCollect
import entity.RecentCollectItem
import entity.Recommend2
import model.RecommendBook
import app.bookstore.model.RecommendBooks
import app.bookstore.model.RecommendSection
import entity.SearchBook
import entity.Selected
import entity.SelectedRecommend
import entity.StoreCategory
import entity.StoreCategoryNew
import app.bookstore.model.StoreRecommend
import entity.StoreRecommendBanner
import app.bookstore.model.SubRecommendList
import entity.TopTag
import entity.Topic
import model.User
import app.bookstore.model.UserBadge
import model.UserFeed
import entity.UserInfo
import entity.UserPrefer
import entity.UserVipInfoDetail
import entity.UserVipOwner
import entity.UserVipRecharge
import app.bookstore.model.VipInfo
import image.ImageMapper
import kotlinx.coroutines.suspendCancellableCoroutine
import res.CompatResources
import shelf.BookShelfItem
import sync.ShelfSyncItem
import tasks.Task
import java.io.File
import java.io.FileNotFoundException
import java.math.BigInteger
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Keeps only the chapter id and title from the preview item.
 */
internal fun ChapterPreItemModel.toChapterPreItem() = ChapterPreItem(chapterId, title)

/**
 * The report and tip flags become true only for the value 1, so 0, 2 or any other value reads as
 * false. A missing unlock hint or balance stays null instead of becoming an empty object.
 */
internal fun ChapterDetailNewModel.toChapterDetailNew(): ChapterDetailNew {
    return ChapterDetailNew(
        canReport = report == 1,
        chapterInfo = chapterInfo.toChapterDetail(),
        unlockHint = unlockHint?.run {
            // Fields are passed by position, so their order must match the ChapterUnlockHint
            // constructor. Swapping two counts of the same type would still compile but would
            // mislabel them.
            ChapterUnlockHint(
                count_price,
                count_buy_free,
                count_vip_free,
                count_activity,
                 count_event,
                 count_limit,
                 count_receive_free,
                 count_watch_ads,
                 price_count,
                 price_real,
            )
        },
        canTip = tip == 1,
        recommendBooks = recommendBooks,
        user = balance?.run {
            // Also by position: coins, premium, bonus, vouchers, ticket, gifts, in that order.
            Balance(coins, premium, bonus, vouchers, ticket, gifts)
        },
        hasPrev = hasPrev,
        prev = prev,
        next = next
    )
}

/**
 * The nested data block is always mapped, as its id, type and checked flag.
 */
internal fun ComplaintChapterModel.toComplaintChapter() = ComplaintChapter(
    hasNext = hasNext,
    nextPage = nextPage,
    data = data.run {
        ComplaintChapterData(id, type, checked)
    }
)

internal fun LinkBannerModel.toLinkBanner() = LinkBanner(title, image, link)

/**
 * The three header blocks are unwrapped into small value objects. Each book goes through
 * toSelectBook, keeping the server's order.
 */
internal fun ListDetailModel.toListDetail(): ListDetail {
    return ListDetail(
        extendInfo = extendInfo.run { ExtendInfo(liked, collected) },
        userInfo = userInfo.run { UserInfo(id, nickName, avatar, level, vipLevel) },
        bookList = bookList.run { BookListInfo(id, bookCount, title, intro, collectCount, likeCount) },
        book = books.map {
            it.toSelectBook()
        },
    )
}

/**
 * Twelve fields are copied by position, so keep their order in line with the PaymentChannel
 * constructor.
 */
internal fun PaymentChannelModel.toPaymentChannel() = PaymentChannel(
    id,  name, icon, sort, description, type, discountText,  tag, currency, extra, status, code
)

/**
 * Channels and products are mapped one by one in their original order. The order and account ids
 * pass through unchanged.
 */
fun PaymentChannelsPayListModel.toPaymentChannelsPayList(): PaymentChannelsPayList {
    return PaymentChannelsPayList(
        channels = channels.map { it.toPaymentChannel() },
        products = products.map { it.toPurchaseProduct() },
        orderId = orderId,
        accountId = accountId
    )
}

/**
 * A field-for-field copy, except that the model's currencyCode becomes the order's currency.
 */
internal fun PaymentOrderModel.toPaymentOrder(): PaymentOrder {
    return PaymentOrder(
        id = id,
        username = username,
        openid = openid,
        ispublish = ispublish,
        orderId = orderId,
        amount = amount,
        paymentTime = paymentTime,
        aid = aid,
        originalPrice = originalPrice,
        cumulative = cumulative,
        payCoins = payCoins,
        coin = coin,
        premium = premium,
        price = price,
        createTime = createTime,
        status = status,
        skuId = skuId,
        channel = channel,
        currency = currencyCode
    )
}

/**
 * The nested dialog recommendation is always mapped through toDialogRecommend, which keeps its own
 * optional blocks null when they are absent.
 */
internal fun PaymentResultModel.toPaymentResult(): PaymentResult {
    return PaymentResult(
        returnUrl = returnUrl,
        hasAssets = hasAssets,
        dialogRecommend = dialogRecommend.toDialogRecommend(),
        noteContent = noteContent,
        guaranteeActivity = guaranteeActivity
    )
}

internal fun PremiumModel.toPremium() = Premium(
    id,
    bookId,
    chapterId,
    startTime,
    endTime,
    title,
    status,
    cover,
    intro,
    author,
    label,
    amount,
    remaining
)

/**
 * The product type is chosen in this order: a subscription level of 2, 4 or 6 wins, then a tag of
 * "recommend", then "activity", else NONE. For example, level 4 with tag "activity" gives
 * SUBSCRIPTION, level 1 with tag "activity" gives ACTIVITY, and level 3 with tag "sale" gives
 * NONE.
 */
internal fun PurchaseProductModel.toPurchaseProduct(): PurchaseProduct {
    // Rounding before toInt matters because a price such as 0.29 times 100 can land just below 29
    // in floating point. Truncating would store 28, while Math.round gives 29.
    return PurchaseProduct(
        productId = productId,
        productIdForApproval = productIdForApproval,
        productName = productName,
        productQuantity = productQuantity,
        productPoint = productPoint,
        productPrice = productPrice,
        type = subscriptionLevel.takeIf { it == 2 || it == 4 || it == 6 }?.let {
            ProductType.SUBSCRIPTION
        } ?: productTag.takeIf { it == "recommend" }?.let {
            ProductType.RECOMMEND
        } ?: productTag.takeIf { it == "activity" }?.let {
            ProductType.ACTIVITY
        } ?: ProductType.NONE,
        description = description,
        currencyCode = currencyCode,
        currency = currency,
        displayPrice = displayPrice,
        quantityLabel = quantityLabel,
        quantityLabelPlural = quantityLabelPlural,
        quantityUnitLabel = quantityUnitLabel,
        quantityUnitLabelPlural = quantityUnitLabelPlural,
        isMonth = isMonth,
        isOnSale = isOnSale,
        baseAssets = baseAssets,
        baseBonus = baseBonus,
        bonusType = bonusType,
        suggestion = suggestion,
        discount = discount,
        originPrice = originPrice,
        originCurrency = originCurrency,
        originDisplayPrice = originDisplayPrice,
        originCurrencyCode = originCurrencyCode,
        firstBuyBaseBonus = firstBuyBaseBonus,
        firstBuyConfigId = firstBuyConfigId,
        firstBuyBonusType = firstBuyBonusType,
        goodsType = goodsType,
        // The wire price is in currency units (4.99); the product keeps hundredths (499).
        price = Math.round(price * 100).toInt(),
        isRecommendCll = isRecommendCll,
        subscriptionLevel = subscriptionLevel,
        isDiscount =  isDiscount,
        tag = tag,
        titleTypeId = titleTypeId
        )
}

/**
 * A missing cover stays null and a present one is converted by ImageMapper. Every other field is
 * copied by position.
 */
internal fun RankBookModel.toRankBook() = RankBook(
    id, sectionId, name, wordCount, status, author, intro, cover?.let { ImageMapper.toImage(it) }, category,
    subcategory, tag, lastChapter, score, label, rank, rankText, readCount, readText, chapterCount, updateTime
)

/**
 * Keeps the server total beside the mapped list of ranked books.
 */
internal fun RankingBookListModel.toRankingBookList() = RankingBookList(
    total, books.map { it.toRankBook() }
)

/**
 * Inside the select mapping, it means the select entry, not the enclosing tab. So the tab's type,
 * typeId and priorities are read after that inner block closes.
 */
internal fun RankingTabListModel.toRankingTabList(): RankingTabList {
    return RankingTabList(data = tabs.map {
        RankingTab(
            id = it.id,
            name = it.name,
            select = it.select.map {
                RankingSelect(
                    it.id,
                    it.type,
                    it.name,
                    it.icon,
                    it.unit,
                    it.description,
                )
            },
            type = it.type,
            typeId = it.typeId,
            priority = it.priority,
            selectPriority = it.selectPriority
        )
    })
}

/**
 * Items are mapped first so the flags and the new list can go into one constructor call. Item
 * covers go through ImageMapper and stay null when absent.
 */
internal fun RecentCollectModel.toRecentCollect(): RecentCollect {
    val list = recentCollect.map {
        RecentCollectItem(
            id = it.id,
            authorName = it.authorName,
            categoryId = it.categoryId,
            categoryName = it.categoryName,
            chapterCount = it.chapterCount,
            description = it.description,
            isOnline = it.isOnline,
            isSerial = it.isSerial,
            cover = it.cover?.let { ImageMapper.toImage(it) },
            score = it.score,
            source = it.source,
            status = it.status,
            title = it.title,
            lastTitle = it.lastTitle,
        )
    }
    return RecentCollect(
        hasShelf = hasShelf,
        alsoLike = alsoLike,
        more = more,
        recentCollect = list,
    )
}

/**
 * Only seven book fields are carried into RecommendBook, and every other field of the wire book is
 * left out.
 */
internal fun Recommend2Model.toRecommend2(): Recommend2 {
    return Recommend2(
        types = types,
        books = books.map {
            RecommendBook(
                id = it.id,
                cover = it.cover?.let { ImageMapper.toImage(it) },
                serial = it.serial,
                visible = it.visible,
                recommend = it.recommend,
                wordCount = it.wordCount,
                name = it.name,
            )
        },
        sign = sign,
        typeId = typeId,
        typeName = typeName
    )
}

/**
 * Each book goes through toBook, so every book's updateTime becomes the moment of this mapping.
 */
internal fun RecommendModel.toRecommend(): RecommendBooks {
    return RecommendBooks(
        typeId = typeId,
        sign = sign,
        ts = ts,
        typeName = typeName,
        books = books.map {
            it.toBook()
        })
}

/**
 * Copies the fields by position; the cover, when present, is passed through ImageMapper.
 */
internal fun SearchBookModel.toSearchBook() = SearchBook(
    id,
    categoryId,
    name,
    author,
    intro,
    tag,
    category,
    subcategory,
    wordCount,
    status,
    lastChapter,
    updateTime,
    cover?.let { ImageMapper.toImage(it) },
    score,
    label
)

/**
 * The cover is the last constructor argument and the only field that is transformed.
 */
internal fun SelectedModel.toSelected() = Selected(
    type, title, subtitle, image, bookId, bookName, position, style, url, label, description, startTime, endTime,
    cover?.let { ImageMapper.toImage(it) }
)

/**
 * Items and books are mapped independently, while the banner and title pass through.
 */
internal fun SelectedRecommendModel.toSelectedRecommend() = SelectedRecommend(
    banner = banner,
    title = title,
    items = items.map { it.toSelected() },
    books = books.map { it.toBook() }
)

internal fun StoreRecommendModel.toStoreRecommend(): StoreRecommend {
    // Numeric ids of topics and book club banners are turned into strings. Books are mapped twice:
    // once as a flat list and once for the rows of three, so seven books give rows of 3, 3 and 1.
    return StoreRecommend(
        additional = additional,
        title = title,
        books = books.map { it.toBook() },
        topics = topics.map {
            Topic(
                id = it.id.toString(),
                name = it.name,
                categoryId = it.categoryId,
                categoryName = it.categoryName,
                label = it.label,
                priority = it.priority
            )
        },
        bookClubs = bookClubs.map {
            StoreRecommendBanner(
                id = it.id.toString(),
                type = it.type,
                typeId = it.typeId,
                entityType = it.entityType,
                entityTypeId = it.entityTypeId,
                title = it.title,
                image = it.image,
                priority = it.priority,
                row_one = it.row_one
            )
        },
        categorys = categorys.map {
            StoreCategory(
                id = it.id,
                name = it.name,
                categoryId = it.categoryId,
                categoryName = it.categoryName
            )
        },
        recentUpdate = recentUpdate.map {
            StoreCategoryNew(
                id = it.id,
                name = it.name,
                categoryId = it.categoryId,
                categoryName = it.categoryName,
            )
        },
        board = board,
        categoryId = categoryId,
        categoryName = categoryName,
        sort = sort,
        tagIds = tagIds,
        excludeTagIds = excludeTagIds,
        wordsCount = wordsCount,
        canSelectMode = canSelectMode.map {
            Channel(
                id = it.id,
                name = it.name,
                categoryId = it.categoryId,
                categoryName = it.categoryName
            )
        },
        channels = channels.map {
            TopTag(
                id = it.id,
                name = it.name
            )
        },
        navigation = navigation.map {
            // Navigation entries rename title and link to name and url, and each gets a fixed sect
            // of 1.
            NavigationItem(
                name = it.title,
                icon = it.icon,
                url = it.link,
                type = it.type,
                sect = 1,
                )
        },
        isVipBook = isVipBook,
        symbol = symbol,
        ts = ts,
        label = label,
        moreAction = moreAction,
        total = total,
        rankTitles = rankTitles.map {
            RankTitle(
                it.id, it.title, it.icon,
            )
        },
        userPrefers = userPrefers.map {
            UserPrefer(
                it.id,
                it.name
            )
        },
        // Books grouped in rows of three
        recommendChunked = books.map { it.toBook() }.chunked(3),
        translate = translate,
        sections = sections.map { section ->
            RecommendSection(
                label = section.label,
                labelId = section.labelId,
                books = section.books.map { it.toBook() },
                banner = section.banner?.let { ImageMapper.toImage(it) },
                categoryId = section.categoryId,
                categoryName = section.categoryName,
                ts = section.ts,
                type = section.type
            )
        }
    )
}

/**
 * Each book entry of the sub recommendation is itself a full store recommendation block, mapped
 * through toStoreRecommend.
 */
fun  SubRecommendModel.toSubRecommend():SubRecommendList{
  return  SubRecommendList(
       title,
        books = books.map { it.toStoreRecommend() }
    )
}

/**
 * vip is true only when vipStatus is 1, and isMonth only when monthStatus is 2, while isVip is
 * copied as it is. sex is set to 0 rather than read from the model.
 */
internal fun UserModel.toUser(): User {
    return User(
        username = username,
        sex = 0,
        vip = vipStatus == 1,
        constellation = constellation,
        nickName = nickName,
        avatar = avatar,
        isVip = isVip,
        vipCardTime = vipCardTime,
        vipExpiredDate = vipExpiredDate,
        age = age,
        intro = intro,
        reading = reading,
        readingTime = readingTime,
        score = score,
        readingDays = readingDays,
        rank = rank,
        isSelected = isSelected,
        chapters = chapters,
        isMonth = monthStatus == 2
    )
}

/**
 * Each of the seven badges is optional: a null badge stays null, and its position in the
 * constructor is fixed.
 */
internal fun UserBadgeModel.toUserBadge(): UserBadge {
    return UserBadge(
        readBadge?.toBadgeItem(),
        commentBadge?.toBadgeItem(),
        rewardBadge?.toBadgeItem(),
        vipBadge?.toBadgeItem(),
        signBadge?.toBadgeItem(),
        shareBadge?.toBadgeItem(),
        eventBadge?.toBadgeItem()
    )
}

internal fun UserFeedModel.toUserFeed(): UserFeed {
    // The timestamp is multiplied by 1000L, so the product is a Long and cannot overflow Int.
    // Formatting uses the device's default locale and time zone, so the same feed item can show
    // different text on different devices.
    return UserFeed(
        id,
        nickName,
        avatar,
        content,
        // Seconds on the wire; the feed shows it as a date.
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(time * 1000L)),
        likeCount,
        bookName,
        images,
        replyCount,
        liked
    )
}

/**
 * The privilege block is unwrapped into lists of first-buy entries, privileges and premium books.
 * A book without a cover gets a null BookCover, not one with an empty URL.
 */
internal fun UserVIPInfoDetailModel.toUserVipInfoDetail() = UserVipInfoDetail(
    recharge = recharge.map { it.toUserVipRecharge() },
    privilegeInfo = privilegeInfo.run {
        PrivilegeInfo(
            firstBuy.map {
                FirstBuy(
                    it.title, it.description, it.icon
                )
            },
            level,
            privileges.map {
                MemberPrivilege(
                    it.title, it.icon,
                )
            },
            books.map {
                PremiumBook(
                    it.cover?.run {
                        BookCover(url)
                    }, it.id, it.name, it.price, it.originPrice
                )
            },
            title, description, link
        )
    },
    hasSelectedBook = hasSelectedBook,
    vipExpired = vipExpired
)

/**
 * Nineteen fields are copied by position. The pairs on each line are only layout, so the
 * constructor order is what counts.
 */
internal fun UserVIPRechargeModel.toUserVipRecharge() = UserVipRecharge(
    id, name,
    price, currency,
    displayPrice, isRecommend,
    isSubscription, label,
    description, discount,
    originPrice, days,
    bonus, tag,
    productId, type,
    level, isFirstBuy,
    limit
)

/**
 * Status becomes a boolean that is true only for 1, and the other fields keep their positions.
 */
internal fun UserVipOwnerModel.toUserVipOwner() = UserVipOwner(
    id, active,
    expireTime, status == 1, title,
    description, icon, bgImage, link, buttonText,
    level, autoRenew, tips, days, startTime, count
)

/**
 * The level is converted to its string form, so level 3 becomes "3".
 */
internal fun VIPInfoModel.toVipInfo() = VipInfo(
    isVip, title, expireTime, description, icon, link, level.toString(), days, startTime
)
/**
 * The text of a chapter: its encoded content decoded (see crypto.ChapterStatusText), else the free
 * content; empty when the chapter came without text.
 */
private fun ChapterDetailModel.chapterText(): String {
    // Reading content into a local once lets the null-or-empty check smart-cast it for the decode
    // call.
    val encoded = content
    // An empty encoded string counts as absent, so the free content is used instead.
    if (!encoded.isNullOrEmpty()) {
        // The bytes from contentBytes, built from the book id, the chapter id and the encoded
        // text, are turned into a String with the platform default charset before decode.
        return crypto.ChapterStatusText.decode(String(crypto.ChapterStatusText.contentBytes(book, id, encoded)))
    }
    // With neither encoded nor free content, the result is an empty string, never null.
    return freeContent ?: ""
}

/**
 * Neighbouring chapters are mapped recursively, so a chain of prev or next links is copied to its
 * full depth. bookId and book both take the model's book value.
 */
internal fun ChapterDetailModel.toChapterDetail(): ChapterDetail {
    return ChapterDetail(
        id = id,
        bookId = book,
        name = name,
        content = chapterText(),
        read = read,
        prev = prev?.toChapterDetail(),
        next = next?.toChapterDetail(),
        status = ChapterStatusText.format(status),
        isOnline = isOnline,
        nextPage = nextPage,
        book = book,
        serial = serial
    )
}

/**
 * Builds the shelf sync payload: folders first, then books either at top level or inside their folder.
 * Returns the number of books together with the items.
 */
internal fun ArrayList<BookShelfItem>.partitionShelfSyncItems(): Pair<Int, ArrayList<ShelfSyncItem>> {
    // Folder entries are added to the payload before any top-level book, so books can be nested
    // into them in one pass.
    val syncItems = arrayListOf<ShelfSyncItem>()
    val tempFolders = arrayListOf<BookShelfItem>()
    // A folder is an item with a folder id and no positive book id. An item with neither a folder
    // id nor a positive book id goes nowhere in the payload.
    filter { it.folderId.isNotEmpty() && it.bookId <= 0 }.forEach { item ->
        tempFolders.add(item)
    }
    // Each folder starts with an empty book list, which the loop below fills.
    tempFolders.forEach { it ->
        syncItems.add(
            BookShelfSyncFolderModel(
                it.folderId,
                it.order,
                it.originUtime,
                arrayListOf()
            )
        )
    }
    val shelfBooks = mutableListOf<BookShelfItem>()
    // Any item with a positive book id counts as a book, whether or not it sits in a folder.
    filter { it.bookId > 0 }.forEach { item ->
        shelfBooks.add(item)
    }
    // Books without a folder go to the top level in their original order. Books with a folder are
    // appended to the matching folder's list.
    shelfBooks.forEach { it ->
        if (it.folderId.isEmpty()) {
            syncItems.add(
                BookShelfSyncBookModel(
                    bookId = it.bookId,
                    order = it.order,
                    title = it.bookName,
                    utime = it.originUtime
                )
            )
        } else {
            // The lookup compares each folder's remoteId with the book's folder id and takes the
            // first match. When no folder matches, the book is added nowhere but still counts in
            // the returned size.
            val folder = syncItems.find { syncItem ->
                when (syncItem) {
                    is BookShelfSyncFolderModel -> syncItem.remoteId == it.folderId
                    else -> false
                }
            }
            (folder as BookShelfSyncFolderModel?)
                ?.let { folder ->
                    folder.books.add(
                        BookShelfSyncBookModel(
                            bookId = it.bookId,
                            order = it.order,
                            title = it.bookName,
                            utime = it.originUtime
                        )
                    )
                }
        }
    }
    // The count covers every item with a positive book id, so 5 books and 2 folders give 5.
    return shelfBooks.size to syncItems
}

 /**
  * Copies sixteen fields in constructor order.
  */
 fun ActOperationModel.toActOperation(): ActOperation {
    return ActOperation(
        id, title, image, link, type, startTime, endTime, position, priority, status, description, buttonText,
        icon, tag, color, extra
    )
}

/**
 * Each optional block maps to null when absent. The banner renames img, skipClick and rewardText
 * to imageUrl, url and title.
 */
fun DialogRecommendModel.toDialogRecommend(): DialogRecommend {
    return DialogRecommend(
        paymentMessage = paymentMessage?.run {
            PaymentMessage(
                title = title,
                content = content,
                btn = btn,
                direct = direct,
                closeCallback = closeCallback,
                payTips = payTips,
                payTipsBtn = payTipsBtn
            )
        },
        banner = banner?.run {
            DialogRecommendBanner(
                imageUrl = img,
                url = skipClick,
                title = rewardText
            )
        },
        recommend = recommend?.toStoreRecommend(),
        event = event?.run {
            DialogEventList(
                name = rewardSubTitle,
                eventList = events.mapTo(ArrayList()) {
                    DialogEvent(
                        eventTypeId = it.eventTypeId,
                        completeNum = it.completeNum,
                        cornerMarkImg = it.cornerMarkImg,
                        bgImg = it.bgImg,
                        showFloating = it.showFloating,
                        showPreWindow = it.showPreWindow,
                        showPage = it.showPage,
                        rewardImg = it.rewardImg,
                        eventId = it.eventId
                    )
                }
            )
        },
        refreshPurchaseCenter = refreshPurchaseCenter,
        purchaseAnimationImage = purchaseAnimationImage,
        purchaseAssets = purchaseAssets,
        purchaseAlertTip = purchaseAlertTip,
        showLiveChatButton = showLiveChatButton,
        rewards = rewards.map {
            PrizeItem(
                type = it.type,
                url = it.url,
                num = it.num,
                count = it.count,
            )
        },
        rewardsTitleText = rewardsTitleText,
        rewardsDescText = rewardsDescText
    )
}

 /**
  * The cover passes through ImageMapper when present, and the other fields are copied by name.
  */
 fun SelectBookModel.toSelectBook() = SelectBook(
    id = id,
    name = name,
    cover = cover?.let { ImageMapper.toImage(it) },
    author = author,
    intro = intro,
    categories = categories,
    tag = tag,
    tagColor = tagColor,
    wordCount = wordCount,
    reading = reading,
)
/**
 * popupFlag becomes true only when it equals 1.
 */
internal fun ActAllModel.toActAll(): ActAll {
    return ActAll(id, title, image, startTime, endTime, type, status, link, popupFlag == 1, description)
}
 /**
  * Each operation is mapped through toActOperation in order, and the button text sits beside the
  * list.
  */
 fun ActOperationListModel.toActOperationList(): ActBanner {
    return ActBanner(
        result = result.map { it.toActOperation() },
        buttonText = buttonText
    )
}
/**
 * The keys of the chapter reward map stay as they are and only the values are converted. The
 * result is a mutable copy that callers can change.
 */
internal fun AdsConfigsModel.toAdsConfigs(): AdsConfigs {
    return AdsConfigs(
        inReading = inReading,
        chapterReward = chapterReward.mapValues { (_, model) ->
            model.run {
                // The ninth argument is a fixed 0L rather than a model field; all the others are
                // positional.
                AdConfig(
                    id, name,
                    type, adUnitId,
                    platform, interval, limit,
                    priority, 0L, showCount, skipTime,
                    duration, reward, maxCount, minChapter, status, extra, weight
                )
            }
        }.toMutableMap()
    )
}

/**
 * Copies the author's display fields by name.
 */
internal fun AuthorModel.toAuthor() = Author(
    name = name,
    color = color,
    pic = pic,
    remark = remark,
    role = role
)

/**
 * Copies the badge state by position.
 */
fun BadgeItemModel.toBadgeItem() = BadgeItem(
    owned,
    name,
    isNew,
    level,
    count
)

/**
 * Status picks a text: 1 gives "receive", 2 gives "already_received", and any other value, such as
 * 0, gives "hang_in_the_air".
 */
internal fun BenefitsListModel.toBenefitsList() = BenefitItem(
    id, title, description, icon, type, status, rewardType, rewardNum, buttonText, link, progress, target,
    startTime, endTime, sort, tag, extra, label, image, color, group, progress, target, rewardNum, 0,
    when (status) { 1 -> "receive"; 2 -> "already_received"; else -> "hang_in_the_air" }, action = extra
)

/**
 * The three benefit groups are mapped item by item with toBenefitsList, and the banner is mapped
 * only when present.
 */
internal fun BenefitsModel.toBenefits() = BenefitList(
    daily.map { it.toBenefitsList() },
    newbie.map { it.toBenefitsList() },
    advanced.map { it.toBenefitsList() },
    banner?.toLinkBanner()
)

/**
 * Several card fields come from the same source: status fills both status and prizeStatus, and
 * link fills both url and action. userId is fixed to 0.
 */
internal fun BenefitsCardModel.toBenefitsCard() = BenefitsCard(
    userId = 0, startTime = startTime, expiryTime = endTime, status = status, prizeId = id, prizeType = type,
    prizeName = title, rewardValue = discount, validDay = days, rewardTitle = label, prizeStatus = status, desc = description,
    img = image, url = link, title = title, shortDesc = label, buttonText = buttonText, action = link, isExpire = isExpire
)

/**
 * updateTime is the current time in epoch seconds at mapping, not a value from the model. The
 * author avatar falls back to an empty string when there is no author. isExclusive is true only
 * for exclusiveType 2.
 */
internal fun BookModel.toBook() = BookItem(
    id = id,
    category = categoryName,
    authorName = authorName,
    chapterCount = chapterCount,
    intro = description,
    status = status,
    lastChapterTitle = lastChapterName,
    copyright = copyright,
    cover = cover?.let { ImageMapper.toImage(it) },
    updateTime = System.currentTimeMillis() / 1000,
    name = title,
    wordCount = wordCount,
    score = score,
    authorAvatar = author?.toAuthor()?.pic ?: "",
    sourceType = sourceType,
    sourceUrl = sourceUrl,
    commentCount = commentCount,
    sectionId = sectionId,
    subcategory = subcategory,
    shortIntro = shortIntro,
    updateNotice = updateNotice,
    readNum = readNum,
    lastChapterId = lastChapterId,
    label = label,
    subscribeAll = subscribeAll,
    vipBookLabel = vipBookLabel,
    bookTags = bookTags,
    createTime = createTime,
    ageClass = ageClass,
    totalPv = totalPv,
    badgeText = badgeText,
    originalName = originalName,
    bookType = bookType,
    rewardCount = rewardCount,
    isExclusive = exclusiveType == 2
)

/**
 * Maps every list detail with toListDetail, keeping their order.
 */
fun BookClubListModel.toBookClubList():BookClubList{
   return BookClubList(
        listDetails = list.map { it.toListDetail() }
    )
}

/**
 * Copies the reward fields by position.
 */
internal fun BookRewardModel.toBookReward() = BookReward(
    id,
    bookId, time, nickName, avatar, content, amount, type, count
)

/**
 * Only the vertical cover URL is kept, with an empty string when the cover is missing.
 */
internal fun BookSubscriptionModel.toBookSubscription() = BookSubscription(
    chapterIds,
    price, title, autoSubscribe, cover?.vert ?: "", author, description, label
)

/**
 * Copies the topic fields by position.
 */
internal fun BookTopicModel.toBookTopic() = BookTopic(
    id,
    title, intro, cover, tag, bookCount, color, type, readCount, sort, createTime
)

/**
 * The book id comes from the caller rather than from the model. priceVipCoin is always set to -1
 * as a Long.
 */
internal fun SimpleChapterModel.toSimpleChapter(
    bookId: Int,
) = ChapterInfo(
    id = id,
    bookId = bookId,
    no = no,
    priceCoin = priceCoin,
    date = date,
    priceVipCoin =  (-1).toLong(),
)

/**
 * Suspends until the task completes, then returns its result. It rethrows the task's exception, or
 * cancels the coroutine when the task was cancelled.
 */
suspend fun <T> Task<T>.await(): T {
    // A task that has already finished is answered at once, without registering a listener.
    if (isComplete) {
        val exception = exception
        // The exception is checked before the cancelled flag, so a failed task always surfaces its
        // exception.
        if (exception != null) {
            throw exception
        }
        if (canceled) {
            // Cancellation is reported as a CancellationException, which coroutines treat as
            // cancellation rather than failure.
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    // The listener runs on whichever thread completes the task, because the executor calls run
    // directly. Resuming the continuation from that thread is allowed.
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(Executor { it.run() }) { task ->
            val exception = task.exception
            if (exception != null) {
                continuation.resumeWithException(exception)
            } else if (task.canceled) {
                // Cancelling the continuation makes the suspended caller throw
                // CancellationException.
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        }
    }
}

/** Recovers a point on a binary curve from its compressed encoding. */
fun decompressPoint(curve: Curve, encoded: ByteArray): Point {
    // The low bit of the last byte, as the field element 0 or 1, later chooses between the two
    // solutions z and z + 1.
    val yTilde = curve.fromBigInteger(BigInteger.valueOf((encoded[encoded.size - 1].toInt() and 1).toLong()))
    // All bytes, the last one included, are read as an unsigned big-endian number for x.
    var x = curve.fromBigInteger(BigInteger(1, encoded))
    // When the trace of x differs from coefficient A, adding one flips the lowest bit of x.
    if (trace(x) != curve.coefficientA) {
        x = x.addOne()
    }
    val y: FieldElement?
    if (x.isZero()) {
        // With x zero, the curve equation reduces to y squared equals b, so y is the square root
        // of b.
        y = curve.coefficientB.sqrt()
    } else {
        // Substituting y = x·z into y² + xy = x³ + ax² + b and dividing by x² gives z² + z = x + a
        // + b/x², which is this beta.
        val beta = x.square().invert().multiply(curve.coefficientB).add(curve.coefficientA).add(x)
        // Solve z^2 + z = beta with random trials; z is null when no solution exists
        var z: FieldElement? = beta
        // A zero beta already has the solution z = 0, so the search is skipped.
        if (!beta.isZero()) {
            val zero = curve.fromBigInteger(EcConstants.ZERO)
            val random = Random()
            // The field degree m sets both the bit length of the random draw and the number of
            // squaring steps.
            val m = beta.fieldSize()
            var solvable = true
            var candidate: FieldElement
            // Each trial draws a random t and builds a candidate. Trials repeat while the
            // candidate is 0 or 1, the only values for which candidate² + candidate is zero.
            do {
                val t = curve.fromBigInteger(BigInteger(m, random))
                var w = beta
                candidate = zero
                // After the m − 1 steps, w equals beta + beta² + beta⁴ + …, which is the trace of
                // beta.
                for (i in 1..m - 1) {
                    val w2 = w.square()
                    candidate = candidate.square().add(w2.multiply(t))
                    w = w2.add(beta)
                }
                // A nonzero trace of beta means z² + z = beta has no solution in the field, so the
                // search stops and the point is rejected.
                if (!w.isZero()) {
                    solvable = false
                    break
                }
            } while (candidate.square().add(candidate).isZero())
            z = if (solvable) candidate else null
        }
        // Of the two roots z and z + 1, the one whose trace equals the chosen bit is used, and y =
        // x·z.
        y = if (z != null) x.multiply(if (trace(z) != yTilde) z.addOne() else z) else null
    }
    // An unsolvable beta ends here with IllegalArgumentException.
    if (y == null) {
        throw IllegalArgumentException("Invalid point compression")
    }
    // The field elements go back to BigInteger because createPoint takes integer coordinates.
    return curve.createPoint(x.toBigInteger(), y.toBigInteger())
}

/** Trace of a binary field element: x + x^2 + x^4 + ... */
fun trace(element: FieldElement): FieldElement {
    // Each step squares the running sum and adds the element again. For m = 3 it computes e, then
    // e² + e, then e⁴ + e² + e, and in a binary field the result is 0 or 1.
    var result = element
    for (i in 1 until element.fieldSize()) {
        result = result.square().add(element)
    }
    return result
}

/**
 * Pairs the work spec's id with its generation number.
 */
fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

/**
 * A resource reference is resolved through ContextCompat first, which also reads color state list
 * resources. Only when there is no reference, or it resolves to null, does the typed array's own
 * lookup run, and that lookup may return null.
 */
fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * Follows the same order as getColorStateList, but the fallback is the StyledAttributes wrapper's
 * own getColorStateList.
 */
fun getStyledColorStateList(context: Context, attributes: StyledAttributes, index: Int): ColorStateList? {
    val typedArray = attributes.typedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * Tries the resource id through CompatResources first and falls back to the typed array's
 * drawable, which may be null.
 */
fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = CompatResources.getDrawable(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return attributes.getDrawable(index)
}

/** Replaces the message for known error codes with a localized text. */
fun resolveErrorMessage(context: Context, errorMsg: String, code: Int): String {
    // Only the codes -3, -2 and -1 are replaced. Code -1 yields the network error string, while
    // code 500 returns errorMsg unchanged.
    return when (code) {
        -3 -> context.getString(R.string.dialog_add_to_book_shelf_too_more_error)
        -2 -> context.getString(R.string.error_hint_text_common)
        -1 -> context.getString(R.string.error_hint_text_network)
        else -> errorMsg
    }
}

/**
 * The threshold is inclusive: a scale of 1.3 counts as large, while 1.15 does not.
 */
fun isFontScaleLarge(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * Builds a POST to me/staging_resources that uploads the image as the single file parameter. File
 * Uris are opened from disk, and content Uris are passed as they are.
 */
@Throws(FileNotFoundException::class)
fun newStagingResourceUploadRequest(
    accessToken: AccessToken?,
    imageUri: Uri,
    callback: GraphRequest.Callback?
): GraphRequest {
    val path = imageUri.path
    // A file Uri with a path is opened read-only here, which throws FileNotFoundException when the
    // file does not exist.
    if ("file".equals(imageUri.scheme, ignoreCase = true) && path != null) {
        val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor)
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
    // Any scheme other than file or content, including a file Uri without a path, is rejected with
    // FacebookException.
    if (!"content".equals(imageUri.scheme, ignoreCase = true)) {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
    // Content Uris are wrapped directly, without opening any stream here.
    val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri)
    val parameters = Bundle(1)
    parameters.putParcelable("file", resource)
    return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
}
