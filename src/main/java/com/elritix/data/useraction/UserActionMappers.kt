package com.elritix.data.useraction

import com.elritix.data.useraction.network.model.PageDetailModel
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import mapper.toDomain
import me.PageData
import me.PageDetail
import me.UserActionDialogData

/**
 * The user's action dialogs: every page that has dialogs, each still to have its details fetched
 * (BaseActivity requests them when the page opens); the data is loaded again after updateTime.
 */
internal fun UserActionDialogDataModel.toUserActionDialogData(): UserActionDialogData =
    UserActionDialogData(
        pages = pages.keys.associateWithTo(mutableMapOf()) { PageData(needsRequest = true) },
        expiresAt = updateTime
    )

/** One page's dialog: its texts, image, action button and when and how often it shows. */
internal fun PageDetailModel.toPageDetail() = PageDetail(
    id = id,
    title = title,
    desc = description,
    cover = imageUrl,
    buttonText = actionText,
    dialogType = dialogType,
    showType = showType,
    cooldownSeconds = cooldownSeconds.toInt(),
    startTime = startTime,
    endTime = endTime,
    actionArea = actionArea,
    coverArea = coverArea,
    items = books.map { it.toDomain() }
)
