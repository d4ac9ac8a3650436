/*
 * Copies the urge count and urge status from the network model into UrgeUpdateInfo without
 * altering either value.
 */
package com.elritix.data

import com.elritix.data.network.model.BookUrgeUpdateInfoModel
import domain.UrgeUpdateInfo

object BookUrgeUpdateInfoMapper : (BookUrgeUpdateInfoModel) -> UrgeUpdateInfo {

    override operator fun invoke(it: BookUrgeUpdateInfoModel) = UrgeUpdateInfo(it.urgeCount, it.urgeStatus)
}
