package entity

/**
 * A stored book as the download list reads it; BookInfoToDownloadInfo and
 * BookInfoListToDownloadInfos turn it into a [domain.DownloadInfo]. Its callers read no field of it.
 */
class BookInfoModel
