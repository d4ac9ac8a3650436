package me

/**
 * 用户行为弹窗配置: the dialog data as the repository loads it, under the name the repository and
 * its Rx adapters use; ActionDialogWorker keeps it as the app's [UserActionData].
 */
typealias UserActionDialogData = UserActionData
