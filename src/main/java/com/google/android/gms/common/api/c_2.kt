package com.google.android.gms.common.api

/** Api.Client, the client an API builder builds, under its shrunk name. */
typealias c_2 = Api.Client
