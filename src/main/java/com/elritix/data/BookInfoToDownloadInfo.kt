package com.elritix.data

import mapping.toDownloadInfo
import domain.DownloadInfo
import entity.BookInfoModel

object BookInfoToDownloadInfo : (BookInfoModel) -> DownloadInfo {
    override fun invoke(p1: BookInfoModel): DownloadInfo {
        return p1.toDownloadInfo()
    }
}
