package domain

/**
 * 一条待同步的书架操作（加入/移除）。
 */
class ShelfOp {
    var id: Long = 0L
    var bookId: Int = 0
    var op: Int = 0

    /** [op] under the name the shelf pull reads it by: 0 adds the book, 1 removes it. */
    var type: Int
        get() = op
        set(value) {
            op = value
        }
}
