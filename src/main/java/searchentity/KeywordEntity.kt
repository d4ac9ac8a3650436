package searchentity

/** A searched keyword of the search history, with when it was searched ([time], seconds). */
class KeywordEntity {
    var keyword: String = ""
    var time: Long = System.currentTimeMillis() / 1000
}
