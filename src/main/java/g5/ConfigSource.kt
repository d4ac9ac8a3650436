package g5

/** The configuration part of a [b5.ServiceBundle]. */
interface ConfigSource
