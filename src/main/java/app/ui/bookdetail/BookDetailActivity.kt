/*
 * Shows one book's detail page: the book itself, a first-chapter preview, comments, related books,
 * and shelf and download controls. onCreate reads the book id, either from a string extra or from
 * a deep-link path. It then subscribes to each of the view model's subjects on the main thread,
 * with one render method per subject, and turns view clicks into view-model actions. The loads
 * start only when the window attaches, after onCreate has set up those subscriptions. A bound
 * download service reports progress through a listener, and updateDownloadState maps that progress
 * onto the download button. onDestroy disposes the subscriptions, unregisters the listener and
 * unbinds the service.
 */
package app.ui.bookdetail

import app.analytics.AppEventHelper
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.credentials.CoreStore
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.viewClicks
import com.facebook.appevents.AppEventsConstants
import com.facebook.shimmer.ShimmerFrameLayout
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.DownloadBinder
import com.evbetor.app.service.DownloadListener
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutHelper
import app.BaseActivity
import app.R
import app.ui.bookdetail.comment.DetailCommentListFragment
import app.ui.bookdetail.index.BookIndexActivity
import app.ui.reader.dialog.ReaderProgressListener
import app.view.LoadingDialog
import group.deny.reader.widget.PlainTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import app.bookstore.model.BookItem
import app.bookstore.model.BookTopic
import app.bookstore.model.RecommendBooks
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import java.util.ArrayList
import java.util.regex.Pattern
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import schedulers.AppSchedulers
import elritix.io.component.widget.ExpandableTextView
import elritix.io.component.widget.FlowLayout
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.elritix.domain.model.ChapterDetail
import comment.model.CommentList
import group.deny.app.reader.ReaderActivity
import dmw.xsdq.app.ui.bookdetail.BookDetailEnsureSubscribeBookListLambda

class BookDetailActivity : BaseActivity(), ReaderProgressListener {

  /**
   * Stays -1 unless onCreate finds an id. The lazy viewModel captures this value on first access,
   * so nothing may touch viewModel before the id is parsed.
   */
  var bookId: Int = -1

  /**
   * These lazy lookups call findViewById on first access, so none of them may be read before
   * setContentView in onCreate.
   */
  private val viewTitle by lazy { findViewById<TextView>(R.id.book_detail_title) }
  private val viewReadGroup by lazy { findViewById<View>(R.id.book_detail_read_group) }
  private val viewRead by lazy { findViewById<TextView>(R.id.book_detail_read) }
  val viewAdd by lazy { findViewById<TextView>(R.id.book_detail_add) }
  private val viewDownLoad by lazy { findViewById<TextView>(R.id.book_detail_down_load) }
  private val viewRating by lazy { findViewById<RatingBar>(R.id.book_detail_rating) }
  private val viewRatingNumber by lazy { findViewById<TextView>(R.id.book_detail_rating_number) }
  private val viewCategory by lazy { findViewById<TextView>(R.id.book_detail_category) }
  private val viewWords by lazy { findViewById<TextView>(R.id.book_detail_words) }
  private val viewCover by lazy { findViewById<AppCompatImageView>(R.id.book_detail_cover) }
  private val viewCoverBlur by lazy { findViewById<AppCompatImageView>(R.id.book_detail_cover_blur) }
  private val viewLatestChapter by lazy { findViewById<TextView>(R.id.book_detail_latest_chapter) }
  private val viewPraise by lazy { findViewById<View>(R.id.book_detail_praise) }
  private val viewReward by lazy { findViewById<View>(R.id.book_detail_reward) }
  private val viewDesc by lazy { findViewById<ExpandableTextView>(R.id.book_detail_desc) }
  val viewDescArrow by lazy { findViewById<ImageView>(R.id.book_detail_desc_arrow) }
  val viewDescTip by lazy { findViewById<TextView>(R.id.book_detail_desc_tip) }
  private val viewIndex by lazy { findViewById<View>(R.id.book_detail_index) }
  private val viewList by lazy { findViewById<RecyclerView>(R.id.book_detail_list) }
  private val viewToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
  private val viewContainer by lazy { findViewById<NestedScrollView>(R.id.book_detail_container) }
  private val viewTags by lazy { findViewById<FlowLayout>(R.id.book_detail_tags) }
  private val viewTopPanel by lazy { findViewById<FrameLayout>(R.id.topPanel) }
  private val viewEditComment by lazy { findViewById<View>(R.id.detail_comment_item_edit) }
  val viewCommentTab by lazy { findViewById<MagicIndicator>(R.id.magic_indicator_tab) }
  private val viewCommentAll by lazy { findViewById<View>(R.id.detail_comment_all) }
  private val viewOnlineNumber by lazy { findViewById<TextView>(R.id.book_detail_online_numbers) }
  private val viewRemarkOnDetail by lazy { findViewById<TextView>(R.id.remark_on_detail) }
  private val viewStatus by lazy { findViewById<TextView>(R.id.book_id_status) }
  private val viewDownLoadGroup by lazy { findViewById<View>(R.id.book_detail_down_load_group) }
  private val viewDownLoadProgress by lazy { findViewById<ProgressBar>(R.id.book_detail_download_progress) }
  private val viewPageStatus by lazy { findViewById<NewStatusLayout>(R.id.book_detail_list_status) }
  private val ivWarn by lazy { findViewById<ImageView>(R.id.iv_age_warm) }
  private val tvAgeWarn by lazy { findViewById<TextView>(R.id.tv_age_warn) }
  private val tvBookDetailWords by lazy { findViewById<TextView>(R.id.book_detail_words2) }

