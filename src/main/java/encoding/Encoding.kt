package encoding

import app.util.TaggedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException

/** An ASN.1 value in its encodable form: writes itself to a [TaggedWriter]. */
interface Primitive {
    @Throws(IOException::class)
    fun encode(out: TaggedWriter)
}

/** Anything that has an ASN.1 form. */
interface Encodable {
    fun toPrimitive(): Primitive
}

/**
 * The writer of a nested value's contents into [out]; [nested] tells values they sit inside
 * another one.
 */
open class ContentWriter(out: ByteArrayOutputStream, i: Int) : TaggedWriter(out, i) {
    var nested = false
}

/** The DER writer over [out]; the int picks the stream's flavour as in [TaggedWriter]. */
open class DerWriter(out: ByteArrayOutputStream, i: Int) : TaggedWriter(out, i)
