package app.ui.bookdetail.index

import app.bookstore.model.BookItem
import app.bookstore.model.BookSubscription
import app.bookstore.model.ChapterInfo
import app.bookstore.model.UserInfo
import io.reactivex.Flowable
import io.reactivex.Single

/*
 * The steps of the catalog view model's streams, under the names the catalog screen builds them
 * by: each hands on to the step class of this package that does the work.
 */

/** A known user marks the catalog loaded. */
class `CatalogViewModel$observerUser$disposable$1`(viewModel: CatalogViewModel) :
    Function1<UserInfo, Unit> by LoadedMarker(viewModel)

/** The user goes on to the shelf stream. */
class `CatalogViewModel$observerUser$disposable$2`(viewModel: CatalogViewModel) :
    Function1<UserInfo, Unit> by UserForwarder(viewModel)

/** The loaded book goes on to the book stream. */
class `CatalogViewModel$observerBook$disposable$1`(viewModel: CatalogViewModel) :
    Function1<BookItem, Unit> by BookSubjectForwarder(viewModel)

/** The loaded book's chapter list. */
class `CatalogViewModel$observerBook$disposable$2`(viewModel: CatalogViewModel) :
    Function1<BookItem, Single<List<ChapterInfo>>> by BookChapterMapper(viewModel)

/** The ids of the book's chapters kept on the device, after its chapter list. */
class `CatalogViewModel$observerBook$disposable$3`(viewModel: CatalogViewModel) :
    Function1<List<ChapterInfo>, Flowable<Set<String>>> by ChapterUnlockMapper(viewModel)

/** The book's subscription goes on to the subscription stream. */
class `CatalogViewModel$requestSubscriptionIds$disposable$1`(viewModel: CatalogViewModel) :
    Function1<BookSubscription, Unit> by SubscriptionForwarder(viewModel)
