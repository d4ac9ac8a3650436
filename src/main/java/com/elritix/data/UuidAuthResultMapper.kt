/*
 * Builds an AuthResult with ChapterMapper from the user field of an AuthModel alone, reading no
 * other field of the model.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import le.AuthResult
import mapper.ChapterMapper
import kotlin.jvm.functions.Function1

private class UuidAuthResultMapper : Function1<AuthModel, AuthResult> {
    override fun invoke(it: AuthModel): AuthResult {
        return ChapterMapper.toAuthResult(it.user)
    }

}
