package com.evbetor.app.util

/** Another name for [AppUtil]. */
typealias DateUtil = AppUtil
