package app.store.config

/**
 * Only apiUrl and the web page bases have a default; every other field must be passed at
 * construction. [h5Url] is the H5 base UrlRouter opens http(s)://h5/ links on, [feedbackUrl] the
 * base of the reader's chapter error report page.
 */
data class StoreConfig(
    val apiUrl: String = "https://api.store.example/",
    val ua: String,
    val deviceId: String,
    val lang: String,
    val timezone: String,
    val operatorInfo: String,
    val h5Url: String = "https://h5.reader.example/v1/",
    val feedbackUrl: String = "https://feedback.example/v1/"
)
