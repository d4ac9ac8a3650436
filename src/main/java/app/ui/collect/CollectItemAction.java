/*
 * Function1 callback that acts on one Book for the CollectFragment held in router.host; its
 * argument is ignored and it always returns null. Action 0 opens ReaderActivity, 1 adds the book
 * to the selection, 2 passes the book id to z_2.i with the tag history, and any other value opens
 * BookIndexActivity.
 */
package app.ui.collect;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.measurement.internal.z_2;

import app.ui.bookdetail.index.BookIndexActivity;

import app.bookstore.model.Book;

import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter;

import group.deny.app.reader.ReaderActivity;

import kotlin.jvm.functions.Function1;

public final class CollectItemAction implements Function1 {
    public final int action;
    public final ItemClickRouter router;
    public final Book book;

    public CollectItemAction(ItemClickRouter router, Book book, int action) {
        this.action = action;
        this.router = router;
        this.book = book;
    }

    @Override
    public final Object invoke(Object p0) {
        Book book = this.book;
        ItemClickRouter router = this.router;
        switch (action) {
            case 0:
                // router.host must be a CollectFragment or the cast throws ClassCastException; the
                // same holds in every branch.
                ReaderActivity.start(((CollectFragment) router.host).requireContext(), book.id, -1, true, "history");
                return null;
            case 1:
                {
                    // Adds the book to the current selection and publishes it
                    androidx.collection.ArraySet<Integer> ids = ((CollectFragment) router.host).adapter.getSelectedIds();
                    // ArraySet ignores a duplicate, so adding an id that is already selected
                    // leaves the set unchanged before it is published.
                    ids.add(book.id);
                    ((CollectFragment) router.host).viewModel.updateSelection(ids);
                    return null;
                }
            case 2:
                {
                    Context context = ((CollectFragment) router.host).requireContext();
                    z_2.i(context, "history", book.id);
                    return null;
                }
            default:
                {
                    Context context = ((CollectFragment) router.host).requireContext();
                    // Only book_id is put on the explicit intent for BookIndexActivity.
                    Intent intent = new Intent(context, BookIndexActivity.class);
                    intent.putExtra("book_id", book.id);
                    context.startActivity(intent);
                    return null;
                }
        }
    }
}
