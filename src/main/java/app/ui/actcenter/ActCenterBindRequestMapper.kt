/*
 * Maps a page token to a Single of one ComponentResource from the repository's list source.
 * Callers always get a value, because errors become an ErrorState resource rather than a failed
 * Single.
 */
package app.ui.actcenter

import io.reactivex.Single
import dc.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState

class ActCenterBindRequestMapper(
    private val viewModel: ActCenterViewModel
) : (String) -> Single<ComponentResource> {
    override fun invoke(nextToken: String): Single<ComponentResource> {
        return viewModel.repository
            .bindActCenterListDataSource(nextToken)
            .map {

                // An empty list yields EmptyState with null data; a list with rows yields
                // SuccessState carrying the whole page.
                if (it.list.isEmpty()) {
                    ComponentResource(
                        EmptyState,
                        null
                    )
                } else {
                    ComponentResource(
                        SuccessState,
                        it
                    )
                }
            }
            .onErrorReturn { mapError(it) }
    }

    companion object {
        /** A failed page load as an error resource with the failure's code and description. */
        @JvmStatic
        fun mapError(it: Throwable): ComponentResource {
            // The code and description come from the throwable's error helpers, and the resulting
            // resource carries no data.
            val err = it.getErrorCode()
            val desc = it.getErrorDesc()
            return ComponentResource(
                state = ErrorState(err, desc),
                data = null
            )
        }
    }
}
