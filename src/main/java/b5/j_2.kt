package b5

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext

/**
 * Datatransport's TransportContext.Builder under its shrunk name: the backend name ([n]), the
 * priority ([d]) and the extras ([c]) of a context; [b] builds it. Made by [a].
 */
class j_2 private constructor() {

    private var backendName: String? = null

    @JvmField
    var d: Priority? = null

    @JvmField
    var c: ByteArray? = null

    fun n(name: String?): j_2 {
        if (name == null) throw NullPointerException("Null backendName")
        backendName = name
        return this
    }

    fun b(): TransportContext =
        TransportContext.builder().setBackendName(backendName).setPriority(d).setExtras(c).build()

    companion object {
        @JvmStatic
        fun a(): j_2 = j_2()
    }
}
