/*
 * Binds an end-page layout under a CoordinatorLayout to typed fields: book details, a
 * RecyclerView, action images and layouts, a status layout, a toolbar and a top panel. bind looks
 * up nineteen children of the root in a fixed order and stops at the first one it cannot find,
 * reporting that id by name. Seventeen of the found views are passed to the constructor and kept
 * as public final fields. The other two are only checked for presence. getRoot and
 * getEndPageListStatus return views that bind has already found, so nothing is looked up again
 * after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.RootBinding;
import com.evbetor.app.widget.NewStatusLayout;
import app.R;
import viewlookup.ChildViews;

public final class EndPageBinding implements RootBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView addShelfText;

  @NonNull
  public final TextView bookBadge;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView readNumText;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookSubclass;

  @NonNull
  public final LinearLayoutCompat changeLayout;

  @NonNull
  public final AppCompatImageView changeImage;

  @NonNull
  public final AppCompatImageView commentImage;

  @NonNull
  public final NewStatusLayout listStatus;

  /** The list's status layout under its id's name, end_page_list_status. */
  @NonNull
  public NewStatusLayout getEndPageListStatus() {
    return listStatus;
  }

  @NonNull
  public final AppCompatImageView priseImage;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final LinearLayoutCompat toStoreLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * Arguments are assigned by position in the same order as the field declarations. Several
   * neighbouring parameters share a type (TextView, AppCompatImageView, LinearLayoutCompat), so
   * swapping two of them still compiles and silently wires views to the wrong fields. Callers
   * outside bind must keep this exact order. Nothing here checks for null.
   */
  public EndPageBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addShelfText,
      @NonNull TextView bookBadge, @NonNull RecyclerView contentList,
      @NonNull AppCompatImageView bookCover, @NonNull TextView bookName,
      @NonNull TextView readNumText, @NonNull TextView bookStatus, @NonNull TextView bookSubclass,
      @NonNull LinearLayoutCompat changeLayout, @NonNull AppCompatImageView changeImage,
      @NonNull AppCompatImageView commentImage, @NonNull NewStatusLayout listStatus,
      @NonNull AppCompatImageView priseImage, @NonNull TextView recommendText,
      @NonNull LinearLayoutCompat toStoreLayout, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.addShelfText = addShelfText;
    this.bookBadge = bookBadge;
    this.contentList = contentList;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.readNumText = readNumText;
    this.bookStatus = bookStatus;
    this.bookSubclass = bookSubclass;
    this.changeLayout = changeLayout;
    this.changeImage = changeImage;
    this.commentImage = commentImage;
    this.listStatus = listStatus;
    this.priseImage = priseImage;
    this.recommendText = recommendText;
    this.toStoreLayout = toStoreLayout;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Hands back the CoordinatorLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static EndPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.end_page_add_shelf;
      TextView addShelfText = ChildViews.findById(id, rootView);
      if (addShelfText == null) {
        break missingId;
      }

      // The field and parameter names differ from the id names, so a new lookup must be matched to
      // its field by id, not by name. For example, end_page_book_read_num becomes readNumText, and
      // end_page_prise becomes priseImage.
      id = R.id.end_page_book_badge;
      TextView bookBadge = ChildViews.findById(id, rootView);
      if (bookBadge == null) {
        break missingId;
      }

      id = R.id.end_page_book_content_list;
      RecyclerView contentList = ChildViews.findById(id, rootView);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.end_page_book_cover;
      AppCompatImageView bookCover = ChildViews.findById(id, rootView);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.end_page_book_name;
      TextView bookName = ChildViews.findById(id, rootView);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.end_page_book_read_num;
      TextView readNumText = ChildViews.findById(id, rootView);
      if (readNumText == null) {
        break missingId;
      }

      id = R.id.end_page_book_status;
      TextView bookStatus = ChildViews.findById(id, rootView);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.end_page_book_status_group;
      // The layout must contain end_page_book_status_group or bind throws. The found view goes to
      // no constructor argument, so the binding keeps no reference to it.
      LinearLayoutCompat bookStatusGroup = ChildViews.findById(id, rootView);
      if (bookStatusGroup == null) {
        break missingId;
      }

      id = R.id.end_page_book_subclass;
      TextView bookSubclass = ChildViews.findById(id, rootView);
      if (bookSubclass == null) {
        break missingId;
      }

      id = R.id.end_page_change;
      LinearLayoutCompat changeLayout = ChildViews.findById(id, rootView);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.end_page_change_img;
      AppCompatImageView changeImage = ChildViews.findById(id, rootView);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.end_page_comment;
      AppCompatImageView commentImage = ChildViews.findById(id, rootView);
      if (commentImage == null) {
        break missingId;
      }

      // This is the view that getEndPageListStatus returns.
      id = R.id.end_page_list_status;
      NewStatusLayout listStatus = ChildViews.findById(id, rootView);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.end_page_prise;
      AppCompatImageView priseImage = ChildViews.findById(id, rootView);
      if (priseImage == null) {
        break missingId;
      }

      id = R.id.end_page_recommend_text;
      TextView recommendText = ChildViews.findById(id, rootView);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.end_page_sroll;
      // The layout must contain end_page_sroll as a NestedScrollView or bind throws. Like the
      // status group, it is checked but not passed to the constructor.
      NestedScrollView sroll = ChildViews.findById(id, rootView);
      if (sroll == null) {
        break missingId;
      }

      id = R.id.end_page_to_store;
      LinearLayoutCompat toStoreLayout = ChildViews.findById(id, rootView);
      if (toStoreLayout == null) {
        break missingId;
      }

      id = R.id.end_page_toolbar;
      Toolbar toolbar = ChildViews.findById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.end_page_top_panel;
      FrameLayout topPanel = ChildViews.findById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The order here must follow the constructor's parameter list: seventeen views plus the
      // root. The root is cast to CoordinatorLayout only after every lookup has passed, so a root
      // of another type fails with ClassCastException rather than with the missing-view message.
      return new EndPageBinding((CoordinatorLayout) rootView, addShelfText, bookBadge, contentList,
          bookCover, bookName, readNumText, bookStatus, bookSubclass, changeLayout, changeImage,
          commentImage, listStatus, priseImage, recommendText, toStoreLayout, toolbar, topPanel);
    }
    // id holds the first failed lookup, because each check breaks out at once. If
    // end_page_change_img and end_page_comment were both missing, only end_page_change_img would
    // be named, and end_page_comment would never be looked up. getResourceName gives the
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
