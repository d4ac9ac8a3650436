package com.google.android.gms.measurement.internal

import androidx.core.os.bundleOf
import app.ui.reader.dialog.RewardDialog

/**
 * A shrunk-name part told apart by [tag] (a [b5.ServiceBundle] holds one); its companion is the
 * app's factory of the reward dialog, kept under this name.
 */
class x_2(@JvmField val tag: Int) {

    companion object {
        /** The reward dialog for the book [bookId]. */
        @JvmStatic
        fun c(bookId: Int): RewardDialog = RewardDialog().apply { arguments = bundleOf("book_id" to bookId) }
    }
}
