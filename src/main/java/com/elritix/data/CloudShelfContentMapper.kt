/*
 * Converts cloud shelf network items into domain shelf items one for one, copying text, counts and
 * times unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.CloudShelfModel

import domain.CloudShelfItem
import mapping.toImage

object CloudShelfContentMapper : (List<CloudShelfModel>) -> List<CloudShelfItem> {

    override operator fun invoke(it: List<CloudShelfModel>) = it.map {
        // A null cover stays null instead of becoming an image, and isEnd is true only when
        // finished equals 1.
        CloudShelfItem(
            id = it.id,
            name = it.name,
            author = it.author,
            intro = it.intro,
            wordCount = it.wordCount,
            updateTime = it.updateTime,
            cover = it.cover?.toImage(),
            isEnd = it.finished == 1,
            lastReadTime = it.lastReadTime,
        )
    }
}
