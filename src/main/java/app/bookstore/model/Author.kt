package app.bookstore.model

/**
 * 书籍作者信息：名字、标识颜色、头像、简介和身份。
 */
data class Author(
    val name: String = "",
    val color: Int = 0,
    val pic: String = "",  //头像地址
    val remark: String = "",
    val role: Int = 0,
)
