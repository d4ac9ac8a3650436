/*
 * Shows one EndPageBook at a time (title, subclass, chapter excerpts, read count, badge and
 * cover), with the current book's name and status in the toolbar. onCreate builds a view model
 * from the intent's book id, wires click handlers, asks the view model to fetch data, and
 * subscribes on the main thread to its book, EndPageBook and toast streams. Each successful
 * EndPageBook with a positive count is cached in books and shown. loadNextBook either requests the
 * next page index through readySubject or cycles through the cached books. The subscriptions share
 * one composite, released together with the view model in onDestroy.
 */
package app.ui.reader.endpage

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import app.BaseActivity
import app.R
import app.binding.EndPageBinding
import app.bookstore.model.EndPageBook
import resource.SuccessState
import io.reactivex.disposables.CompositeDisposable
import image.CoverImageOptions
import schedulers.AppSchedulers

class EndPageActivity : BaseActivity() {
    var bookId = 0
    lateinit var mViewModel: EndPageViewModel

    private lateinit var mBinding: EndPageBinding

    private lateinit var mContentAdapter: EndPageContentListAdapter
    private val disposables8 = CompositeDisposable()
    /**
     * Page index last requested. It only ever grows, and once pages run out it is taken modulo
     * books.size to pick a cached book.
     */
    private var currentIndex = 0
    /**
     * Every successfully loaded book with a positive count, in arrival order.
     */
    private val books = ArrayList<EndPageBook>()
    var currentBook: EndPageBook? = null
    private lateinit var mStateHelper: StatusLayoutHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EndPageBinding.bind(layoutInflater.inflate(R.layout.end_page_act, null, false))
        setContentView(mBinding.root)

        // Defaults to -1 when the intent carries no book_id.
        bookId = intent.getIntExtra("book_id", -1)
        val bRep = RepositoryProvider.provideBookshelfRepository()
        val rRep = RepositoryProvider.provideRecommendRepository()
        mViewModel = EndPageViewModel(bookId, bRep, rRep)
        mContentAdapter = EndPageContentListAdapter(R.layout.item_end_page_content)
        mBinding.contentList.run {
            layoutManager = LinearLayoutManager(this@EndPageActivity)
            // The list takes no focus and runs no nested scrolling of its own.
            isFocusable = false
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(12))
            adapter = mContentAdapter
        }
        mBinding.run {
            // Each view gets an EndPageClickListener built with a different integer code.
            toolbar.setNavigationOnClickListener(EndPageClickListener(this@EndPageActivity, 1))
            commentImage.setOnClickListener(EndPageClickListener(this@EndPageActivity, 2))
            priseImage.setOnClickListener(EndPageClickListener(this@EndPageActivity, 0))
            toStoreLayout.setOnClickListener(EndPageClickListener(this@EndPageActivity, 3))
            addShelfText.setOnClickListener(EndPageClickListener(this@EndPageActivity, 4))
            changeLayout.setOnClickListener(EndPageClickListener(this@EndPageActivity, 5))
        }

        mStateHelper = StatusLayoutHelper(mBinding.endPageListStatus)
        mStateHelper.setErrorRetryListener(EndPageClickListener(this@EndPageActivity, 6))

        // request book
        mViewModel.fetchBook()

        // request choice list
        mViewModel.fetchEndPageBook()
        // Requests page 0, which matches the starting value of currentIndex.
        mViewModel.readySubject.onNext(0)

        // observe event
        disposables8.add(
            mViewModel.bookSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe { book ->
                mBinding.toolbar.title = book.name
                // Status 2 shows the completed label. Any other value shows the in-progress label.
                mBinding.bookStatus.text = getString(
                    if (book.status == 2) R.string.text_book_completed
                    else R.string.text_book_in_progress
                )
            }
        )

        disposables8.add(
            mViewModel.endPageBookSubject.hide().observeOn(AppSchedulers.mainThread())
                .subscribe { state ->
                    if (state.state is SuccessState) {
                        // A successful state whose data is null leaves the screen unchanged.
                        val book = state.data as EndPageBook?
                        book?.let {
                            // A count of zero or less hides the add-to-shelf action and shows the
                            // empty state instead of a book.
                            if (it.count <= 0) {
                                mBinding.addShelfText.visibility = View.GONE
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                books.add(it)
                                showBook(it)
                            }
                        }
                    } else {
                        // Any non-success state hides the add-to-shelf action and shows the error
                        // view, whose retry listener was set above.
                        mBinding.addShelfText.visibility = View.GONE
                        mStateHelper.showError()
                    }
                }
        )

        disposables8.add(
            mViewModel.toastSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe { msg ->
                AppUtil.showToast(this, msg)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.dispose()
        // Disposing the subscriptions stops later emissions from updating this activity's views.
        disposables8.dispose()
    }

    fun loadNextBook() {
        mBinding.run {
            // Spins the change icon counterclockwise around its centre, one turn per second,
            // repeating until showBook clears it.
            val animation =
                RotateAnimation(
                    359.0f, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    fillAfter = false
                }
            changeImage.animation = animation
            changeImage.startAnimation(animation)

            // A null currentBook counts as zero pages. With pageCount 3, indexes 0 and 1 request
            // the next page. At index 2 the cached books are cycled instead: with 3 cached,
            // ++currentIndex gives 3 and books[0] is shown.
            if (currentIndex < (currentBook?.pageCount ?: 0) - 1) {
                // Stays disabled until showBook re-enables it for the arriving book.
                addShelfText.isEnabled = false
                mViewModel.readySubject.onNext(++currentIndex)
            } else if (books.isNotEmpty()) {
                val newBook = books[++currentIndex % books.size]
                showBook(newBook)
            }
        }
    }

    fun showBook(book: EndPageBook) {
        // The change control is shown only when the book has more than one page.
        if (book.pageCount <= 1) {
            mBinding.changeLayout.visibility = View.GONE
        } else {
            mBinding.changeLayout.visibility = View.VISIBLE
        }
        // Stops the spin started by loadNextBook now that a book is being shown.
        mBinding.changeImage.clearAnimation()
        currentBook = book
        mBinding.run {
            addShelfText.isEnabled = true
            mContentAdapter.setNewData(book.contents)
            readNumText.text = String.format(getString(R.string.end_page_read_num), book.readNum)
            bookName.text = book.title
            bookSubclass.text = book.subclass
            recommendText.text = book.recommend

            val text = book.desc
            // An empty description hides the badge instead of showing a blank one.
            if (text.isEmpty()) {
                bookBadge.visibility = View.GONE
            } else {
                bookBadge.text = text
                bookBadge.visibility = View.VISIBLE
            }
            val urlImages = book.cover
            // Without a cover, no image is loaded and the view is left as it was.
            if (urlImages != null) {
                Glide.with(this@EndPageActivity)
                    .load(urlImages.vert)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(CoverImageOptions.defaultOptions())
                    .into(bookCover)
            }
        }
    }
}
