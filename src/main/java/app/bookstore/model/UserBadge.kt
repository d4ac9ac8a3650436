/*
 * Holds an optional BadgeItem for each of seven user areas, and any of them may be null, which
 * toString prints as null.
 */
package app.bookstore.model

data class UserBadge(
        val pay: BadgeItem?,
        val feedback: BadgeItem?,
        val taskDaily: BadgeItem?,
        val message: BadgeItem?,
        val eventCenter: BadgeItem?,
        val prizeCenter: BadgeItem?,
        val userPremium: BadgeItem?
){
    override fun toString(): String {
        return "UserBadge(pay=$pay, feedback=$feedback, taskDaily=$taskDaily, message=$message" +
                ", eventCenter=$eventCenter, prizeCenter=$prizeCenter, userPremium=$userPremium)"
    }
}
