package e8

/**
 * Material's layout resources (com.google.android.material.R.layout) under their shrunk name.
 */
typealias g = com.google.android.material.R.layout
