package com.facebook

/** The Facebook SDK's GraphRequest under its shrunk name. */
typealias z_2 = GraphRequest
