package com.evbetor.app.common.config

/**
 * How the reader turns a page: a sheet sliding over, a side-by-side slide, or a vertical slide.
 * [desc] is the name the settings screen shows.
 */
enum class FlipAnimation(val desc: String) {
    OVERLAY("Overlay"),
    TRANSLATION("Slide"),
    TRANSLATION_VERTICAL("Vertical scroll"),
}
