package androidx.appcompat.widget

/**
 * Toolbar.OnMenuItemClickListener under its shrunk name; implementers are passed to
 * Toolbar.setOnMenuItemClickListener.
 */
interface j3_2 : Toolbar.OnMenuItemClickListener
