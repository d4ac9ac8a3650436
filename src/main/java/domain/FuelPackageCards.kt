package domain

/**
 * 加油包卡片列表。
 */
data class FuelPackageCards(
    val cards: List<FuelPackageCardDetail> = emptyList()
)
