package com.elritix.data

import mapping.toDownloadInfo
import domain.DownloadInfo
import entity.BookInfoModel

object BookInfoListToDownloadInfos : (List<BookInfoModel>) -> List<DownloadInfo> {
    override fun invoke(p1: List<BookInfoModel>): List<DownloadInfo> {
        return p1.map {
            it.toDownloadInfo()
        }

    }

}
