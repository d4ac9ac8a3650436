package ring

/** Arithmetic on polynomials over GF(2) packed into the bits of an Int (bit i: coefficient of x^i). */
object PolynomialRing {

    /** The degree of [p]; -1 for the zero polynomial. */
    @JvmStatic
    fun degree(p: Int): Int = 31 - Integer.numberOfLeadingZeros(p)

    /** [a] modulo [m]. */
    @JvmStatic
    fun remainder(a: Int, m: Int): Int {
        var result = a
        val dm = degree(m)
        require(dm >= 0) { "division by the zero polynomial" }
        while (degree(result) >= dm) {
            result = result xor (m shl (degree(result) - dm))
        }
        return result
    }

    /** The product of [a] and [b] modulo [m]. */
    @JvmStatic
    fun modMultiply(a: Int, b: Int, m: Int): Int {
        var x = remainder(a, m)
        var y = remainder(b, m)
        var result = 0
        val dm = degree(m)
        while (y != 0) {
            if (y and 1 != 0) result = result xor x
            y = y ushr 1
            x = x shl 1
            if (degree(x) >= dm) x = x xor m
        }
        return result
    }
}
