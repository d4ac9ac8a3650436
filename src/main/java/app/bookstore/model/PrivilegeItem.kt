package app.bookstore.model

/**
 * 特权说明。Public JVM fields; cover and desc are other names for icon and description.
 */
data class PrivilegeItem(
    @JvmField val icon: String = "",
    @JvmField val title: String = "",
    @JvmField val description: String = "",
) {
    @JvmField val cover: String = icon
    @JvmField val desc: String = description
}
