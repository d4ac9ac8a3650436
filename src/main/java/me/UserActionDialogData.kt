package me

/**
 * 用户行为弹窗配置。The repository only passes it on; callers read no field of it.
 */
class UserActionDialogData
