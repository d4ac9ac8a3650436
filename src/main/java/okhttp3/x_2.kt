package okhttp3

import okio.BufferedSink
import okio.source
import java.io.File

/**
 * OkHttp's request body of a file under its shrunk name (`File.asRequestBody`): the file's bytes
 * with [contentType]; [kind] 0 is the file body, the only kind callers make.
 */
class x_2(
    private val contentType: MediaType?,
    private val file: File,
    private val kind: Int
) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
