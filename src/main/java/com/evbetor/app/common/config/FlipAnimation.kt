package com.evbetor.app.common.config

/** How the reader turns a page: a sheet sliding over, a side-by-side slide, or a vertical slide. */
enum class FlipAnimation {
    OVERLAY,
    TRANSLATION,
    TRANSLATION_VERTICAL,
}
