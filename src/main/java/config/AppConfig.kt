package config

import androidx.credentials.v_2

/** The app's build channel and installed version, as the web pages' request headers carry them. */
object AppConfig {

    /** Header X-App-Channel: the build channel. */
    val CHANNEL: String
        get() = v_2.BUILD_CHANNEL

    /** Header X-App-Version: the installed version name. */
    val VERSION_NAME: String
        get() = v_2.APP_VERSION
}
