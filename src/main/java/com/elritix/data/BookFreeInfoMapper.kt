/*
 * Converts a network free-info model into the domain value, keeping only its free count.
 */
package com.elritix.data

import com.elritix.data.network.model.BookFreeInfoModel
import domain.BookFreeInfo

object BookFreeInfoMapper : (BookFreeInfoModel) -> BookFreeInfo {

    override fun invoke(it: BookFreeInfoModel) = BookFreeInfo(it.freeCount)
}
