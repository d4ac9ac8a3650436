package ec

import org.bouncycastle.math.ec.ECPoint

/**
 * A point of a [Curve] (Bouncy Castle's ECPoint).
 */
class Point(val point: ECPoint) {

    override fun equals(other: Any?): Boolean = other is Point && point == other.point

    override fun hashCode(): Int = point.hashCode()

    override fun toString(): String = point.toString()
}
