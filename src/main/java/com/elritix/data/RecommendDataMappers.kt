package com.elritix.data

import app.bookstore.model.BookTopic
import app.bookstore.model.EndPageBook
import app.bookstore.model.Genre
import app.bookstore.model.HomeData
import app.bookstore.model.RankName
import app.bookstore.model.RecommendBooks
import app.bookstore.model.RecommendSection
import app.bookstore.model.SearchPage
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.TopicRecommendModel
import data.converter.toBookTopic
import data.converter.toRankBook
import model.AdvertisingBook
import model.RankBook

// The network models of the bookstore repositories (RecommendDataRepository, RankDataRepository)
// as the app's models.

/** The recommended books of a page, through RecommendMapper. */
internal fun RecommendModel.asInternalModel(): RecommendBooks = RecommendMapper(this)

/** A read-log entry: the book and chapter last read. */
internal fun RecommendModel.Entry.asInternalModel(): RecommendModel.ReadLog = readLog

/** The splash content as the splash screen's advert. */
internal fun SplashModel.asInternalModel(): AdvertisingBook = AdvertisingBook()

/** A genre of section [sectionId], as GenreMapper makes it. */
internal fun GenreModel.asInternalModel(sectionId: Int): Genre = Genre(id, name, sectionId, cover, description)

/** The end-page books with their chapter text decoded (EndPageBookDecryptor). */
internal fun List<EndPageBookModel>.asInternalModel(): List<EndPageBookModel> = map(EndPageBookDecryptor)

/** An end-page book, through EndPageBookMapper. */
internal fun EndPageBookModel.asInternalModel(): EndPageBook = EndPageBookMapper(this)

/** A page of books of a genre, through GenreListMapper. */
internal fun PaginationModel<SearchBookModel>.asInternalModel(): SearchPage = GenreListMapper(this)

/** A book topic. */
internal fun BookTopicModel.asInternalModel(): BookTopic = toBookTopic()

/** A store section with its books, through BookStoreMoreMapper. */
internal fun StoreRecommendModel.asInternalModel(): RecommendSection = BookStoreMoreMapper(this)

/** A topic page, through TopicRecommendMapper. */
internal fun TopicRecommendModel.asInternalModel(): HomeData = TopicRecommendMapper(this)

/** A ranking type: its id and name, as RankDataRepositoryListRankingType keeps them. */
internal fun RankNameModel.toDomain(): RankName = RankName(id, name)

/** A ranked book. */
internal fun RankBookModel.toDomain(): RankBook = toRankBook()
