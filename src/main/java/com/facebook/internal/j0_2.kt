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
 */
class j0_2(@JvmField val tag: Int) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        when (tag) {
            3 -> return isBookData(name)
            4 -> if (isBookData(name)) File(dir, name).deleteRecursively()
        }
        return false
    }

    private fun isBookData(name: String): Boolean = name.isNotEmpty() && name.all { it.isDigit() }
}
