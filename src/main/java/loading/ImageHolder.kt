package loading

import gallery.BoxingRawImageFragment
import java.lang.ref.WeakReference

/**
 * Holds the raw-image fragment a Glide load reports to, weakly, so a load that ends after the
 * fragment is gone does not keep it alive ([reference] then gives null).
 */
class ImageHolder(fragment: BoxingRawImageFragment) {
    val reference: WeakReference<BoxingRawImageFragment> = WeakReference(fragment)
}
