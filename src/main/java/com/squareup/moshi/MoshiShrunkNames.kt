package com.squareup.moshi

/** Moshi's JsonReader under its shrunk name. */
typealias o_2 = JsonReader

/** Moshi's JsonWriter under its shrunk name. */
typealias r_2 = JsonWriter
