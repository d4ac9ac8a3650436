package k9

/**
 * Firebase's Qualified under its shrunk name: a component type, here always without a qualifier
 * annotation ([a]).
 */
class n_2<T> private constructor(@JvmField val type: Class<T>) {

    override fun equals(other: Any?): Boolean = other is n_2<*> && other.type == type

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = type.name

    companion object {
        /** The type [type] with no qualifier. */
        @JvmStatic
        fun <T> a(type: Class<T>): n_2<T> = n_2(type)
    }
}
