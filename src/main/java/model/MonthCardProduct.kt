package model

/**
 * 月卡商品和已有的月卡权益。
 */
data class MonthCardProduct(
    val monthlyCards: List<MonthlyCard> = emptyList(),
    val cards: List<CardItem> = emptyList()
)
