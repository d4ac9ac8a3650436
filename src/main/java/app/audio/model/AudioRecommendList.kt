/*
 * Pairs a mutable list of AudioOtherBook entries with a posId integer.
 */
package app.audio.model

data class AudioRecommendList(
    val list:ArrayList<AudioOtherBook>,
    val posId:Int
)
