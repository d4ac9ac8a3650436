package com.facebook.internal

import java.io.File
import java.io.FilenameFilter

/**
 * The app's filename filters for the book data in the files dir, told apart by [tag]. Book data
 * are the entries named by a book id (digits only).
 *
 * - 3: accepts the book data entries, so their sizes can be summed.
 * - 4: deletes each book data entry it is shown and accepts none, so listing a directory with it
 *   clears the book data.
 * - 7: accepts the Facebook SDK's crash-shield and thread-check reports ("shield_log_<n>.json").
 * - 8: accepts the Facebook SDK's error reports ("error_log_<n>.json").
 */
class j0_2(@JvmField val tag: Int) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        when (tag) {
            3 -> return isBookData(name)
            4 -> if (isBookData(name)) File(dir, name).deleteRecursively()
            7 -> return name.matches(Regex("^(shield_log_|thread_check_log_)[0-9]+\\.json$"))
            8 -> return name.matches(Regex("^error_log_[0-9]+\\.json$"))
        }
        return false
    }

    private fun isBookData(name: String): Boolean = name.isNotEmpty() && name.all { it.isDigit() }
}
