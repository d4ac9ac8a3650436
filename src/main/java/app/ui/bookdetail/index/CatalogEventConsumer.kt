/*
 * Routes the catalog screen's Rx events to the activity, with eventType choosing both the
 * behaviour and the cast applied to each item. Some cases start work, such as a forced chapter
 * reload or a download dialog. Others write into the adapter's list or its lock and highlight
 * state and then call notifyDataSetChanged, and the fallback case binds the book header. As a
 * Predicate, test lets an event through only when viewModel.loaded is true, and LoadedMarker sets
 * that flag once a UserInfo arrives.
 */
package app.ui.bookdetail.index

import android.content.Intent
import androidx.appcompat.app.l_2
import com.evbetor.app.util.AppUtil
import app.R
import app.ui.authorization.LoginActivity
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.Collections
import app.bookstore.model.BookItem
import app.bookstore.model.BookSubscription
import app.bookstore.model.ChapterInfo

/** Handles the catalog screen's events; [eventType] selects which one. */
class CatalogEventConsumer(
    val activity: BookIndexActivity,
    val eventType: Int
) : Consumer<Any>, Predicate<Any> {
    override fun accept(it: Any) {
        when (eventType) {
            // Forced reload: the success path feeds chapterSubject and errors go to actionSubject,
            // both through doOnSuccess and doOnError, so the subscribe callbacks are empty. The
            // empty error callback keeps RxJava from treating the already reported error as
            // unhandled.
            0 -> {
                (it as Unit).let {
                    with(activity.viewModel) {
                        addDisposable(
                            bookRepository.getChapters(bookId, true)
                                .doOnSuccess(CatalogFunctionConsumer(4, CatalogListForwarder(this)))
                                .doOnError(CatalogFunctionConsumer(5, CatalogErrorHandler(this)))
                                .subscribe({ }, { })
                        )
                    }
                }
            }
            1 -> {
                (it as Unit).let {
                    with(activity) {
                        // loading acts as the order flag. Example: when it is false, the positive
                        // label and normal icon are set, the list is reversed, and loading becomes
                        // true.
                        if (loading) {
                            binding.sortLabel.text = getString(R.string.reverse)
                            binding.sortIcon.setImageResource(R.drawable.ic_sort_reverse_gray)
                        } else {
                            binding.sortLabel.text = getString(R.string.positive)
                            binding.sortIcon.setImageResource(R.drawable.ic_sort_gray)
                        }
                        // Reverses the backing list in place instead of reloading, so the row
                        // positions that BookItemClickListener reads follow the new order.
                        adapter.items.reverse()
                        adapter.notifyDataSetChanged()
                        loading = !loading
                    }
                }
            }
            2 -> {
                (it as Set<String>).let {
                    activity.adapter.run {
                        // Replaces the highlight set rather than merging into it, so ids missing
                        // from the new set go back to the grey color.
                        highlightedIds.clear()
                        highlightedIds.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                (it as Unit).let {
                    activity.run {
                        // While a pull-to-refresh is running, only a toast is shown. Otherwise l_2
                        // builds a dialog from the hint_text, dialog_download_hint and cancel
                        // strings plus two BookIndexDialogClickListener instances tagged 0 and 1,
                        // and the result is shown.
                        if (binding.refreshLayout.isRefreshing) {
                            AppUtil.showToast(this, getString(R.string.hint_directory_loading))
                        } else {
                            val builder = l_2(this)
                            val params = builder.a
                            params.d = getString(R.string.hint_text)
                            params.f = getString(R.string.dialog_download_hint)
                            params.k = getString(R.string.cancel)
                            builder.b(
                                getString(R.string.dialog_button_download_lite),
                                BookIndexDialogClickListener(this, 0)
                            )
                            builder.d(
                                getString(R.string.download),
                                BookIndexDialogClickListener(this, 1)
                            )
                            builder.a().show()
                        }
                    }
                }
            }
            5 -> {
                (it as List<ChapterInfo>).let {
                    // Any delivered list ends the refresh spinner, whatever it contains.
                    activity.binding.refreshLayout.setRefreshing(false)
                }
            }
            6 -> {
                (it as List<ChapterInfo>).let {
                    // Reverses the incoming list in place when the order flag is set, so a fresh
                    // load keeps the order the user chose.
                    if (activity.loading) {
                        Collections.reverse(it)
                    }
                }
            }
            7 -> {
                (it as List<ChapterInfo>).let {
                    activity.adapter.run {
                        // Clears before adding, so the adapter shows exactly the new list while
                        // keeping the same ArrayList instance.
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }
            8 -> {
                (it as BookSubscription).let {
                    activity.adapter.run {
                        // Ids build up across emissions, while allUnlocked is overwritten by the
                        // latest subscription.
                        unlockedIds.addAll(it.ids.toList())
                        allUnlocked = it.allSubscribed
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                (it as BookItem?).let {
                    // Any other eventType, 3 included, binds a book that may be null. The header
                    // texts are written only when it is non-null, so a null keeps the previous
                    // texts.
                    activity.run {
                        book = it
                        if (book != null) {
                            binding.bookName.text = book!!.title
                            binding.bookAuthor.text = book!!.author
                            binding.chapterCount.text =
                                String.format(getString(R.string.reader_boook_count), book!!.totalCount)
                        }
                    }
                }
            }
        }
    }

    override fun test(it: Any): Boolean {
        return (it as Unit).let {
            return@let activity.run {
                // Returning false drops the event, so a user who is not loaded gets a toast and
                // the login screen instead of the action.
                if (!viewModel.loaded) {
                    AppUtil.showToast(this, getString(R.string.hint_need_login))
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                viewModel.loaded
            }
        }
    }
}
