package com.telrezo.app.analytics

/**
 * One book shown in a list, kept for the exposure and click reports: the book, its index inside
 * its section, its place in the whole page, the section's index in the page and the section's
 * recommend id. The lists call these by different names, so each has the aliases its callers
 * read: [key] is the book id; [itemId], [moduleId] and [position] are the section index;
 * [itemName], [moduleName] and [label] the recommend id; [itemType], [sectionId] and
 * [subPosition] the place in the page.
 *
 * The last three constructor arguments are passed as null by every list and are not reported.
 */
class ExposureEvent(
    val bookId: String,
    val index: Int,
    val rank: Int,
    val duration: Int,
    val recommendId: String?,
    itemName: String?,
    eventId: String?,
    extra: String?,
) {
    /** The form used by the book lists: [level] is the place in the page, [sourceType] the section. */
    constructor(id: String, index: Int, level: Int, sourceType: Int, pageName: String?) :
        this(id, index, level, sourceType, pageName, null, null, null)

    val key: String get() = bookId

    val itemId: Int get() = duration
    val moduleId: Int get() = duration
    val position: Int get() = duration

    val itemName: String? get() = recommendId
    val moduleName: String? get() = recommendId
    val label: String? get() = recommendId

    val itemType: Int get() = rank
    val sectionId: Int get() = rank
    val subPosition: Int get() = rank
}
