package com.airbnb.epoxy

/** Epoxy's EpoxyControllerAdapter under its shrunk name. */
typealias w_2 = EpoxyControllerAdapter
