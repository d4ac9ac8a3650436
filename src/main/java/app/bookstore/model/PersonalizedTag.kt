/*
 * Holds tag display settings and an untyped list whose elements read as Any? and need casting.
 */
package app.bookstore.model

data class PersonalizedTag(
        val showType: Int,
        val limitChoice: Int,
        val limitRemove: Int,
        val list: ArrayList<*>
){
    override fun toString(): String {
        return "PersonalizedTag(showType=$showType, limitChoice=$limitChoice, limitRemove=$limitRemove, list=$list)"
    }
}
