/*
 * Groups a named recommendation section with two untyped lists whose elements callers must cast.
 */
package app.bookstore.model

data class SelectedRecommend(
        val type: Int,
        val name: String,
        val books: ArrayList<*>,
        val recommends: ArrayList<*>
){
    override fun toString(): String {
        return "SelectedRecommend(type=$type, name=$name, books=$books, recommends=$recommends)"
    }
}
