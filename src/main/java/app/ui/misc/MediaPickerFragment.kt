package app.ui.misc

import com.bilibili.boxing.model.entity.BaseMedia
import z2.h_2

/**
 * The media grid of the image picker with its parts under plain names: [adapter] holds the chosen
 * media, [maxCount] is the most images that may be chosen, [onSelectionChanged] is told the
 * chosen media after each change.
 */
abstract class MediaPickerFragment : h_2() {

    val adapter: Adapter
        get() = Adapter(l)

    var maxCount: Int
        get() = s
        set(value) {
            s = value
        }

    fun onSelectionChanged(images: List<BaseMedia>) = c0(images)

    /** The grid's adapter: [selectedMedias] in the order they were picked. */
    class Adapter(private val media: MediaAdapter) {
        val selectedMedias: MutableList<BaseMedia>
            get() = media.d
    }
}
