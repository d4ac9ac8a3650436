package listener

/** Holds the source a completion callback reports to. */
class CompletionHolder(@JvmField val source: Any?)
