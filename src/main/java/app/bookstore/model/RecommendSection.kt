package app.bookstore.model

import com.elritix.domain.model.Image
import entity.RankTitle
import entity.StoreCategory
import entity.StoreCategoryNew
import entity.StoreRecommendBanner
import entity.TopTag
import entity.Topic
import entity.UserPrefer

/**
 * 书城推荐栏目（模块）：标题、书籍、专题、书单横幅、分类、导航以及“更多”跳转。The store adapters
 * also know it as [StoreRecommend].
 *
 * title and books are public JVM fields for the Java dialogs. totalCount is another name for
 * total, banners for bookClubs and items for books.
 */
data class RecommendSection(
    @JvmField val title: String = "",
    @JvmField val books: List<BookItem> = emptyList(),
    val moreAction: String = "",  //“更多”跳转链接
    val total: Int = 0,  //“更多”列表的 id (TJ_ID)
    val label: String = "",
    val labelId: Int = 0,
    val banner: Image? = null,
    val categoryId: Int = 0,
    val categoryName: String = "",
    val ts: Long = 0L,
    val type: Int = 0,
    val tags: List<String> = emptyList(),
    val rankings: List<RankName> = emptyList(),
    val additional: String = "",
    val topics: List<Topic> = emptyList(),
    val bookClubs: List<StoreRecommendBanner> = emptyList(),
    val categorys: List<StoreCategory> = emptyList(),
    val recentUpdate: List<StoreCategoryNew> = emptyList(),
    val board: String = "",
    val sort: String = "",
    val tagIds: String = "",
    val excludeTagIds: String = "",
    val wordsCount: String = "",
    val canSelectMode: List<Channel> = emptyList(),
    val channels: List<TopTag> = emptyList(),
    val navigation: List<NavigationItem> = emptyList(),
    val isVipBook: Int = 0,
    val symbol: String = "",
    val rankTitles: List<RankTitle> = emptyList(),
    val userPrefers: List<UserPrefer> = emptyList(),
    val recommendChunked: List<List<BookItem>> = emptyList(),  //每行三本
    val translate: String = "",
    val sections: List<RecommendSection> = emptyList(),
    val id: Int = 0,  //栏目id
) {
    /** 书单（同 bookClubs） */
    val shelves: List<StoreRecommendBanner> get() = bookClubs

    /** “更多”列表的 id（同 total） */
    val totalCount: Int get() = total

    /** 横幅（同 bookClubs） */
    val banners: List<StoreRecommendBanner> get() = bookClubs

    /** 书籍（同 books） */
    val items: List<BookItem> get() = books
}
