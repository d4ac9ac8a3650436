package com.facebook

import org.json.JSONObject

/** The Facebook SDK's GraphResponse under its shrunk name: the answer to one graph request. */
class c0_2(
    @JvmField val request: GraphRequest?,
    @JvmField val jsonObject: JSONObject?,
    @JvmField val error: FacebookException?,
)
