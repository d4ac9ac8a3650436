package ec

import org.bouncycastle.math.ec.ECFieldElement
import java.math.BigInteger

/**
 * An element of a curve's field (Bouncy Castle's ECFieldElement) under the name the point
 * decompression in data.converter uses; each operation hands on to [element] and wraps its result.
 */
class FieldElement(val element: ECFieldElement) {

    fun add(other: FieldElement): FieldElement = FieldElement(element.add(other.element))

    /** This element plus one; in a binary field, its lowest bit flipped. */
    fun addOne(): FieldElement = FieldElement(element.addOne())

    fun multiply(other: FieldElement): FieldElement = FieldElement(element.multiply(other.element))

    fun square(): FieldElement = FieldElement(element.square())

    fun invert(): FieldElement = FieldElement(element.invert())

    /** The square root, or null where the field has none for this element. */
    fun sqrt(): FieldElement? = element.sqrt()?.let { FieldElement(it) }

    fun isZero(): Boolean = element.isZero

    /** The bit length of the field's elements (m for GF(2^m)). */
    fun fieldSize(): Int = element.fieldSize

    fun toBigInteger(): BigInteger = element.toBigInteger()

    override fun equals(other: Any?): Boolean = other is FieldElement && element == other.element

    override fun hashCode(): Int = element.hashCode()

    override fun toString(): String = element.toString()
}
