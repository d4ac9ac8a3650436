package support

/** The stream an image reader reads the image from. */
typealias InputSource = java.io.InputStream
