package com.facebook

/** The Facebook SDK's GraphRequest.Callback under its shrunk name: told the response of a request. */
fun interface w_2 {
    fun a(response: c0_2)
}
