package app.store.config

/**
 * Only apiUrl has a default; every other field must be passed at construction.
 */
data class StoreConfig(
    val apiUrl: String = "https://api.store.example/",
    val ua: String,
    val deviceId: String,
    val lang: String,
    val timezone: String,
    val operatorInfo: String
)
