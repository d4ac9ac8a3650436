package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Accounts bound to the user. Read and written only through BindAccountModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class BindAccountModel(
    @Json(name = "accounts") val accounts: List<AccountListModel> = emptyList()
)
