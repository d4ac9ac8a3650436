package mapping

import app.bookstore.model.SearchPage
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.domain.model.Image
import domain.DownloadInfo
import entity.BookInfoModel
import image.ImageMapper
import le.MessageResult

/*
 * Conversions from wire and stored models to the models the repositories hand on.
 */

/** The server's code and text, as the result the screens show. */
fun MessageModel.toMessageResult(): MessageResult = MessageResult(code = code, desc = message)

/** The cover URLs as a domain image. */
fun ImageModel.toImage(): Image = ImageMapper.toImage(this)

/**
 * One page of results: [items] builds the page's entries from this page; the paging fields pass
 * through, next being the offset of the following page (-1 after the last one).
 */
inline fun <T> PaginationModel<T>.toSearchPage(items: (PaginationModel<T>) -> List<Any>): SearchPage {
    return SearchPage(
        items(this),
        currentPage,
        totalPage,
        nextToken,
        total,
        next ?: -1
    )
}

/** The download entry of a stored book. DownloadInfo carries no field. */
fun BookInfoModel.toDownloadInfo(): DownloadInfo = DownloadInfo()
