package app

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The device the app runs on, as Robolectric leaves it out: one that is online. */
object TestDevice {

    /**
     * A connected, validated Wi-Fi network, which the app may look at as installed apps may
     * (WorkManager's network constraint, the analytics upload).
     */
    @JvmStatic
    fun online() {
        val app = RuntimeEnvironment.getApplication()
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // WorkManager and the analytics SDK keep the first Application a test JVM made
        for (context in setOf(app, WorkManagerImpl.getInstance(app).applicationContext as Application)) {
            shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
            val cm = context.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            // what the app's network listeners (the analytics SDK's) hear from the system
            shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        }
        // what WorkManager's network tracker would hear from the system
        WorkManagerImpl.getInstance(app).trackers.networkStateTracker.state = NetworkState(true, true, false, true)
    }
}
