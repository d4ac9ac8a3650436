package album

/** The album list's click callback: told the position of the album the user picked. */
interface AlbumClickListener {
    fun onClick(v: Int)
}
