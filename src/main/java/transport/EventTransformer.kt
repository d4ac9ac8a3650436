package transport

import com.google.android.datatransport.Transformer

/** Firebase transport's Transformer: turns an event into the payload sent to the backend. */
typealias EventTransformer = Transformer<Any?, Any>
