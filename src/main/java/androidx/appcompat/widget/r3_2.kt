package androidx.appcompat.widget

/**
 * com.google.android.gms.common.internal.ClientSettings, the account and scopes a Play services
 * API client is built with, under its shrunk name.
 */
typealias r3_2 = com.google.android.gms.common.internal.ClientSettings
