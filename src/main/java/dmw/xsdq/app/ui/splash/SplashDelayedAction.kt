/*
 * Runnable posted on SplashActivity's main-thread handler; its event code chooses between starting
 * the read-log job and going home.
 */
package dmw.xsdq.app.ui.splash

class SplashDelayedAction(activity: SplashActivity, event: Int) : Runnable {
    private val event: Int = event
    private val activity: SplashActivity = activity

    override fun run() {
        when (event) {
            SPLASH_DELAYED_EVENT -> {
                // The view model keeps this subscription, so onDestroy disposes it.
                activity.viewModel.addDisposable(
                    activity.viewModel.recommendRepo
                        .initReadLogJob()
                        .subscribe()
                )
            }
            else -> {
                // Any code other than SPLASH_DELAYED_EVENT, including MAIN_HOME_EVENT, navigates
                // home.
                activity.navigateToHome()
            }
        }
    }

    companion object {
        const val SPLASH_DELAYED_EVENT = 0
        const val MAIN_HOME_EVENT = 1
    }
}
