package com.google.zxing.oned

/** The reader's page-controller callback ([h_2] with tag 18) under the name the page slider uses. */
typealias ReaderListenerImpl = h_2
