package app.bookstore.model

/**
 * 新版检查结果。The settings screen only passes it on; it reads no field of it.
 */
class AppVersionNew
