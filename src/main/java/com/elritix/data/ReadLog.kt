package com.elritix.data

import com.elritix.data.network.model.RecommendModel

/**
 * The reading log that RecommendDataRepository.initReadLogJob loads: for each book, the chapter
 * last read.
 */
data class ReadLog(
    val list: List<RecommendModel.ReadLog> = emptyList(),
)
