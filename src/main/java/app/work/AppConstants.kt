package app.work

/**
 * The addresses of the app's legal pages, opened from the about screen and the sign-in
 * agreement text.
 */
object AppConstants {
    /** The terms of service page. */
    const val SERVICE_TERMS = "https://web.reader.example/service-terms"

    /** The privacy policy page. */
    const val PRIVACY_POLICY = "https://web.reader.example/privacy-policy"

    /** The terms of service page, as the about screen names it. */
    const val userAgreementUrl = SERVICE_TERMS

    /** The privacy policy page, as the about screen names it. */
    const val privacyPolicyUrl = PRIVACY_POLICY
}
