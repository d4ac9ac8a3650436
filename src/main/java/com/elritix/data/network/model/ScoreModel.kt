package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's score of a book and the book's score summary.
 */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "scored") val scored: Boolean = false,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "info") val info: Info = Info()
) {
    /**
     * Score summary of the book.
     */
    @JsonClass(generateAdapter = true)
    data class Info(
        @Json(name = "total_score") val totalScore: Int = 0,
        @Json(name = "score_count") val scoreCount: Int = 0,
        @Json(name = "average_score") val averageScore: Float = 0f
    )
}
