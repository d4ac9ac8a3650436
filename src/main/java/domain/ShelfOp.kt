package domain

/**
 * 一条待同步的书架操作（加入/移除）。
 */
class ShelfOp {
    var id: Long = 0L
    var bookId: Int = 0
    var op: Int = 0
}
