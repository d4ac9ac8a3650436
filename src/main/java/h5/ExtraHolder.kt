package h5

/** The extra part of a [b5.ServiceBundle]. */
interface ExtraHolder
