package androidx.swiperefreshlayout.widget

/**
 * A pull-to-refresh listener whose refresh callback goes by the short name [a].
 */
interface i_2 : SwipeRefreshLayout.OnRefreshListener {
    fun a()

    override fun onRefresh() = a()
}
