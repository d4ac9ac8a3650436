package com.google.android.gms.measurement.internal

import androidx.core.os.bundleOf
import app.ui.reader.dialog.RewardDialog

/** The app's factory of the reward dialog, kept under this name. */
object x_2 {

    /** The reward dialog for the book [bookId]. */
    @JvmStatic
    fun c(bookId: Int): RewardDialog = RewardDialog().apply { arguments = bundleOf("book_id" to bookId) }
}
