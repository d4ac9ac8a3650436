package com.elritix.data

import app.TestServer
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
