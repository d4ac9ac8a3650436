package androidx.fragment.app

/** Fragment under its shrunk name. */
typealias j0_2 = Fragment
