/*
 * Wraps an app version result in a ComponentResource tagged with SuccessState.SUCCESS.
 */
package app.ui

import app.bookstore.model.AppVersionNew
import dc.ComponentResource
import resource.SuccessState

internal object UpdateRequestMapper : (AppVersionNew) -> ComponentResource {
    override fun invoke(it: AppVersionNew): ComponentResource {
        return ComponentResource(SuccessState.SUCCESS, it)
    }
}
