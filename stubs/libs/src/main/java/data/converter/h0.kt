package data.converter

/** Crashlytics' report model File under its shrunk name: a file of a report and its [contents]. */
class h0(val filename: String, val contents: ByteArray) {

    override fun equals(other: Any?): Boolean =
        other is h0 && other.filename == filename && other.contents.contentEquals(contents)

    override fun hashCode(): Int = filename.hashCode() * 31 + contents.contentHashCode()

    override fun toString(): String = "File{filename=$filename, contents=${contents.contentToString()}}"
}
