package androidx.datastore.core

import java.io.IOException

/** DataStore's CorruptionException: the stored file could not be read back. */
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
