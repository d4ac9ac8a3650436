package app

import stubs.server.StubServer

/**
 * The app's server (stubs/server), started once per test JVM, with the app pointed at it
 * (-Dapp.server): every Robolectric test calls [start] before the Application is created, since
 * EvbetorApp's stores read the address only once per process.
 */
object TestServer {
    @JvmStatic
    fun start() {
        if (System.getProperty("app.server") == null) {
            System.setProperty("app.server", StubServer.start(0).baseUrl())
        }
    }
}
