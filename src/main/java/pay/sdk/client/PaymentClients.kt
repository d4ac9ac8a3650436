package pay.sdk.client

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import pay.sdk.api.payment.PaymentClient
import pay.sdk.api.payment.PaymentListener

/** Makes the store clients a purchase screen buys through. */
object PaymentClients {

    /**
     * The clients of [platforms] that this build can pay through, by channel code, in the given
     * order, reporting to [owner]; [fragmentManager] is the owner's child manager. Only Google
     * Play ("googleplay") has a client: other platforms are left out. The clients are released
     * when [owner] is destroyed.
     */
    @JvmStatic
    fun <T> create(
        fragmentManager: FragmentManager,
        owner: T,
        platforms: List<String>,
    ): Map<String, PaymentClient> where T : Fragment, T : PaymentListener {
        val clients = LinkedHashMap<String, PaymentClient>()
        for (platform in platforms) {
            if (platform == "googleplay") {
                val client = GooglePlayPaymentClient(owner.requireContext(), owner) { owner.activity }
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        client.release()
                    }
                })
                clients[platform] = client
            }
        }
        return clients
    }
}
