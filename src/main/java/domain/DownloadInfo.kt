package domain

/**
 * 书籍下载信息。The repository only passes it on; callers read no field of it.
 */
class DownloadInfo
