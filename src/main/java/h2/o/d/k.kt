package h2.o.d

/**
 * androidx.fragment.app.DialogFragment under its shrunk name.
 */
typealias k = androidx.fragment.app.DialogFragment
