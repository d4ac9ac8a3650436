package algebra

import ring.PolynomialRing

/** The finite field GF(2^[degree]) defined by the irreducible [fieldPolynomial]; elements are Ints. */
class GaloisField(val degree: Int, val fieldPolynomial: Int) {

    init {
        require(PolynomialRing.degree(fieldPolynomial) == degree) {
            "the field polynomial must have degree $degree"
        }
    }

    /** The product of [a] and [b]. */
    fun multiply(a: Int, b: Int): Int = PolynomialRing.modMultiply(a, b, fieldPolynomial)

    /** [a] raised to [k]. */
    fun exp(a: Int, k: Int): Int {
        var result = 1
        var base = a
        var e = k
        while (e > 0) {
            if (e and 1 != 0) result = multiply(result, base)
            base = multiply(base, base)
            e = e ushr 1
        }
        return result
    }

    /** The multiplicative inverse of [a] (a^(2^m - 2)); 0 for 0. */
    fun inverse(a: Int): Int = exp(a, (1 shl degree) - 2)
}
