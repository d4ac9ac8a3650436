/*
 * Converts a PassCodeVerifyModel to a PassCodeVerifyResult, passing status, code and message by
 * position in that order.
 */
package com.elritix.data

import com.elritix.data.network.model.PassCodeVerifyModel
import app.bookstore.model.PassCodeVerifyResult

internal object SystemDataRepositoryPassCodeVerifyLambda : (PassCodeVerifyModel) -> PassCodeVerifyResult {
    override fun invoke(it: PassCodeVerifyModel): PassCodeVerifyResult =
        PassCodeVerifyResult(it.status, it.code, it.message)
}
