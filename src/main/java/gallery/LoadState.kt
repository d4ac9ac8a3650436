package gallery

/**
 * How far a paged media list has loaded: the page last asked for ([currentPage], from 0), the
 * album's number of pages ([pageCount]) and whether a page is on its way ([loading]).
 */
class LoadState {
    var currentPage = 0
    var pageCount = 0
    var loading = false
}
