/*
 * Drives a NewStatusLayout between content, loading, empty and error pages and fills in the views
 * inside those pages. The show methods switch the state, while the set methods look up a child of
 * one state's page with findStateView and cast it to TextView or ImageView, so a view of another
 * type makes the cast throw ClassCastException. Several methods are only other names that delegate
 * to the same few setters.
 */
package com.evbetor.app.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R

class StatusLayoutHelper(val statusLayout: NewStatusLayout) {

    /** What the layout shows, as [status] gives it. */
    enum class Status {
        /**
         * status() maps by name with valueOf, so a NewStatusLayout.State whose name is missing
         * here throws IllegalArgumentException.
         */
        CONTENT, LOADING, EMPTY, ERROR
    }

    /** The state the layout shows now. */
    fun status(): Status = Status.valueOf(statusLayout.state.name)

    /**
     * Each show method passes the NewStatusLayout.State of the same name and always false as the
     * second argument.
     */
    fun showContent() {
        statusLayout.setState(NewStatusLayout.State.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout.setState(NewStatusLayout.State.EMPTY, false)
    }

    fun showError() {
        statusLayout.setState(NewStatusLayout.State.ERROR, false)
    }

    fun showLoading() {
        statusLayout.setState(NewStatusLayout.State.LOADING, false)
    }

    /**
     * Fills the empty page's description text and image; any click listener is left as it was.
     */
    fun setEmptyState(imageRes: Int, desc: String) {
        (statusLayout.findStateView(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView).text =
            desc
        (statusLayout.findStateView(
            NewStatusLayout.State.EMPTY, R.id.state_empty_image
        ) as ImageView).setImageResource(imageRes)
    }

    /** As [setEmptyState], and a tap on the empty page's text goes to [listener]. */
    fun setEmptyState(imageRes: Int, desc: String, listener: View.OnClickListener) {
        setEmptyState(imageRes, desc)
        // The listener goes on the description view, not on the image.
        statusLayout.findStateView(NewStatusLayout.State.EMPTY, R.id.state_empty_desc)
            .setOnClickListener(listener)
    }

    /**
     * Sets the error page's text, image and retry listener in one call; the retry view must be a
     * TextView.
     */
    fun setErrorState(imageRes: Int, desc: String, retryListener: View.OnClickListener) {
        (statusLayout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView).text =
            desc
        (statusLayout.findStateView(
            NewStatusLayout.State.ERROR, R.id.state_error_image
        ) as ImageView).setImageResource(imageRes)
        (statusLayout.findStateView(
            NewStatusLayout.State.ERROR, R.id.state_error_retry
        ) as TextView).setOnClickListener(retryListener)
    }

    /**
     * Only replaces the retry listener, keeping the current text and image.
     */
    fun setErrorRetryListener(retryListener: View.OnClickListener) {
        (statusLayout.findStateView(
            NewStatusLayout.State.ERROR, R.id.state_error_retry
        ) as TextView).setOnClickListener(retryListener)
    }

    /**
     * Always uses the img_page_error drawable.
     */
    fun showErrorWithRetry(desc: String, retryListener: View.OnClickListener) {
        setErrorState(R.drawable.img_page_error, desc, retryListener)
    }

    /** The welfare page's name for [setEmptyState]. */
    fun setEmptyStatus(imageRes: Int, desc: String) = setEmptyState(imageRes, desc)

    /** Like [showErrorWithRetry], with the retry given as a function. */
    fun setErrorStatus(desc: String, retry: () -> Unit) =
        showErrorWithRetry(desc, View.OnClickListener { retry() })

    fun setErrorDesc(desc: String) {
        (statusLayout.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView).text =
            desc
    }

    fun setLoadingDesc(desc: String) {
        (statusLayout.findStateView(NewStatusLayout.State.LOADING, R.id.state_loading_desc) as TextView).text =
            desc
    }

    /** The reader's names for [setErrorRetryListener], [setEmptyState] and [setLoadingDesc]. */
    fun setRetryListener(retryListener: View.OnClickListener) = setErrorRetryListener(retryListener)

    fun setEmpty(imageRes: Int, desc: String) = setEmptyState(imageRes, desc)

    fun setLoadingText(desc: String) = setLoadingDesc(desc)

    /** The act center's name for [setErrorDesc]. */
    fun setErrorMessage(desc: String) = setErrorDesc(desc)
}
