package app.ui.bookdetail.comment

/** The state of a comment list (loading, content, empty, error), as CommentListViewModel holds it. */
typealias CommentListState = resource.ResourceState

/** One row of a book's comment list. */
typealias CommentListItem = domain.Comment
