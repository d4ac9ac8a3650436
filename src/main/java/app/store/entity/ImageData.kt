package app.store.entity

/** A stored cover: the addresses of its vertical and horizontal pictures, null when missing. */
data class ImageData(
    val vert: String? = null,
    val horz: String? = null
)
