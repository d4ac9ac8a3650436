package repository

/**
 * Miscellaneous calls: web error reports, bookmarks and ad conversion reports.
 * Implemented by com.elritix.data.MiscDataRepository.
 */
interface MiscStore
