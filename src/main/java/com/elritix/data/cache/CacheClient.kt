package com.elritix.data.cache

import androidx.work.impl.model.e_2
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import app.EvbetorApp

class CacheClient(context: EvbetorApp) : e_2(context) {
    val serializer: Moshi by lazy { Moshi.Builder().build() }
    private val adapter by lazy { Moshi.Builder().build().adapter(Any::class.java) }
    private val adapterRequest by lazy { Moshi.Builder().build().adapter(Any::class.java) }

    /** The Moshi instance cached values are written with, under the names callers use. */
    fun moshi(): Moshi = serializer

    @JvmName("serializerMoshi")
    fun getSerializer(): Moshi = serializer

    fun get5Serializer(): Moshi = serializer

    /** The chapter content store of [bookId], as [getChapterMmkv]. */
    fun forBook(bookId: Int): MMKV = getChapterMmkv(bookId)

    companion object {
        @JvmStatic
        fun getChapterMmkv(bookId: Int): MMKV {
            // Each book gets its own MMKV store by ID, e.g. bookId 42 opens "book:42:chapter";
            // equal IDs reuse the same store.
            return MMKV.mmkvWithID("book:$bookId:chapter")
        }

        /** The chapter content store of [bookId], as [getChapterMmkv]. */
        @JvmStatic
        fun chapterStore(bookId: Int): MMKV = getChapterMmkv(bookId)
    }
}

/** [CacheClient] under the name some cache readers use. */
typealias CacheStorage = CacheClient
