/*
 * Runs the app's book and auth repositories against the test server through the client the
 * application sets up. A book is read by id, its cover URL is fetched and decoded as an image, and
 * an email account is registered, signed in again and refused with a wrong password. Each call
 * subscribes on io and blocks, so the test thread waits off the main thread.
 */
package com.elritix.data

import android.graphics.BitmapFactory
import app.TestServer
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The app's repositories reach the server through the real client that EvbetorApp sets up. */
@RunWith(RobolectricTestRunner::class)
class BookDataRepositoryServerTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun aBookIsReadFromTheServersDataFile() {
        val book = RepositoryProvider.provideBookRepository().getBook(1001, true)
            .subscribeOn(Schedulers.io()).blockingGet()

        assertEquals(1001, book.id)
        assertEquals("The Lighthouse Keeper's Daughter", book.name)
    }

    @Test
    fun aBooksCoverIsAnImageTheServerAnswers() {
        val book = RepositoryProvider.provideBookRepository().getBook(1002, true)
            .subscribeOn(Schedulers.io()).blockingGet()

        // The cover URL must point at the server whose address the app.server property holds.
        assertTrue(book.coverUrl, book.coverUrl.startsWith(System.getProperty("app.server")!!))
        // Downloads the cover and decodes it; a width and height above zero show the reply was an
        // image.
        val cover = URL(book.coverUrl).openStream().use { BitmapFactory.decodeStream(it) }
        assertTrue(cover.width > 0 && cover.height > 0)
    }

    @Test
    fun anEmailAccountSignsInAgainWithItsPasswordOnly() {
        val auth = RepositoryProvider.provideAuthRepository()
        // The nanoTime suffix makes the email new on every run, so registering doesn't collide
        // with an earlier account.
        val email = "reader${System.nanoTime()}@example.com"

        val registered = auth.registerEmail(email, "secret1", "Ada").subscribeOn(Schedulers.io()).blockingGet()
        val signedIn = auth.emailLogin(email, "secret1").subscribeOn(Schedulers.io()).blockingGet()

        assertNotEquals(0, signedIn.uid)
        // Signing in with only the email and password finds the same account that registration
        // made.
        assertEquals(registered.uid, signedIn.uid)
        assertEquals("Ada", signedIn.nickName)
        app.ui.waitUntil { RepositoryProvider.userId() == signedIn.uid } // the device's sign-in, as a user's, comes after; the next test starts signed out
        app.ui.signOut()
        // blockingGet rethrows the failed sign-in as a RuntimeException, which is what the wrong
        // password must produce.
        assertThrows(RuntimeException::class.java) {
            auth.emailLogin(email, "wrong").subscribeOn(Schedulers.io()).blockingGet()
        }
    }
}
