package app.work

import com.evbetor.app.injection.RepositoryProvider

/**
 * The addresses of the app's legal pages, opened from the about screen and the sign-in
 * agreement text: pages of the H5 base (StoreConfig.h5Url).
 */
object AppConstants {
    /** The terms of service page. */
    val SERVICE_TERMS: String
        get() = RepositoryProvider.storeConfig.h5Url + "service-terms"

    /** The privacy policy page. */
    val PRIVACY_POLICY: String
        get() = RepositoryProvider.storeConfig.h5Url + "privacy-policy"

    /** The terms of service page, as the about screen names it. */
    val userAgreementUrl: String
        get() = SERVICE_TERMS

    /** The privacy policy page, as the about screen names it. */
    val privacyPolicyUrl: String
        get() = PRIVACY_POLICY
}
