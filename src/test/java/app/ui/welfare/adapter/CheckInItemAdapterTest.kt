/*
 * Binds three check-in days through CheckInItemAdapter and checks each cell's reward text, its day
 * label and which connecting dots show. The first cell hides its start dot and the last hides its
 * end dot, so only dots between cells are visible.
 */
package app.ui.welfare.adapter

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.TestServer
import app.bookstore.model.CheckInDay
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInItemAdapterTest {

    companion object {
        /** The Application that Robolectric creates for the test reaches the server. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun eachDayShowsItsRewardAndOnlyInnerDotsJoinTheCells() {
        val adapter = CheckInItemAdapter(CheckInAdapter())
        // Three days with rewards 10, 20 and 50; only the first carries the signed state.
        adapter.items.addAll(listOf(CheckInDay(1, 10, "", "signed"), CheckInDay(2, 20), CheckInDay(3, 50)))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // One holder is created and bound for each position, as the RecyclerView would do, with
        // the FrameLayout as the parent for inflation.
        val cells = (0 until adapter.itemCount).map { position ->
            (adapter.onCreateViewHolder(parent, 0) as SignViewHolder).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals(listOf("+10", "+20", "+50"), cells.map { it.title.text.toString() })
        assertEquals("Day 2", cells[1].desc.text.toString())
        // Index 0's start dot is GONE: nothing precedes the first day.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), cells.map { it.dotStart.visibility })
        // Index 2's end dot is GONE: nothing follows the last day.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), cells.map { it.dotEnd.visibility })
    }
}
