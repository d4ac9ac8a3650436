package algebra

/**
 * A polynomial over [baseField]: [coefficients] from the constant term up, so coefficient i
 * belongs to x^i. [degree] is that of the highest non-zero coefficient (-1 for zero).
 */
class GenericPoly(val baseField: GaloisField, coefficients: IntArray) {

    val coefficients: IntArray

    val degree: Int

    init {
        var d = coefficients.size - 1
        while (d >= 0 && coefficients[d] == 0) d--
        this.coefficients = coefficients.copyOf(maxOf(d + 1, 1))
        degree = d
    }

    /** The degree, worked out from the coefficients. */
    fun computeDegree(): Int {
        var d = coefficients.size - 1
        while (d >= 0 && coefficients[d] == 0) d--
        return d
    }

    /** The coefficient of x^[index]; 0 beyond the stored ones. */
    fun coefficient(index: Int): Int = if (index in coefficients.indices) coefficients[index] else 0
}
