package app.ui.boutique

// Errors of a manual refresh are ignored.
internal object RefreshErrorConsumer : (Throwable) -> Unit {
    /**
     * Nothing is pushed to resultSubject from this handler on failure.
     */
    override fun invoke(e: Throwable) {
    }
}
