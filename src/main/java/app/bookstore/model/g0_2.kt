package app.bookstore.model

/**
 * 书籍记录的包装；b 为记录本身。Callers read only b.
 */
class g0_2(@JvmField val b: Any?)
