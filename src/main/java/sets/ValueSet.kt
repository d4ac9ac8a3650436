package sets

/** A set of values that can be copied and merged with others. */
class ValueSet(values: Collection<Any?> = emptyList()) {

    private val values = LinkedHashSet<Any?>(values)

    /** A new set with the same values. */
    fun copy(): ValueSet = ValueSet(values)

    /** Adds every value of [other] to this set and returns it. */
    fun union(other: ValueSet): ValueSet {
        values.addAll(other.values)
        return this
    }

    fun contains(value: Any?): Boolean = value in values

    val size: Int get() = values.size
}
