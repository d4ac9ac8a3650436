package ec

import org.bouncycastle.math.ec.ECConstants
import java.math.BigInteger

/**
 * Bouncy Castle's ECConstants under the name the point decompression in data.converter uses.
 */
object EcConstants {

    @JvmField
    val ZERO: BigInteger = ECConstants.ZERO
}
