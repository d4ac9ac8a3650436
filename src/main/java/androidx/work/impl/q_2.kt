/*
 * Holds a log tag and the suffixes of SQLite's auxiliary files.
 */
package androidx.work.impl

import androidx.work.p_2

abstract class q_2 {
  companion object {
    private val TAG = p_2.b("WrkDbPathHelper")
      @JvmField
      val a = arrayOf("-journal", "-shm", "-wal")
  }
}
