package app

import stubs.server.StubServer

/**
 * The app's server (stubs/server), started once per test JVM, with the app pointed at it
 * (-Dapp.server): every Robolectric test calls [start] before the Application is created, since
 * EvbetorApp's stores read the address only once per process.
 */
object TestServer {
    /** The server the tests started (not set when -Dapp.server names another one). */
    lateinit var server: StubServer

    @JvmStatic
    fun start() {
        if (System.getProperty("app.server") == null) {
            server = StubServer.start(0)
            System.setProperty("app.server", server.baseUrl())
        }
    }

    /**
     * [start], and from now on bindService() reaches the app's real services, as on a device; call
     * it before Robolectric creates EvbetorApp.
     */
    @JvmStatic
    fun startBindingRealServices() {
        start()
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @JvmStatic
    fun stopBindingRealServices() {
        System.clearProperty("robolectric.bindRealServices")
    }

    /** The code the server last "e-mailed" to [email] (what a user reads in the mail). */
    fun lastEmailCode(email: String): String = server.lastEmailCode(email)

    /** Lets the store purchase [token] of [sku] be verified once, as only a test may (billing never pays here). */
    fun payPurchase(token: String, sku: String) = server.payPurchase(token, sku)
}
