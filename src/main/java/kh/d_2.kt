package kh

/** Bouncy Castle's ASN1Encodable, an element of an ASN.1 vector, under its shrunk name. */
typealias d_2 = org.bouncycastle.asn1.ASN1Encodable
