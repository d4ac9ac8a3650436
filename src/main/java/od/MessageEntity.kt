package od

/** One stored message row, as its DAO inserts it. */
open class MessageEntity
