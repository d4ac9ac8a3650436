package com.google.common.base

/** Guava's Function under its shrunk name. */
typealias p_2 = Function<Any?, Any?>
