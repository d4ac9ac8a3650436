package com.google.android.gms.common.api

/** GoogleApiClient.ConnectionCallbacks under its shrunk name. */
typealias f = GoogleApiClient.ConnectionCallbacks
