package encoding

/** An ASN.1 object identifier (dotted form "1.2.840..."), BouncyCastle's. */
typealias Identifier = org.bouncycastle.asn1.ASN1ObjectIdentifier
