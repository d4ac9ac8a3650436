package androidx.recyclerview.widget

/**
 * The spacing of an app.decoration.GridItemDecoration grid, in dp: [a] the outer edge, [d] the gap
 * between columns, [b] the top of the first row, [e] the top of the other rows, [c] the bottom of
 * the last row. All start at 0.
 */
class u2_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Int = 0

    @JvmField
    var d: Int = 0

    @JvmField
    var e: Int = 0
}
