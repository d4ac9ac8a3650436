package dmw.xsdq.app

import app.ChannelList

/** Build settings the older screens read. */
object BuildConfig {
    /** The payment platforms (channel codes) this build sells through, in order of preference. */
    @JvmField
    val PLATFORMS: Array<String> = ChannelList.channels
}
