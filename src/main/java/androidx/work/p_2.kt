package androidx.work

/** WorkManager's Logger under its shrunk name; b(tag) is Logger.tagWithPrefix(tag). */
object p_2 {
    @JvmStatic
    fun b(tag: String): String = Logger.tagWithPrefix(tag)
}
