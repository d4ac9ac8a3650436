package app.bookstore.model

import com.elritix.domain.model.ActOperation

/**
 * 运营位列表。operations is another name for result.
 */
data class ActBanner(
    val result: List<ActOperation> = emptyList(),
    val buttonText: String = ""
) {
    val operations: List<ActOperation> get() = result

    /** The operations (same as result), and how many there are. */
    val items: List<ActOperation> get() = result
    val total: Int get() = result.size
}
