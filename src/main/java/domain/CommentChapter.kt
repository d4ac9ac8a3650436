package domain

/** The chapter a comment was written on: its id and title. */
data class CommentChapter(
    val id: Int = 0,
    val title: String = ""
)
