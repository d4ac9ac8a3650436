package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book topic with its books; list holds the topics of the topic list page.
 */
@JsonClass(generateAdapter = true)
data class BookTopicListModel(
    @Json(name = "book_topic") val bookTopic: BookTopicModel? = null,
    @Json(name = "book_list") val bookList: List<TopicBook> = emptyList(),
    @Json(name = "list") val list: List<BookTopicModel> = emptyList()
) {
    /**
     * One book of a topic.
     */
    @JsonClass(generateAdapter = true)
    data class TopicBook(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "type") val type: Int = 0,
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "word_count") val wordCount: Int = 0,
        @Json(name = "author") val author: String = "",
        @Json(name = "intro") val intro: String = "",
        @Json(name = "status") val status: Int = 0,
        @Json(name = "last_chapter") val lastChapter: String = "",
        @Json(name = "tag") val tag: String = "",
        @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
        @Json(name = "update_time") val updateTime: Long = 0L,
        @Json(name = "score") val score: Float = 0f,
        @Json(name = "clicks") val clicks: Int = 0,
        @Json(name = "cover") val cover: ImageModel? = null,
        @Json(name = "chapters") val chapters: Int = 0,
        @Json(name = "rank") val rank: Int = 0,
        @Json(name = "position") val position: Int = 0
    )
}
