package i1

/**
 * [androidx.lifecycle.viewmodel.CreationExtras] under its shrunk name.
 */
typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
