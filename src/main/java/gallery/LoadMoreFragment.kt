package gallery

import picker.AlbumPickerFragment

/**
 * The picker's media grid, which loads its album a page at a time: when the grid is scrolled to
 * its last item, app.ui.misc.ScrollListener asks for the next page while pages remain and none is
 * loading ([loadState]).
 */
abstract class LoadMoreFragment : AlbumPickerFragment() {
    val loadState = LoadState()

    /** Asks the presenter for the page after the current one of the chosen album. */
    fun loadNextPage() {
        loadState.loading = true
        loadState.currentPage++
        val albumId = albumAdapter?.let { it.albums.getOrNull(it.selectedIndex)?.c }
        presenter.loadMedias(loadState.currentPage, albumId)
    }
}
