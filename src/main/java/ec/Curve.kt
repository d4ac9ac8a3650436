package ec

import org.bouncycastle.math.ec.ECCurve
import java.math.BigInteger

/**
 * An elliptic curve (Bouncy Castle's ECCurve) under the name the point decompression in
 * data.converter uses: its coefficients a and b, field elements and points made on it.
 */
class Curve(val curve: ECCurve) {

    /** The coefficient a of the curve equation. */
    val coefficientA: FieldElement
        get() = FieldElement(curve.a)

    /** The coefficient b of the curve equation. */
    val coefficientB: FieldElement
        get() = FieldElement(curve.b)

    fun fromBigInteger(x: BigInteger): FieldElement = FieldElement(curve.fromBigInteger(x))

    /** The point (x, y) of this curve. */
    fun createPoint(x: BigInteger, y: BigInteger): Point = Point(curve.createPoint(x, y))
}
