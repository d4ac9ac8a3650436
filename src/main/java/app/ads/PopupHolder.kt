package app.ads

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.gms.internal.measurement.e4_2

/**
 * The server-side verification values of a rewarded ad ([options]: the user's core store version
 * as the user id, the page as the custom data), as the ad delegate hands them to the ad.
 */
class PopupHolder(val options: e4_2) {

    fun toVerificationOptions(): ServerSideVerificationOptions =
        ServerSideVerificationOptions.Builder()
            .setUserId(options.b.orEmpty())
            .setCustomData(options.c.orEmpty())
            .build()
}
