package app.bookstore.model

data class BenefitsCard(
    val userId: Int,
    val startTime: Long,
    val expiryTime: Long,
    val status: Int,
    val prizeId: Int,
    val prizeType: Int,
    val prizeName: String,
    val rewardValue: Int,
    val validDay: Int,
    val rewardTitle: String,
    val prizeStatus: Int,
    val desc: String,
    val img: String,
    val url: String,
    val title: String,
    val shortDesc: String,
    val buttonText: String,
    val action: String,
    val isExpire: Boolean,
) {
    /**
     * This is declared outside the constructor, so it is left out of equals, hashCode, copy and
     * toString.
     */
    var checked = false

    /** [startTime] under the name the coupon list reads it by (seconds). */
    val start_time: Long
        get() = startTime

    /** [expiryTime] under the name the coupon list reads it by (seconds). */
    val expiry_time: Long
        get() = expiryTime
}
