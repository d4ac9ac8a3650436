/*
 * Converts an AppVersionNewModel to an AppVersionNew via mapAppVersionNew, as a reusable function
 * object.
 */
package com.elritix.data

import com.elritix.data.network.model.AppVersionNewModel
import app.bookstore.model.AppVersionNew

internal object SystemDataRepositoryCheckUpdateNewLambda : (AppVersionNewModel) -> AppVersionNew {
    override fun invoke(it: AppVersionNewModel): AppVersionNew = it.mapAppVersionNew()
}
