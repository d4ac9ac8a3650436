package x2

import app.R

/** The strings of Boxing's picker (boxing-impl's R.string) under its shrunk name. */
object g {
    @JvmField
    val boxing_gif_too_big: Int = R.string.boxing_gif_too_big

    @JvmField
    val boxing_too_many_picture_fmt: Int = R.string.boxing_too_many_picture_fmt
}
