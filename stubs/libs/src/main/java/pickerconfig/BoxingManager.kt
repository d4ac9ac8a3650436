package pickerconfig

import com.bilibili.boxing.model.config.BoxingConfig

/**
 * The image picker's settings, shared by its screens (Boxing's BoxingManager): [config] is the
 * configuration the picker and its preview run with.
 */
class BoxingManager private constructor() {

    /** How the picker runs; pick-several-images until a caller sets another. */
    @JvmField
    var config: BoxingConfig = BoxingConfig(BoxingConfig.Mode.MULTI_IMG)

    companion object {
        /** The one instance. */
        @JvmField
        val instance = BoxingManager()
    }
}
