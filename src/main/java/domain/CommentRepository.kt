package domain

/** The comment lists and actions of the book detail screen. */
typealias CommentRepository = com.elritix.data.comment.CommentDataRepository
