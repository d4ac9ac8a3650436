package com.bumptech.glide.load.engine

/** Glide's Resource under its shrunk name. */
typealias y_2 = Resource<Any?>
