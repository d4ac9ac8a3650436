package group.deny.ad.core

import java.util.Locale

/**
 * The regions an ad runs in: [AdsConfigModel.adSpace] is a JSON array of country codes, "ALL"
 * standing for every region.
 */
object AdsSpaceModel {

    const val ALL = "ALL"

    /** Whether an ad of [adSpace] runs in the device's region; no region list means nowhere. */
    fun checkEffect(adSpace: String?): Boolean {
        if (adSpace.isNullOrEmpty()) return false
        val country = Locale.getDefault().country
        return adSpace.jsonArray.any { it.equals(ALL, true) || it.equals(country, true) }
    }
}
