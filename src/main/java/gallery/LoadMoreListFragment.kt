package gallery

/**
 * The picker's media list in its bottom-sheet form; it pages its album as [LoadMoreFragment]
 * does.
 */
abstract class LoadMoreListFragment : LoadMoreFragment()
