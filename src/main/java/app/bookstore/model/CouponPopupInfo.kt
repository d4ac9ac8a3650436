/*
 * Immutable text and timing for a coupon popup, compared by value across all five fields.
 */
package app.bookstore.model

data class CouponPopupInfo(
        val title: String,
        val desc: String,
        val endTime: Long,
        val buttonText: String,
        val action: String
){
    override fun toString(): String {
        return "CouponPopupInfo(title=$title, desc=$desc, endTime=$endTime, buttonText=$buttonText, action=$action)"
    }
}
