package h5

/** The result part of a [b5.ServiceBundle]. */
interface ResultHolder
