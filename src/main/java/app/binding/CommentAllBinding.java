/*
 * Binds a CoordinatorLayout-rooted tree with a non-swipeable pager, two title TextViews, a cover
 * image, a tab indicator, a toolbar and two FrameLayouts. bind requires twelve ids to resolve
 * through ViewLookup.findChild, in the order written, but stores only eight of the found views.
 * The backdrop, app bar, title image card and indicator group must exist, yet they are dropped
 * once checked. The first id that fails is reported by resource name in a NullPointerException,
 * and getRoot returns the root view for display.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NoScrollViewPager;

import app.R;

import viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewLookup;

@SuppressWarnings("all")
public final class CommentAllBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final NoScrollViewPager commentAllPager;

  public final TextView commentFragTitleBookname;

  public final TextView commentFragTitleSubclass;

  public final FrameLayout commentListIssue;

  public final ImageView itemSubscribeRecordCover;

  public final MagicIndicator magicIndicatorTab;

  public final Toolbar toolbar;

  public final FrameLayout topPanel;

  public CommentAllBinding(CoordinatorLayout rootLayout,
      NoScrollViewPager commentAllPager, TextView commentFragTitleBookname,
      TextView commentFragTitleSubclass, FrameLayout commentListIssue,
      ImageView itemSubscribeRecordCover, MagicIndicator magicIndicatorTab,
      Toolbar toolbar, FrameLayout topPanel) {
    this.rootLayout = rootLayout;
    this.commentAllPager = commentAllPager;
    this.commentFragTitleBookname = commentFragTitleBookname;
    this.commentFragTitleSubclass = commentFragTitleSubclass;
    this.commentListIssue = commentListIssue;
    this.itemSubscribeRecordCover = itemSubscribeRecordCover;
    this.magicIndicatorTab = magicIndicatorTab;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommentAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a presence check only: backdrop must be a ConstraintLayout in the tree, but the
      // reference is not passed to the constructor.
      id = R.id.backdrop;
      ConstraintLayout backdrop = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (backdrop == null) {
        break missingId;
      }

      // The app bar works the same way: a missing comment_all_appbar aborts binding even though no
      // field holds it.
      id = R.id.comment_all_appbar;
      AppBarLayout commentAllAppbar = (AppBarLayout) ViewLookup.findChild(id, rootView);
      if (commentAllAppbar == null) {
        break missingId;
      }

      id = R.id.comment_all_pager;
      NoScrollViewPager commentAllPager = (NoScrollViewPager) ViewLookup.findChild(id, rootView);
      if (commentAllPager == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_bookname;
      TextView commentFragTitleBookname = (TextView) ViewLookup.findChild(id, rootView);
      if (commentFragTitleBookname == null) {
        break missingId;
      }

      // The title image must be a CardView; like the backdrop, it is verified and then discarded.
      id = R.id.comment_frag_title_image;
      CardView commentFragTitleImage = (CardView) ViewLookup.findChild(id, rootView);
      if (commentFragTitleImage == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_subclass;
      TextView commentFragTitleSubclass = (TextView) ViewLookup.findChild(id, rootView);
      if (commentFragTitleSubclass == null) {
        break missingId;
      }

      id = R.id.comment_list_issue;
      FrameLayout commentListIssue = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (commentListIssue == null) {
        break missingId;
      }

      id = R.id.item_subscribe_record_cover;
      ImageView itemSubscribeRecordCover = (ImageView) ViewLookup.findChild(id, rootView);
      if (itemSubscribeRecordCover == null) {
        break missingId;
      }

      // Here magic_indicator_group is cast to ConstraintLayout, whereas MessageSelectBinding reads
      // the same id as a LinearLayoutCompat, so each binding only fits the layout it was written
      // for.
      id = R.id.magic_indicator_group;
      ConstraintLayout magicIndicatorGroup = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (magicIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = (MagicIndicator) ViewLookup.findChild(id, rootView);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChild(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The nine arguments are passed in constructor order. The root cast throws
      // ClassCastException, rather than the missing-id error, if the root is not a
      // CoordinatorLayout.
      return new CommentAllBinding((CoordinatorLayout) rootView, commentAllPager,
          commentFragTitleBookname, commentFragTitleSubclass, commentListIssue,
          itemSubscribeRecordCover, magicIndicatorTab, toolbar, topPanel);
    }
    // This is reached only through a break, with id holding the last id tried. For example, if
    // everything up to comment_list_issue resolves but item_subscribe_record_cover does not, that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
