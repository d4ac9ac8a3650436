package messages

import app.bookstore.model.BookReportInfo
import com.elritix.common.network.model.MessageModel

/** The answer to a report or feedback: the server's code and text. */
fun MessageModel.toBookReportInfo(): BookReportInfo = BookReportInfo(code = code, message = message)
