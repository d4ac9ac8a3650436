package com.elritix.data.database

import androidx.room.Database
import androidx.room.s_2
import entity.AdsConfigEntity
import entity.BookDetail
import entity.BookExtensionEntity
import entity.BookShelfItem
import entity.BookmarkEntity
import entity.HistoryOpEntity
import entity.PaymentOrderData
import entity.ReadingRecord
import entity.ReadingTimeEntity
import entity.ShelfOpEntity
import entity.SubscribeEntity
import entity.UserEntity

/**
 * The app's main database: cached books, each user's reading state, shelf and bookmarks, pending
 * cloud changes, bought chapters, payment orders, ad configuration, signed-in users and reading
 * time. Room generates AppDatabase_Impl; [DatabaseStore] opens it.
 */
@Database(
    entities = [
        BookDetail::class,
        BookExtensionEntity::class,
        HistoryOpEntity::class,
        ShelfOpEntity::class,
        BookShelfItem::class,
        BookmarkEntity::class,
        PaymentOrderData::class,
        SubscribeEntity::class,
        AdsConfigEntity::class,
        UserEntity::class,
        ReadingTimeEntity::class,
        ReadingRecord::class,
    ],
    version = 1,
)
abstract class AppDatabase : s_2() {

    abstract fun bookDao(): BookDao

    abstract fun bookExtensionDao(): BookExtensionDao

    abstract fun historyOpDao(): HistoryOpDao

    abstract fun shelfOpDao(): ShelfOpDao

    abstract fun bookHistoryDao(): BookHistoryDao

    abstract fun bookShelfDao(): BookShelfDao

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun paymentOrderDao(): PaymentOrderDao

    abstract fun subscribeDao(): SubscribeDao

    abstract fun adsConfigDao(): AdsConfigDao

    abstract fun userDao(): UserDao

    abstract fun readingTimeDao(): ReadingTimeDao

    abstract fun readingRecordDao(): ReadingRecordDao

    /** The user DAO, as [userDao]. */
    fun user(): UserDao = userDao()

    /** The payment order DAO, as [paymentOrderDao]. */
    fun orderDao(): PaymentOrderDao = paymentOrderDao()

    /** The reading record DAO, as [readingRecordDao]. */
    fun readingRecord(): ReadingRecordDao = readingRecordDao()
}
