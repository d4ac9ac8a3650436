package com.evbetor.app.common.config

/**
 * What a list page shows: loading, its content, the empty view, or the error view.
 */
enum class PageState {
    LOADING,
    COMPLETE,
    EMPTY,
    ERROR,
}
