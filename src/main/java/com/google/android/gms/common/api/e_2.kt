package com.google.android.gms.common.api

/** GoogleApi, the base of Play services API clients, under its shrunk name. */
typealias e_2 = GoogleApi<*>
