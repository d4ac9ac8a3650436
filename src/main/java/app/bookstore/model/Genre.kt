package app.bookstore.model

/**
 * 分类。title is another name for name.
 */
data class Genre(
    val id: Int = 0,
    val name: String = "",
    val sectionId: Int = 0,
    val cover: String = "",  //分类封面地址
    val description: String = ""
) {
    val title: String get() = name

    /** The id that a genre's book list asks for (target_class_id), as text. */
    val classId: String get() = id.toString()
}
