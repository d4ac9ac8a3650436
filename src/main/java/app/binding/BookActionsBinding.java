/*
 * Holds typed references to the views of the book dialog layout, so callers reach each widget
 * through a field instead of repeated lookups. A caller either calls inflate, which creates the
 * layout and passes the new tree to bind, or passes an existing tree straight to bind. bind looks
 * up each required child id in a fixed order and builds the binding only when every lookup
 * succeeds. The first absent id stops the search, and its resource name is reported in a
 * NullPointerException. The fields are final and set once in the constructor, so a binding always
 * points at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class BookActionsBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind gets it by casting the view it was given, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBookCatelog;

  @NonNull
  public final TextView actionBookDelete;

  @NonNull
  public final TextView actionBookDetail;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final TextView bookLatestReading;

  @NonNull
  public final TextView bookSerialStatus;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references. Callers can show or hide those views together through this one field.
   */
  @NonNull
  public final Group bookStateGroup;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerThin1;

  @NonNull
  public final View dividerThin2;

  @NonNull
  public final TextView readNow;

  @NonNull
  public final View topPanel;

  public BookActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBookCatelog, @NonNull TextView actionBookDelete,
      @NonNull TextView actionBookDetail, @NonNull TextView bookCategory,
      @NonNull AppCompatImageView bookCover, @NonNull TextView bookLatestReading,
      @NonNull TextView bookSerialStatus, @NonNull Group bookStateGroup,
      @NonNull TextView bookTitle, @NonNull View divider, @NonNull View dividerThin1,
      @NonNull View dividerThin2, @NonNull TextView readNow, @NonNull View topPanel) {
    // Stores the views exactly as given and checks nothing itself. bind is the path that finds
    // each of them under a single root before calling this.
    this.rootView = rootView;
    this.actionBookCatelog = actionBookCatelog;
    this.actionBookDelete = actionBookDelete;
    this.actionBookDetail = actionBookDetail;
    this.bookCategory = bookCategory;
    this.bookCover = bookCover;
    this.bookLatestReading = bookLatestReading;
    this.bookSerialStatus = bookSerialStatus;
    this.bookStateGroup = bookStateGroup;
    this.bookTitle = bookTitle;
    this.divider = divider;
    this.dividerThin1 = dividerThin1;
    this.dividerThin2 = dividerThin2;
    this.readNow = readNow;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.dialog_book_info without a parent and binds it. */
  @NonNull
  public static BookActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's layout attributes are not turned into
    // LayoutParams. Attaching and sizing the returned root is left to the caller.
    return bind(inflater.inflate(R.layout.dialog_book_info, null, false));
  }

  @NonNull
  public static BookActionsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a break leaves the block, it
    // therefore names the view that was missing.
    int id;
    // Labeled block: any break jumps past the return below and into the error path after the
    // block.
    missingId: {
      id = R.id.action_book_catelog;
      TextView actionBookCatelog = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionBookCatelog == null) {
        break missingId;
      }

      id = R.id.action_book_delete;
      TextView actionBookDelete = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionBookDelete == null) {
        break missingId;
      }

      id = R.id.action_book_detail;
      TextView actionBookDetail = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionBookDetail == null) {
        break missingId;
      }

      id = R.id.book_category;
      TextView bookCategory = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_cover;
      AppCompatImageView bookCover = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (bookCover == null) {
        break missingId;
      }

      // The cover card must exist for bind to succeed, but the binding keeps no field for it.
      id = R.id.book_cover_card;
      CardView bookCoverCard = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (bookCoverCard == null) {
        break missingId;
      }

      id = R.id.book_latest_reading;
      TextView bookLatestReading = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bookLatestReading == null) {
        break missingId;
      }

      id = R.id.book_serial_status;
      TextView bookSerialStatus = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bookSerialStatus == null) {
        break missingId;
      }

      id = R.id.book_state_group;
      Group bookStateGroup = (Group) ViewBindings.findChildViewById(id, rootView);
      if (bookStateGroup == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_thin_1;
      View dividerThin1 = ViewBindings.findChildViewById(id, rootView);
      if (dividerThin1 == null) {
        break missingId;
      }

      id = R.id.divider_thin_2;
      View dividerThin2 = ViewBindings.findChildViewById(id, rootView);
      if (dividerThin2 == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (readNow == null) {
        break missingId;
      }

      id = R.id.top_panel;
      View topPanel = ViewBindings.findChildViewById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Casting the root throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new BookActionsBinding((ConstraintLayout) rootView, actionBookCatelog, actionBookDelete,
          actionBookDetail, bookCategory, bookCover, bookLatestReading, bookSerialStatus,
          bookStateGroup, bookTitle, divider, dividerThin1, dividerThin2, readNow, topPanel);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the exception
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
