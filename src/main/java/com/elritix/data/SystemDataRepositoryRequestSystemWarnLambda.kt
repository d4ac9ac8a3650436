/*
 * Maps an ActOperationModel to a domain ActOperation through toActOperation, as a reusable
 * function object.
 */
package com.elritix.data

import com.elritix.data.network.model.ActOperationModel
import com.elritix.domain.model.ActOperation
import data.converter.toActOperation

internal object SystemDataRepositoryRequestSystemWarnLambda : (ActOperationModel) -> ActOperation {
    override fun invoke(it: ActOperationModel): ActOperation = it.toActOperation()
}
