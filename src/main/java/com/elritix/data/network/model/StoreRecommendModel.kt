package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A section of the store home. type chooses the layout ("tj" sections are shuffled on display).
 * The books of the section are in items (key "books"); books is the same list.
 */
@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    @Json(name = "type") val type: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "books") val items: List<BookModel> = emptyList(),
    @Json(name = "additional") val additional: String = "",
    @Json(name = "topics") val topics: List<Topic> = emptyList(),
    @Json(name = "book_clubs") val bookClubs: List<BookClub> = emptyList(),
    @Json(name = "categorys") val categorys: List<Category> = emptyList(),
    @Json(name = "recent_update") val recentUpdate: List<Category> = emptyList(),
    @Json(name = "board") val board: String = "",
    @Json(name = "category_id") val categoryId: Int = 0,
    @Json(name = "category_name") val categoryName: String = "",
    @Json(name = "sort") val sort: String = "",
    @Json(name = "tag_ids") val tagIds: String = "",
    @Json(name = "exclude_tag_ids") val excludeTagIds: String = "",
    @Json(name = "words_count") val wordsCount: String = "",
    @Json(name = "can_select_mode") val canSelectMode: List<Category> = emptyList(),
    @Json(name = "channels") val channels: List<Channel> = emptyList(),
    @Json(name = "navigation") val navigation: List<Navigation> = emptyList(),
    @Json(name = "is_vip_book") val isVipBook: Int = 0,
    @Json(name = "symbol") val symbol: String = "",
    @Json(name = "ts") val ts: Long = 0L,
    @Json(name = "label") val label: String = "",
    /** The link of the section's "more" entry, empty for a section without one. */
    @Json(name = "more_action") val moreAction: String = "",
    /** The id of the section's "more" list (StoreMoreActivity's TJ_ID). */
    @Json(name = "total") val total: Int = 0,
    @Json(name = "rank_titles") val rankTitles: List<RankTitle> = emptyList(),
    @Json(name = "user_prefers") val userPrefers: List<UserPrefer> = emptyList(),
    @Json(name = "translate") val translate: String = "",
    @Json(name = "sections") val sections: List<Section> = emptyList()
) {
    /** The books of the section, i.e. [items]. */
    val books: List<BookModel>
        get() = items

    /**
     * A topic entry.
     */
    @JsonClass(generateAdapter = true)
    data class Topic(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "category_id") val categoryId: Int = 0,
        @Json(name = "category_name") val categoryName: String = "",
        @Json(name = "label") val label: String = "",
        @Json(name = "priority") val priority: Int = 0
    )

    /**
     * A book-club banner.
     */
    @JsonClass(generateAdapter = true)
    data class BookClub(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "type") val type: Int = 0,
        @Json(name = "type_id") val typeId: Int = 0,
        @Json(name = "entity_type") val entityType: Int = 0,
        @Json(name = "entity_type_id") val entityTypeId: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "image") val image: String = "",
        @Json(name = "priority") val priority: Int = 0,
        @Json(name = "row_one") val row_one: Int = 0
    )

    /**
     * A category entry.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "category_id") val categoryId: Int = 0,
        @Json(name = "category_name") val categoryName: String = ""
    )

    /**
     * A channel tag.
     */
    @JsonClass(generateAdapter = true)
    data class Channel(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = ""
    )

    /**
     * A navigation entry.
     */
    @JsonClass(generateAdapter = true)
    data class Navigation(
        @Json(name = "title") val title: String = "",
        @Json(name = "icon") val icon: String = "",
        @Json(name = "link") val link: String = "",
        @Json(name = "type") val type: Int = 0,
        @Json(name = "badge") val badge: String = ""
    )

    /**
     * A ranking title.
     */
    @JsonClass(generateAdapter = true)
    data class RankTitle(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "icon") val icon: String = ""
    )

    /**
     * A preference tag of the user.
     */
    @JsonClass(generateAdapter = true)
    data class UserPrefer(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = ""
    )

    /**
     * A labelled sub-section with its books.
     */
    @JsonClass(generateAdapter = true)
    data class Section(
        @Json(name = "label") val label: String = "",
        @Json(name = "label_id") val labelId: Int = 0,
        @Json(name = "books") val books: List<BookModel> = emptyList(),
        @Json(name = "banner") val banner: ImageModel? = null,
        @Json(name = "category_id") val categoryId: Int = 0,
        @Json(name = "category_name") val categoryName: String = "",
        @Json(name = "ts") val ts: Long = 0L,
        @Json(name = "type") val type: Int = 0
    )
}
