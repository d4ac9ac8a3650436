package app

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.concurrent.thread

/** The crash guard the app sets at its start. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** A crash on a background thread reaches the app's guard, which prints it. */
    @Test
    fun aBackgroundThreadsCrashIsPrintedByTheGuard() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        val printed = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(printed, true))
        try {
            thread { throw IllegalStateException("a background crash") }.join()
        } finally {
            System.setErr(err)
        }
        assertTrue(printed.toString(), "IllegalStateException: a background crash" in printed.toString())
    }
}
