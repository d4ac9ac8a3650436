package app.ui.bookstore

import app.bookstore.model.ActBanner
import app.bookstore.model.NavigationItem
import com.elritix.data.StoreRecommendNew
import io.reactivex.functions.Function
import resource.ComponentResource
import resource.SuccessState

/**
 * Combines the home requests of [HomeRecommendViewModel.requestHomeData], in their zip order
 * (banners, navigation, recommend sections, act operations), into one successful [HomePage].
 */
class HomePageZipper : Function<Array<Any?>, ComponentResource<HomePage>> {

    override fun apply(values: Array<Any?>): ComponentResource<HomePage> {
        val banners = values[0] as StoreRecommendNew
        val recommends = values[2] as StoreRecommendNew
        return ComponentResource(
            SuccessState,
            HomePage(
                banners.banners,
                (values[1] as List<*>).filterIsInstance<NavigationItem>(),
                recommends.sections,
                // Act operations that did not arrive as an ActBanner show none.
                values[3] as? ActBanner ?: ActBanner()
            )
        )
    }
}
