/*
 * Holds four untyped lists of filter options: tags, status, sort and isVipBook.
 */
package book.model

data class SearchFilter(
    val tags: ArrayList<Any>,
    val status: ArrayList<Any>,
    val sort: ArrayList<Any>,
    val isVipBook: ArrayList<Any>,
)
