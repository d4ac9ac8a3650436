package domain

/**
 * 加油包。
 */
data class FuelPackage(
    val id: Int = 0,
    val title: String = "",
    val amount: Int = 0,
    val desc: String = "",
)
