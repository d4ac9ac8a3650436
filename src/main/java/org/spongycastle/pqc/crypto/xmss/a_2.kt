package org.spongycastle.pqc.crypto.xmss

/**
 * The object identifier under XMSS's shrunk name: XMSS keeps the OIDs of its digests by digest
 * name. BouncyCastle's.
 */
typealias a_2 = org.bouncycastle.asn1.ASN1ObjectIdentifier
