package mapping

/** A value that a mapping step of an Rx chain produced, handed on as it is: [value]. */
class MappedValue(@JvmField val value: Any?)
