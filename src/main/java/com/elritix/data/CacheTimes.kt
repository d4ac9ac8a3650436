package com.elritix.data

/** Whether this cache save time (ms) was ever set: 0 stands for "nothing cached". */
internal fun Long.isValid(): Boolean = this > 0L
