/*
 * Checks that Moshi maps the server's key names onto RecommendBookListModel and leaves fields the
 * JSON lacks at their defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class RecommendBookListModelTest {
    private val adapter = Moshi.Builder().build().adapter(RecommendBookListModel::class.java)

    @Test
    fun readsServerNamesAndKeepsDefaultsForAbsentKeys() {
        val model = adapter.fromJson(
            """{"sd_id":7,"sd_title":"Weekly picks","total_pv":"1200","book_cover":{"vert":"c.png"},"subclass_list":["Romance"]}"""
        )!!
        assertEquals(7, model.id)
        assertEquals("Weekly picks", model.title)
        assertEquals("1200", model.totalPv)
        assertEquals("c.png", model.cover?.vert)
        assertEquals(listOf("Romance"), model.subclassName)
        // count and type are absent from the JSON, so 0 and 1 are the model's own defaults.
        assertEquals(0, model.count)
        assertEquals(1, model.type)
    }
}
