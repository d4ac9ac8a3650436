package util

import app.dispatch.DensityUtil

/** This many dp in whole pixels. */
val Int.dp: Int
    get() = DensityUtil.dp(this)

/** This many dp in whole pixels. */
fun Int.dp(): Int = DensityUtil.dp(this)

/** This many dp in whole pixels. */
val Int.dip: Int
    get() = DensityUtil.dp(this)

/** This many dp in pixels, unrounded. */
val Float.dpf: Float
    get() = DensityUtil.dp(this)
