/*
 * Runs the book search screen: typing, link keywords and history picks fill the search box, and
 * search() shows a results fragment or pops it when the text is empty. The results fragment's
 * filters are set and searched through updateFilters. The view model's history and suggestion
 * streams are observed on the main thread and handed to SearchStateConsumer instances. Every
 * subscription made in onCreate goes into disposables9, which onDestroy clears. The filter
 * drawer's state is tracked by hand in drawerOpen, so a back press first closes it.
 */
package app.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.BaseActivity
import app.R
import app.view.CustomDrawerLayout
import app.ui.readlog.ReadLogCallback
import app.binding.SearchHistoryItemBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import misc.ChapterEndClickListener
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.util.AppUtil
import com.elritix.data.comment.ResourceWrapper
import java.util.concurrent.TimeUnit

// Página de búsqueda de libros
open class SearchActivity : BaseActivity() {

  companion object {

    /** The flag the screen's Java listeners read; the screen has no other mode. */
    const val DEFAULT_FLAG = 0

    /** Same as [navigate]; a null context (a detached fragment) opens nothing. */
    @JvmStatic
    fun start(context: Context?) {
      if (context != null) navigate(context)
    }

    // Lanza esta actividad
    @JvmStatic
    fun navigate(context: Context) {
      val authority = context.getString(R.string.navigation_uri_host)
      val scheme = context.getString(R.string.navigation_uri_scheme)
      val uri = Uri.Builder()
          .authority(authority)
          .scheme(scheme)
          .appendPath("search")
          .build()
      // setPackage limits resolution of this implicit intent to components of the calling app.
      context.startActivity(Intent("elritix.intent.action.NAVIGATION", uri).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        setPackage(context.packageName)
      })
    }
  }

  // Barra de búsqueda
  @JvmField var searchView: EditText? = null
  /**
   * Made visible by search() once a non-empty text is searched.
   */
  @JvmField var searchViewCancel: View? = null
  var searchButton: View? = null
  lateinit var viewModel5: SearchViewModel2

  /**
   * Holds every subscription opened in onCreate so onDestroy can end them together.
   */
  val disposables9 = io.reactivex.disposables.CompositeDisposable()

  // Menú vertical
  @JvmField var drawerLayout: CustomDrawerLayout? = null
  /**
   * Set by filterSearch and reset by onBackPressed, which reads it to decide whether a back press
   * only closes the drawer.
   */
  @JvmField var drawerOpen = false

  // Lista de total de libros filtrados
  var fragmentContainer: FrameLayout? = null
  var bookList: RecyclerView? = null
  lateinit var filterLayout: SearchFilterLayout
  /**
   * onHistoryEvent sets this to true and showSuggestions to false before it writes the chosen
   * keyword into the box.
   */
  @JvmField var fromHistory = false
  @JvmField var showSuggestions = true
  /**
   * Adapter of bookList; showSystemRecommend gives it a header showing the typed text.
   */
  @JvmField val recommendAdapter = SearchSystemRecommendAdapter()

  // Filtro
  var searchFragment: SearchFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_search)
    window.statusBarColor = Color.TRANSPARENT
    // Created before any subscription below, since the history and suggestion streams are read
    // from it.
    viewModel5 = SearchViewModel2(RepositoryProvider.provideSearchRepository())

    searchView = findViewById(R.id.search_view)
    searchViewCancel = findViewById(R.id.search_view_cancel)
    searchButton = findViewById(R.id.tv_search)

    // Barra de herramientas
    findViewById<Toolbar>(R.id.toolbar).run {
      setNavigationIcon(R.drawable.ic_arrow_back_24dp)
      // The cancel button uses the same listener class with type 1.
      setNavigationOnClickListener(SearchToolbarClickListener(this@SearchActivity, 0))
    }

    fragmentContainer = findViewById(R.id.container2)
    bookList = findViewById(R.id.rv_search_books)
    filterLayout = findViewById(R.id.search_filter_layout)
    filterLayout?.setOnSubmitListener(SearchCommentFunction(this))

    // Menú vertical de filtro
    drawerLayout = findViewById<CustomDrawerLayout>(R.id.drawerLayout).apply {
      // Locked closed, so a swipe does not open it.
      setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    searchViewCancel?.setOnClickListener(SearchToolbarClickListener(this, 1))
    searchButton?.setOnClickListener(ChapterEndClickListener(this, 2))

    // Cambios del texto, entregados con espera temporizada en el hilo principal
    val textChanges = androidx.work.impl.model.e_2.m(searchView!!)
      .doOnNext(SearchStateConsumer(this, 0))
    io.reactivex.internal.operators.observable.h_2(textChanges, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .subscribe(SearchStateConsumer(this, 1))
      .also { disposables9.add(it) }

    searchView?.setOnFocusChangeListener(com.google.android.material.datepicker.i_2(this, 3))

    searchView?.setOnEditorActionListener(SearchEditorActionListener(this))

    // Puts the hint fragment in R.id.container, the same container search() later adds the results
    // fragment to.
    initHistoryList()
    // hide() hands out the subject as a plain Observable, so the consumer cannot push into it;
    // observeOn moves delivery to the main thread because the consumers touch views.
    viewModel5.historySubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(SearchStateConsumer(this, 2))
      .also { disposables9.add(it) }
    // The consumer runs in doOnNext, so subscribe() takes no callback of its own.
    viewModel5.suggestionsSubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(SearchStateConsumer(this, 3))
      .doOnError(ReadLogCallback(2))
      .subscribe()
      .also { disposables9.add(it) }

    // Palabra clave recibida en el enlace
    intent.data?.run {
      val keyword = getQueryParameter("keyword")
      getQueryParameter("section")
      if (keyword != null) {
        searchView?.setText(keyword)
      }
    }

    bookList?.run {
      layoutManager = LinearLayoutManager(this@SearchActivity)
      adapter = recommendAdapter
      j(ItemClickRouter(this@SearchActivity, 14))
    }
  }

  // Registro de búsqueda de enlaces de selección de autor, categoría y estado
  fun updateFilters(item: ResourceWrapper) {
    // Acts only while a results fragment exists and is visible; anything in value, extra or tail
    // that is not a Pair, null included, becomes null and clears that filter.
    searchFragment?.let { searchFragment ->
      if (searchFragment.isVisible) {
        searchFragment.filterOne = item.value as? Pair<Int, String>
        searchFragment.filterTwo = item.extra as? Pair<Int, String>
        searchFragment.filterThree = item.tail as? Pair<Int, String>
        searchFragment.updateFilterIcon()
        // Old tags are removed first, so repeated calls do not pile up duplicates.
        searchFragment.binding!!.filterGroup.removeAllViews()
        searchFragment.repository!!.authorFilter = searchFragment.filterOne
        searchFragment.repository!!.categoryFilter = searchFragment.filterTwo
        searchFragment.repository!!.statusFilter = searchFragment.filterThree
        // Requires the fragment's keyword to be set; search() sets it before calling here when its
        // text is non-empty.
        searchFragment.repository!!.search(searchFragment.keyword!!)
        // One removable tag per non-null filter, in author, category, status order; the listener's
        // third argument 0, 1 or 2 follows that same order.
        searchFragment.repository!!.authorFilter?.let { pair ->
          val binding = SearchHistoryItemBinding.bind(
            searchFragment.layoutInflater
              .inflate(R.layout.item_filter_search_display, searchFragment.binding!!.filterGroup, false))
          binding.wordText.text = pair.second as CharSequence
          val clickListener = FilterTagClickListener(searchFragment, binding, 0)
          binding.clearIcon.setOnClickListener(clickListener)
          searchFragment.binding!!.filterGroup.addView(binding.root)
        }

        searchFragment.repository!!.categoryFilter?.let { pair ->
          val binding = SearchHistoryItemBinding.bind(
            searchFragment.layoutInflater
              .inflate(R.layout.item_filter_search_display, searchFragment.binding!!.filterGroup, false))
          binding.wordText.text = pair.second as CharSequence
          val clickListener = FilterTagClickListener(searchFragment, binding, 1)
          binding.clearIcon.setOnClickListener(clickListener)
          searchFragment.binding!!.filterGroup.addView(binding.root)
        }

        searchFragment.repository!!.statusFilter?.let { pair ->
          val binding = SearchHistoryItemBinding.bind(
            searchFragment.layoutInflater
              .inflate(R.layout.item_filter_search_display, searchFragment.binding!!.filterGroup, false))
          binding.wordText.text = pair.second as CharSequence
          val clickListener = FilterTagClickListener(searchFragment, binding, 2)
          binding.clearIcon.setOnClickListener(clickListener)
          searchFragment.binding!!.filterGroup.addView(binding.root)
        }
      }
    }
  }

  /** Opens the filter drawer over the results; the search box gives up its focus. */
  fun filterSearch() {
    searchView?.clearFocus()
    drawerLayout?.q()
    drawerOpen = true
  }

  // Aparecen los libros estándar del sistema
  fun showSystemRecommend(text: String) {
    // search() hides this container again.
    fragmentContainer?.visibility = View.VISIBLE

    recommendAdapter.run {
      // Clears the old list before the new lookup for text starts.
      setNewData(null)
      keyword = text
      notifyDataSetChanged()

      val view = LayoutInflater.from(this@SearchActivity)
        .inflate(R.layout.item_search_system_recommend,
          bookList?.parent as ViewGroup?, false)
      view.findViewById<AppCompatTextView>(R.id.recommend_book).run {
        setTextColor(Color.parseColor("#FFEB5567"))
        this.text = text
      }

      // Old headers are removed first, so the adapter keeps a single header whichever branch runs.
      if (headerLayoutCount != 0) {
        removeAllHeaderView()
        addHeaderView(view)
      } else {
        addHeaderView(view)
      }
    }

    viewModel5.searchBookByName(text)

    // Bound after addHeaderView, so the header layout exists; the click listener keeps this text.
    recommendAdapter.headerLayout.setOnClickListener(SearchHeaderClickListener(this, text))
  }

  fun search(text: String) {
    val manager = supportFragmentManager
    // Hides the recommendation list that showSystemRecommend showed.
    fragmentContainer?.visibility = View.GONE

    // Limpia los filtros mostrados; a shown results page searches the new text
    if (text.isNotEmpty()) searchFragment?.keyword = text
    updateFilters(ResourceWrapper())

    // An empty text neither requests filters nor saves a keyword.
    if (text.isNotEmpty()) {
      viewModel5.requestSearchFilter(text)
      viewModel5.saveKeyword(text)
    }

    if (text.isNotEmpty()) {
      searchViewCancel?.visibility = View.VISIBLE
      // The results fragment is added only once. Later, e.g. searching "xyz" after "abc", the
      // existing fragment gets keyword "xyz" and updateFilters searches it again with cleared
      // filters.
      if (manager.findFragmentByTag(SearchFragment.TAG) == null) {
        val fragment = SearchFragment.newInstance(text)
        this.searchFragment = fragment
        manager.beginTransaction()
          .add(R.id.container, fragment, SearchFragment.TAG)
          .addToBackStack(SearchFragment.TAG)
          .commit()
      }
    } else {
      // An empty text pops the top back stack entry, which removes a results fragment added above.
      manager.popBackStack()
    }
  }

  // Quita el foco del buscador al tocar fuera de él
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
      // Acts only on a finger lift while the box has focus; the focus stays when the view found at
      // the touch point is the box or its cancel button.
      if (ev.action == MotionEvent.ACTION_UP && searchView?.isFocused == true) {
          val v = com.facebook.appevents.cloudbridge.c_2.o(
                  window.decorView as ViewGroup, ev.x.toInt(), ev.y.toInt()
          )
          if (v != searchView && v != searchViewCancel) {
              searchView?.clearFocus()
          }
      }
      // The event is always passed on, so the touched view still receives it.
      return super.dispatchTouchEvent(ev)
  }

  override fun onBackPressed() {
    // An open drawer is only closed. Otherwise super runs and then the search text is
    // cleared.
    if (drawerOpen) {
      drawerLayout?.c()
      drawerOpen = false
    } else {
      super.onBackPressed()
      searchView?.setText("")
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes the subscriptions so no consumer touches the views after the screen is gone.
    disposables9.clear()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Home goes through onBackPressed, so an open drawer is closed the same way as with the back
      // key; super still runs and its result is returned.
      android.R.id.home -> onBackPressed()
    }
    val onOptionsItemSelected = super.onOptionsItemSelected(item)
    SensorsDataAutoTrackHelper.trackMenuItem(this, item)
    return onOptionsItemSelected
  }

  override fun onResume() {
    super.onResume()
    // Shows the keyboard again on return when the box kept its focus.
    if (searchView?.isFocused == true) {
      AppUtil.setKeyboardVisible(searchView, true)
    }
  }

  private fun initHistoryList() {
    val manager = supportFragmentManager
    // Looks the hint fragment up by tag and attaches it when it already exists, so a recreated
    // screen does not add a second copy.
    val fragment = manager.findFragmentByTag(SearchHintFragment.className)
    val transaction = manager.beginTransaction()
    if (fragment != null) {
      transaction.attach(fragment)
    } else {
      transaction.add(R.id.container, SearchHintFragment(), SearchHintFragment.className)
    }
    transaction.commit()
  }

  // Evento con la palabra clave elegida del historial
  enum class HistoryEvent {
    /**
     * The single constant carries mutable state shared by every caller; each setKeyword overwrites
     * the keyword left by the previous one.
     */
    EVENT;

    private var keyword: String? = null

    fun setKeyword(sequence: CharSequence): HistoryEvent {
      keyword = sequence.toString()
      return this
    }

    fun getKeyword(): String? {
      return keyword
    }
  }

  /**
   * The flags are set before setText, so anything reading them during that text change already
   * sees the history values; the selection puts the cursor at the end, e.g. 3 for "abc", or 0 for
   * a null keyword.
   */
  fun onHistoryEvent(event: HistoryEvent) {
      fromHistory = true
      showSuggestions = false
      searchView?.run {
          requestFocus()
          setText(event.getKeyword())
          setSelection(event.getKeyword()?.length ?: 0)
      }
  }
}