  private val viewChapterLoading by lazy { findViewById<ShimmerFrameLayout>(R.id.book_chapter_loading) }
  private val viewChapterLayout by lazy { findViewById<ConstraintLayout>(R.id.book_chapter) }
  private val viewChapterTitle by lazy { findViewById<TextView>(R.id.book_chapter_title) }
  private val viewChapterContent by lazy { findViewById<PlainTextView>(R.id.book_chapter_content) }
  private val viewChapterButton by lazy { findViewById<TextView>(R.id.book_chapter_button) }
  private val viewChapterShadow by lazy { findViewById<View>(R.id.book_detail_chapter_shadow) }
  private val viewChapterGroup by lazy { findViewById<FrameLayout>(R.id.book_first_chapter) }
  private val viewAdInterval by lazy { findViewById<View>(R.id.ad_container_interval) }

  /**
   * Holds the related-book rows; renderRelated appends to it and never clears it.
   */
  val adapter by lazy {
    BookDetailAdapter()
  }

  /**
   * Collects every subscription made in onCreate so that onDestroy can dispose them together.
   */
  private val disposables4 by lazy { CompositeDisposable() }
  private val location = intArrayOf(0, 0)
  private val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, location)
  private val argbEvaluator = ArgbEvaluator()
  val dialog by lazy { LoadingDialog(this) }
  /**
   * Ensures that only the first tab click, on either tab, triggers loadComments.
   */
  private var isCommentRefreshed = false
  /**
   * Built on first access with the bookId current at that moment. In onCreate that first access is
   * the toastSubject subscription, which comes after the id is parsed.
   */
  val viewModel by lazy {
    BookDetailViewModel(bookId,
        RepositoryProvider.provideBookshelfRepository(),
        RepositoryProvider.provideUserRepository(),
        RepositoryProvider.provideRecommendRepository(),
        RepositoryProvider.provideCommentRepository(),
        RepositoryProvider.provideSearchRepository()
    )
  }
  private var commentFragment: DetailCommentListFragment? = null
  /**
   * The last book rendered. It stays null until the first renderView, and renderView,
   * checkBookList and startCatalog treat null as "book not shown yet".
   */
  var chapterRecord: BookItem? = null
  val tabTitles: ArrayList<String> = ArrayList()
  /**
   * Defaults to "other". It is replaced by the "source_page" extra, or by the deep link's query
   * parameter when there is no "book_id" extra, and is passed to the reader.
   */
  private var sourcePage = "other"


  lateinit var pageStatusHelper: StatusLayoutHelper
  /**
   * The window attaches after onCreate has returned, so every subject already has its subscriber
   * when these loads report back. Each attachment loads both again.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    viewModel.loadBookDetail()
    viewModel.requestRelated()

  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.book_detail_frag)
    // The connection callback arrives after onCreate returns, and it registers the listener under
    // bookId, so it sees the parsed id. onDestroy unbinds with the same connection.
    bindService(Intent(this, BookDownloadService::class.java), serviceConnection,
        Context.BIND_AUTO_CREATE)
    sourcePage = intent.getStringExtra("source_page") ?: "other"
    // A "book_id" extra wins over any deep link. toInt needs a plain decimal string; any other
    // text throws.
    intent.getStringExtra("book_id").run {
      if (this != null) bookId = toInt()
      else intent.data?.let { it ->
        it.getQueryParameter("source_page")?.let { sourcePage = it }
        val path = it.path ?: ""
        val pattern = Pattern.compile("/book/(\\d+)")
        // This branch needs the whole path to match, e.g. "/book/123" gives 123, but "/book/123/x"
        // falls through. The "/novel/detail/" form uses find, so it may sit anywhere in the path,
        // e.g. "/m/novel/detail/45" gives 45. A digit run too large for Int gives 0.
        if (path.matches(pattern.toRegex())) {
          val matcher = pattern.matcher(path)
          if (matcher.find()) {
            bookId = matcher.group(1)?.toIntOrNull() ?: 0
          }
        } else
          Pattern.compile("/novel/detail/(\\d+)").matcher(path).run {
            if (find()) {
              bookId = group(1)?.toIntOrNull() ?: 0
            }
          }
      }
    }
    // Runs after parsing, so the logged content id is the parsed one, or -1 when none was found.
    AppEventHelper.mFbLogger.logger.logEvent("fb_mobile_content_view", 1.0,
        Bundle().apply {
          putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
          putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookId.toString())
          putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        })
    viewToolbar.title = getString(R.string.book_detail)
    viewToolbar.setNavigationOnClickListener(BookDetailClickListener(this, 2))
    viewToolbar.inflateMenu(R.menu.book_detail)
    // Share, and every other menu item, goes to the action listener, which consumes it.
    viewToolbar.setOnMenuItemClickListener(BookDetailActionListener(this, 0))
    CoreStore.applyWindowStyle(window, true)
    // The loading dialog is shown by processAddBook and dismissed when the shelf state arrives in
    // toggleShelfStatus.
    dialog.run {
      setCancelable(true)
      setCanceledOnTouchOutside(true)
      message = getString(R.string.add_loading)
    }
    viewList.run {
      // A three-column grid. Nested scrolling is off so that the list scrolls with the outer
      // NestedScrollView instead of on its own.
      layoutManager = GridLayoutManager(this@BookDetailActivity, 3)
      adapter = this@BookDetailActivity.adapter
      isNestedScrollingEnabled = false
      addOnItemTouchListener(ItemClickRouter(this@BookDetailActivity, 4))
    }
    viewAdd.isEnabled = true
    viewList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> {
            adapter.getItemByPosition(
                (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition())
          }
        }
      }
    })
    viewContainer.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->


    }
    // The tab order sets each index: 0 is recommended and 1 is latest, and getCount follows this
    // list.
    tabTitles.add(getString(R.string.comment_tab_recommend))
    tabTitles.add(getString(R.string.comment_tab_latest))
    val commonNavigator = CommonNavigator(this)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int = tabTitles.size

      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.normalColor = Color.parseColor("#666666")
        simplePagerTitleView.selectedColor = Color.parseColor("#222222")
        simplePagerTitleView.text = tabTitles[index]
        simplePagerTitleView.textSize = 15f
        // On the first click of either tab, comments are loaded once. Every click on index 1 also
        // refreshes the fragment. The indicator then moves to the clicked index.
        simplePagerTitleView.setOnClickListener {
          if (!isCommentRefreshed) {
            viewModel.loadComments()
            isCommentRefreshed = true
          }
          //主动刷新
          if (index == 1) {
            commentFragment?.refresh()
          }
          viewCommentTab.onPageSelected(index)
        }
        return simplePagerTitleView
      }

      override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.lineWidth = 16f
        indicator.lineHeight = 3f
        // With a transparent line, the selected tab shows only through its title colour, 0x222222
        // against 0x666666.
        indicator.setColors(Color.TRANSPARENT)
        return indicator
      }
    }
    viewCommentTab.navigator = commonNavigator
    // A non-null cast: the container must hold a DetailCommentListFragment, or this throws.
    commentFragment = supportFragmentManager.findFragmentById(R.id.fragment) as DetailCommentListFragment
    // Expanding clears the tip's compound drawables; collapsing rotates the arrow to 180 degrees.
    viewDesc.setToggleListener { expanded ->
      if (expanded) {
        viewDescTip.setText(R.string.book_detail_desc_tip_expand)
        viewDescTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      } else {
        viewDescTip.setText(R.string.book_detail_desc_tip_shrink)
        viewDescArrow.animate().rotation(180f).start()
      }
    }
    // The page status layout starts with an empty state and an error state with retry. renderView
    // switches it to content.
    pageStatusHelper = StatusLayoutHelper(viewPageStatus)
    pageStatusHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
    // The retry action repeats the same loads that window attachment triggers.
    pageStatusHelper.showErrorWithRetry(getString(R.string.state_error), BookDetailClickListener(this, 1))
    // hide() lets the activity read the subject but not push into it. observeOn moves every render
    // onto the main thread. ON_ERROR_MISSING hands any stream error to RxJava's global error
    // handler instead of handling it here.
    viewModel.toastSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe(this::showToast,
        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewModel.bookSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe(::renderView,
        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewModel.chapterSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::renderChapter, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    viewModel.commentSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::renderComment, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    viewModel.likeSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::renderAttitude, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    viewModel.shelfSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::toggleShelfStatus, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        .also { disposables4.add(it) }
    viewModel.resultSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::checkChapterResult, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    viewModel.userSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::checkBookList, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    viewModel.refreshSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::notifyListeners, Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewModel.errorSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::showPageError, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    // Each click stream below runs its handler once per click until disposables4 is disposed.
    viewRead.viewClicks().subscribe(::checkReadPermission, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewAdd.viewClicks().subscribe(::processAddBook, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewPraise.viewClicks().subscribe({ processPraise() }, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewReward.viewClicks().subscribe(::processReward, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    // A click on the description, its tip or its arrow triggers the same toggle.
    Observable.merge(viewDesc.viewClicks(), viewDescTip.viewClicks(),
        viewDescArrow.viewClicks()).subscribe(::processDescription, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewIndex.viewClicks().subscribe({ startCatalog() }, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewEditComment.viewClicks().subscribe(::processEditComment,
        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also { disposables4.add(it) }
    viewDownLoadGroup.viewClicks().subscribe(::processDownLoad, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }
    // All comments, on the tab shown (the view's tag, 0 without one).
    viewCommentAll.setOnClickListener(BookDetailClickListener(this, 0))
    viewModel.recommendSubject.hide().observeOn(AppSchedulers.mainThread())
        .subscribe(::renderRelated, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
          disposables4.add(it)
        }
    viewChapterButton.viewClicks().subscribe(::startChapterRead, Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION).also { disposables4.add(it) }

  }

  private fun showToast(message: String?) {
    AppUtil.showToast(this, message)
  }

  /** A failed detail or chapter load: the page shows its error state, whose retry loads again. */
  private fun showPageError(message: String?) {
    // hasLoaded separates the two failures. A failure before any content replaces the page with
    // the error state; a later failure only shows a toast, and nothing at all if the message is
    // null or empty.
    if (!viewModel.hasLoaded) {
      pageStatusHelper.showError()
    } else if (!message.isNullOrEmpty()) {
      showToast(message)
    }
  }

  /** Shows the book: cover, title, counts, tags, description and latest chapter. */
  private fun renderView(value: Any) {
    // The subject emits Any, so anything other than a BookItem throws here. firstRender must be
    // read before chapterRecord is overwritten.
    val book = value as BookItem
    val firstRender = chapterRecord == null
    chapterRecord = book
    pageStatusHelper.showContent()
    viewTitle.text = book.name
    // The vertical cover, or an empty string when there is none. The same image goes into both the
    // cover and the blurred background.
    val cover = book.cover?.vert.orEmpty()
    Glide.with(this).load(cover).into(viewCover)
    Glide.with(this).load(cover).into(viewCoverBlur)
    // Falls back to the category only when the subcategory is empty.
    viewCategory.text = book.subcategory.ifEmpty { book.category }
    viewWords.text = getString(R.string.detail_word_count, AppUtil.formatWordCount(book.wordCount))
    tvBookDetailWords.text = getString(R.string.detail_word_count, AppUtil.formatWordCount(book.wordCount))
    viewOnlineNumber.text = getString(R.string.detail_read_number, AppUtil.formatCount(book.readNum))
    // The score is out of ten, the bar shows five stars.
    viewRating.rating = book.score / 2f
    // For example, a score of 8.36 gives 4.18 stars and the text "8.4". The format follows the
    // default locale, so the decimal separator can be a comma.
    viewRatingNumber.text = String.format("%.1f", book.score)
    // A status of 2 picks the complete-with-chapter string, and any other value picks the
    // update-progress string; both take the last chapter title.
    viewStatus.text = if (book.status == 2)
      getString(R.string.detail_complete_and_chapter, book.lastChapterTitle)
    else
      getString(R.string.detail_update_progress, book.lastChapterTitle)
    viewLatestChapter.text = book.lastChapterTitle
    viewDesc.text = book.intro.ifEmpty { getString(R.string.detail_no_intro) }
    viewRemarkOnDetail.text = book.shortIntro
    viewRemarkOnDetail.visibility = if (book.shortIntro.isEmpty()) View.GONE else View.VISIBLE
    val ageRated = book.ageClass.isNotEmpty()
    ivWarn.visibility = if (ageRated) View.VISIBLE else View.GONE
    tvAgeWarn.visibility = if (ageRated) View.VISIBLE else View.GONE
    tvAgeWarn.text = book.ageClass
    // Clearing first keeps a second render from doubling the tags.
    viewTags.removeAllViews()
    // The tags split on commas and on spaces, so "fantasy, magic school" gives three tags:
    // "fantasy", "magic" and "school". The padding is in pixels.
    book.bookTags.split(",", " ").map { it.trim() }.filter { it.isNotEmpty() }.forEach { tag ->
      viewTags.addView(TextView(this).apply {
        text = tag
        textSize = 12f
        setTextColor(Color.parseColor("#666666"))
        setPadding(16, 4, 16, 4)
      })
    }
    // The shelf state is followed from the first time the book is shown.
    if (firstRender) viewModel.observeShelf()
  }

  /**
   * The related books (the hot list, less this book) and the topics holding the book, each part
   * under its title, after the rows shown.
   */
  private fun renderRelated(related: List<Any>) {
    // Each hot list drops the current book, and its title row is added only if some books remain.
    // For example, a list of 4 that includes this book gives a title and 3 grid rows.
    val rows = ArrayList<MultiItemEntity>()
    related.filterIsInstance<RecommendBooks>().forEach { hot ->
      val books = hot.books.filter { it.id != bookId }
      if (books.isNotEmpty()) rows.add(BookDetailTitleEntity(hot.title))
      books.forEach { rows.add(BookDetailGridEntity().apply { book = it }) }
    }
    // addData appends, so a second emission adds its rows after the ones already shown.
    adapter.addData(rows)
    // Only the BookTopic items of the same emission are handed on; the RecommendBooks were
    // consumed above.
    BookDetailEnsureSubscribeBookListLambda(this).invoke(related.filterIsInstance<BookTopic>())
  }

  /** The catalog of the book, once it is shown. */
  private fun startCatalog() {
    // Does nothing until a book has been rendered. The catalog gets the rendered book's id as an
    // Int extra.
    chapterRecord?.let { startActivity(Intent(this, BookIndexActivity::class.java).putExtra("book_id", it.id)) }
  }

  /** Shows the first chapter's opening lines under the description. */
  private fun renderChapter(value: Any) {
    // Swaps the shimmer placeholder for the chapter layout. The chapter id goes into the button's
    // tag, where startChapterRead reads it.
    val chapter = value as ChapterDetail
    viewChapterLoading.visibility = View.GONE
    viewChapterLayout.visibility = View.VISIBLE
    viewChapterTitle.text = chapter.name
    viewChapterContent.text = chapter.content
    viewChapterButton.text = getString(R.string.continue_reading)
    viewChapterButton.tag = chapter.id
  }

  /** The comment lists: the recommended ones are shown first, else the latest. */
  private fun renderComment(value: Any) {
    val comments = value as CommentList
    // The fallback applies only to null: an empty recommended list is shown as it is, and the
    // latest list is not used.
    val shown = comments.recommendComment ?: comments.latestComment ?: emptyList()
    commentFragment?.showComments(bookId, shown)
  }

  /** A thumbs-up given: the praise button cannot be pressed again. */
  private fun renderAttitude(liked: Boolean) {
    viewPraise.isSelected = liked
    viewPraise.isEnabled = !liked
  }

  /** Whether the book is on the shelf: the add button says so and is locked while it is. */
  private fun toggleShelfStatus(inShelf: Boolean) {
    // The dialog is dismissed for either result. The add button stays disabled while the book is
    // on the shelf.
    dialog.dismiss()
    viewAdd.isEnabled = !inShelf
    viewAdd.text = getString(if (inShelf) R.string.detail_already_detail else R.string.add_to_bookshelf)
  }

  /** The answer to a chapter request: on success the reader opens, else a failed toast. */
  private fun checkChapterResult(success: Boolean) {
    // On success the reader opens at chapter 0, which is the same call the read button makes.
    if (success) startReadActivity(0) else showToast(getString(R.string.state_error))
  }

  /** A change of the signed-in user changes the shelf the book is on, so it is read again. */
  private fun checkBookList(user: Any) {
    // Before the first render this does nothing, because renderView starts following the shelf
    // itself.
    if (chapterRecord != null) viewModel.observeShelf()
  }

  /** The book changed (added to the shelf): the download button follows the new state. */
  private fun notifyListeners(value: Any) {
    // The emitted value is ignored; the button state is read back from the service.
    updateDownloadState(this)
  }

  private fun checkReadPermission(click: Unit) {
    startReadActivity(0)
  }

  private fun processAddBook(click: Unit) {
    // The dialog stays up until shelfSubject emits and toggleShelfStatus dismisses it.
    dialog.show()
    viewModel.addToShelf()
  }

  /** Runs [starter] for a signed-in user, else shows the login dialog (see the companion's). */
  fun checkLoginAndRun(starter: () -> Unit) = Companion.checkLoginAndRun(this, starter)

  private fun processPraise() {
    // Resolves to the companion's two-argument checkLoginAndRun, so the praise request runs only
    // when that check passes.
    checkLoginAndRun(this) { viewModel.praise() }
  }

  /** The gift dialog; a gift sent comes back through onProgressSelected. */
  private fun processReward(click: Unit) {
    checkLoginAndRun(this) {
      val rewardDialog = com.google.android.gms.measurement.internal.x_2.c(bookId)
      // This activity is set as the listener so that onProgressSelected receives the result.
      rewardDialog.listener = this
      rewardDialog.show(supportFragmentManager, "RewardDialog")
    }
  }

  private fun processDescription(click: Unit) {
    viewDesc.toggle()
  }

  /** Opens the reader on the book, at [chapterId], or where the reader left it for 0. */
  private fun startReadActivity(chapterId: Int) {
    // Blocks -1 when no id was found, and 0 when a deep-link number did not fit an Int.
    if (bookId <= 0) return
    ReaderActivity.start(this, bookId, chapterId, true, sourcePage)
  }

  private fun processEditComment(click: Unit) {
    // The dialog receives this screen's book id before it is shown.
    checkLoginAndRun(this) { CommentDialog(this, 1).apply { bookId = this@BookDetailActivity.bookId }.show() }
  }

  /** Asks how much to download: the next 50 chapters or the whole book. */
  private fun processDownLoad(click: Unit) {
    // Returns without a dialog until the view model reports a successful load.
    if (!viewModel.hasLoaded) return
    AlertDialog.Builder(this)
        .setTitle(R.string.hint_text)
        .setMessage(R.string.dialog_download_hint)
        .setNegativeButton(R.string.cancel, null)
        .setNeutralButton(R.string.dialog_button_download_lite, BookDetailDialogListener(this, 0))
        .setPositiveButton(R.string.download, BookDetailDialogListener(this, 1))
        .show()
  }

  /** Reads on from the chapter the preview shows. */
  private fun startChapterRead(click: Unit) {
    // Before renderChapter sets the tag, the tag is null and the reader opens at chapter 0.
    startReadActivity((viewChapterButton.tag as? Int) ?: 0)
  }

  /**
   * Set when the service connects and cleared in onDestroy. While it is null, updateDownloadState
   * shows the idle button.
   */
  var downloadServiceBinder: DownloadBinder? = null
  /**
   * Both callbacks ignore their arguments and read the state back from the service.
   */
  private val downloadListener = object : DownloadListener {

    override fun processDownLoading() {
      updateDownloadState(this@BookDetailActivity)
    }

    override fun processDownLoad(success: Boolean) {
      updateDownloadState(this@BookDetailActivity)
    }
  }

  private val serviceConnection = object : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // The listener is registered under bookId, and the state is shown at once rather than
      // waiting for the first callback.
      downloadServiceBinder = service as DownloadBinder
      downloadServiceBinder?.registerListener(bookId, downloadListener)
      updateDownloadState(this@BookDetailActivity)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The listener is unregistered with the same bookId it was registered under, before the
    // service is unbound.
    disposables4.dispose()
    viewModel.dispose()
    downloadServiceBinder?.unregisterListener(bookId, downloadListener)
    downloadServiceBinder = null
    unbindService(serviceConnection)
  }

  private val windowLocation = intArrayOf(0, 0)


  val giftFrame: View by lazy { findViewById<View>(R.id.gift_success_frame) }
  private val giftImage by lazy { findViewById<ImageView>(R.id.gift_success_image) }

  /**
   * The value is used as a drawable resource id for the gift image.
   */
  override fun onProgressSelected(progress: Int) {
    giftFrame.visibility = View.VISIBLE
    giftImage.setImageResource(progress)
    // Measured with unspecified specs, so the frame takes its wanted size.
    giftFrame.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val giftFrameWidth = giftFrame.measuredWidth
    // The scale keyframes 0.5, 1, 0.75, 1, 1 are spread evenly over 2000 ms, giving four steps of
    // 500 ms each.
    val scaleAnimatorBig = ObjectAnimator.ofFloat(giftImage, "scaleX", *floatArrayOf(0.5f,
        1.0f, 0.75f, 1.0f, 1.0F))
    scaleAnimatorBig.duration = 2000
    val scaleAnimatorBig2 = ObjectAnimator.ofFloat(giftImage, "scaleY", *floatArrayOf(0.5f,
        1.0f, 0.75f, 1.0f, 1.0F))
    scaleAnimatorBig2.duration = 2000
    val alphaAnimatorBig = ObjectAnimator.ofFloat(giftImage, "alpha", *floatArrayOf(1.0f,
        0.0f))
    alphaAnimatorBig.duration = 500
    val alphaAnimator = ObjectAnimator.ofFloat(giftImage, "alpha", *floatArrayOf(0.0f, 1.0f))
    alphaAnimator.duration = 1L
    // Starts half a screen width to the left: on a 1080-pixel-wide screen, from -540 to 0 over 800
    // ms.
    val translationAnimatorBig = ObjectAnimator.ofFloat(giftImage, "translationX",
        *floatArrayOf(-resources.displayMetrics.widthPixels / 2.0f, 0.0f))
    translationAnimatorBig.duration = 800
    val translationAnimatorBig2 = ObjectAnimator.ofFloat(giftImage, "translationY",
        *floatArrayOf(-100.0f, 0.0f))
    translationAnimatorBig2.duration = 800
    val scaleAnimator = ObjectAnimator.ofFloat(giftImage, "scaleY", *floatArrayOf(0.0f, 0.5f))
    scaleAnimator.duration = 1L
    val scaleAnimator2 = ObjectAnimator.ofFloat(giftImage, "scaleX", *floatArrayOf(0.0f,
        0.5f))
    scaleAnimator2.duration = 1
    val animSet = AnimatorSet()
    // The three 1 ms animators set the image to full alpha and half scale before the rest begin.
    animSet.playTogether(alphaAnimator, scaleAnimator, scaleAnimator2)
    animSet.start()
    // The end listener receives the other six animators. Its block hides the gift frame.
    animSet.addListener(MultiAnimatorEndListener(translationAnimatorBig,
        translationAnimatorBig2
        , alphaAnimator, scaleAnimatorBig, scaleAnimatorBig2, alphaAnimatorBig) {
      giftFrame.visibility = View.GONE
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for request 1001 whose extra asks for a refresh reloads the comments.
    if (resultCode == RESULT_OK && requestCode == 1001) {
      if (data?.getBooleanExtra("comment_need_refresh", false) == true) {
        viewModel.loadComments()
      }
    }
  }

  companion object {
    const val defaultIndex2 = 0

    /** Opens the detail screen of [bookId], opened from the page [source]. */
    @JvmStatic
    fun start(context: Context, source: String, bookId: Int) {
      com.google.android.gms.measurement.internal.z_2.i(context, source, bookId)
    }

    /** Opens the detail screen of [bookId]. */
    @JvmStatic
    fun start(context: Context, bookId: Int) {
      com.google.android.gms.measurement.internal.z_2.j(context, bookId)
    }
    @JvmStatic
    fun updateDownloadState(activity: BookDetailActivity) {
      val binder = activity.downloadServiceBinder
      val state = if (binder != null) {
        val service = binder.service
        if (activity.bookId == service.bookId) {
          service.downloadState
        } else
          4
      } else null
      when (state) {
        1 -> {
          activity.viewDownLoadGroup.isEnabled = false
          activity.viewDownLoad.run {
            text = activity.getString(R.string.downloading)
            setTextColor(Color.parseColor("#2DA31F"))
          }
          activity.viewDownLoadProgress.visibility = View.VISIBLE
        }
        else -> {
          activity.viewDownLoadGroup.isEnabled = true
          activity.viewDownLoad.run {
            text = activity.getString(R.string.download)
            setTextColor(Color.parseColor("#666666"))
          }
          activity.viewDownLoadProgress.visibility = View.GONE
        }
      }
    }


    fun checkLoginAndRun(activity: BookDetailActivity,
        starter: () -> Unit) = if (RepositoryProvider.getCoreStoreVersion() > 0) starter.invoke()
    else AppUtil.showLoginDialog(activity.supportFragmentManager)
  }

}
