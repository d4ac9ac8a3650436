package ki

/** Bouncy Castle's ECNamedCurveSpec, the parameters of a named elliptic curve, under its shrunk name. */
typealias c_2 = org.bouncycastle.jce.spec.ECNamedCurveSpec
