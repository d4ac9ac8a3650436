/*
 * Immutable record of one user's reward entry for a book, where equality, hashing and copy cover
 * all nine constructor fields.
 */
package app.bookstore.model

data class BookReward(
        val userId: Int,
        val num: Int,
        val costTime: Long,
        val avatarUrl: String,
        val prizeDesc: String,
        val name: String,
        val ranking: Int,
        val userVipLevel: Int,
        val userVipType: Int
){
    /**
     * Builds the text in three concatenated pieces that list every constructor field in
     * declaration order.
     */
    override fun toString(): String {
        return "BookReward(userId=$userId, num=$num, costTime=$costTime, avatarUrl=$avatarUrl" +
                ", prizeDesc=$prizeDesc, name=$name, ranking=$ranking" +
                ", userVipLevel=$userVipLevel, userVipType=$userVipType)"
    }
}
