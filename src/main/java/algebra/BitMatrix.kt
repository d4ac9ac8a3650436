package algebra

/**
 * A matrix over GF(2): [numRows] rows of [numColumns] bits, each row packed into [length] Ints of
 * [matrix] (column j is bit j % 32 of word j / 32).
 */
class BitMatrix {
    var numRows: Int = 0
    var numColumns: Int = 0
    var length: Int = 0
    var matrix: Array<IntArray> = emptyArray()

    /** Whether the bit at [row], [column] is set. */
    fun get(row: Int, column: Int): Boolean = (matrix[row][column ushr 5] ushr (column and 0x1f)) and 1 != 0
}
