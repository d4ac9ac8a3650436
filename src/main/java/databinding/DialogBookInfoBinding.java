/*
 * Wraps an inflated book-info sheet in typed references to its views. The static bind looks up
 * each required child by id in a fixed order, stops at the first one that is missing, and throws
 * an error naming that id. If every lookup succeeds, bind builds the binding through the
 * constructor, which only stores the references. Callers inflate the layout, call bind, then read
 * the final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds dialog_book_info, the book sheet of the reading log: cover, name, serial status,
 * summary and last-read texts, and the close, detail, catalog, delete and read-now actions, in a
 * ConstraintLayout root. The ids are those BookActionsBinding reads from the same layout, plus
 * book_summary and close.
 */
public final class DialogBookInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookSummary;

  @NonNull
  public final TextView lastRead;

  /**
   * Typed as a plain View, unlike the other actions, so bind does no TextView cast for it and
   * accepts any view class under that id.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView openDetail;

  @NonNull
  public final TextView openCatalog;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView readNow;

  /**
   * Stores the views as given and checks nothing; only bind ensures that each view was actually
   * found.
   */
  public DialogBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView bookName, @NonNull TextView bookStatus, @NonNull TextView bookSummary,
      @NonNull TextView lastRead, @NonNull View close, @NonNull TextView openDetail,
      @NonNull TextView openCatalog, @NonNull TextView delete, @NonNull TextView readNow) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookStatus = bookStatus;
    this.bookSummary = bookSummary;
    this.lastRead = lastRead;
    this.close = close;
    this.openDetail = openDetail;
    this.openCatalog = openCatalog;
    this.delete = delete;
    this.readNow = readNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // A labeled block: each failed lookup breaks out to the shared error path below, which skips
    // the return.
    missingId: {
      id = R.id.book_cover;
      // The cast runs before the null check, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView bookCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // Field and id names differ here and below: bookName reads book_title, bookStatus reads
      // book_serial_status, lastRead reads book_latest_reading, and openCatalog reads
      // action_book_catelog.
      id = R.id.book_title;
      TextView bookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_serial_status;
      TextView bookStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.book_summary;
      TextView bookSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookSummary == null) {
        break missingId;
      }

      id = R.id.book_latest_reading;
      TextView lastRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastRead == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.action_book_detail;
      TextView openDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openDetail == null) {
        break missingId;
      }

      id = R.id.action_book_catelog;
      TextView openCatalog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openCatalog == null) {
        break missingId;
      }

      id = R.id.action_book_delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readNow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to ConstraintLayout here, so a
      // root of any other class throws ClassCastException.
      return new DialogBookInfoBinding((ConstraintLayout) rootView, bookCover, bookName, bookStatus,
          bookSummary, lastRead, close, openDetail, openCatalog, delete, readNow);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example the
    // full name of book_summary when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
