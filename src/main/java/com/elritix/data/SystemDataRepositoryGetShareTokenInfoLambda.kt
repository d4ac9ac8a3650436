/*
 * Maps a ShareTokenInfoModel to a ShareTokenInfo that carries only its shareToken, as a reusable
 * function object.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareTokenInfoModel
import model.ShareTokenInfo

internal object SystemDataRepositoryGetShareTokenInfoLambda : (ShareTokenInfoModel) -> ShareTokenInfo {
    override fun invoke(it: ShareTokenInfoModel): ShareTokenInfo =
        ShareTokenInfo(it.shareToken)
}
