package com.google.android.gms.common.api

/** GoogleApiClient.OnConnectionFailedListener under its shrunk name. */
typealias g = GoogleApiClient.OnConnectionFailedListener
