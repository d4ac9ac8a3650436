package app.store.recommend

import app.store.ui.HorizontalBookListViewHolder

/**
 * Ties the horizontal book row [holder] to its section [owner]: a click in the row is reported
 * with the row's position in the store list and the item's position inside the row.
 */
class BookListListener(val owner: ScrollBookAdapter, val holder: HorizontalBookListViewHolder)
