package z2

import androidx.fragment.app.Fragment
import com.bilibili.boxing.model.entity.BaseMedia

/**
 * Boxing's BoxingViewFragment, the media grid of the image picker, under its shrunk name: [l] its
 * media adapter, [s] the most images that may be chosen, and [c0] told the chosen media after
 * each change.
 */
abstract class h_2 : Fragment() {

    /** The media grid's adapter: [d] holds the chosen media in the order they were picked. */
    class MediaAdapter {
        @JvmField
        val d: MutableList<BaseMedia> = ArrayList()
    }

    @JvmField
    val l = MediaAdapter()

    @JvmField
    var s: Int = 9

    abstract fun c0(selected: List<BaseMedia>)
}
