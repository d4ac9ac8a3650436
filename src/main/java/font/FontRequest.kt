package font

/**
 * A downloadable-font query for a font provider, taking its arguments in the order its callers
 * give them; [request] is the androidx.core.provider.FontRequest it describes.
 */
class FontRequest(
    providerAuthority: String,
    certificates: List<List<ByteArray>>,
    providerPackage: String,
    query: String,
) {
    val request = androidx.core.provider.FontRequest(providerAuthority, providerPackage, query, certificates)
}
