package image

import com.elritix.common.network.model.ImageModel
import com.elritix.domain.model.Image

/**
 * Turns the wire cover ({"vert", "horz"}) into the domain [Image] the screens load.
 */
object ImageMapper {

    /** The vertical and horizontal cover URLs, copied as they are. */
    fun toImage(model: ImageModel): Image = Image(vert = model.vert, horz = model.horz)
}
