/*
 * Binds a CoordinatorLayout-rooted tree with a tab indicator, a non-swipeable pager, an edit
 * toggle, select-all and delete controls, a toolbar and a top panel. bind resolves nineteen ids
 * through ViewLookup.findChild in the order written and stores sixteen of the views.
 * all_select_view, linearLayout and mes_del_all_selected_view must exist but are dropped after the
 * check. The first id that fails stops binding with a NullPointerException naming it, and getRoot
 * returns the root view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evbetor.app.widget.NoScrollViewPager;

import app.R;

import viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewLookup;

@SuppressWarnings("all")
public final class MessageSelectBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  /**
   * actMid and messageView are typed as plain View, so bind applies no cast and accepts any view
   * class under those ids.
   */
  public final View actMid;

  public final CheckBox allSelect;

  public final AppCompatImageView enterEditor;

  public final MagicIndicator magicIndicator;

  /**
   * This field is declared as LinearLayoutCompat, while CommentAllBinding reads the same
   * magic_indicator_group id as a ConstraintLayout, so the two bindings fit different layouts.
   */
  public final LinearLayoutCompat magicIndicatorGroup;

  public final AppCompatTextView messageDelAllSelected;

  public final FrameLayout messageDelete;

  public final NoScrollViewPager messagePager;

  public final View messageView;

  public final AppCompatTextView outEditor;

  public final FrameLayout selectAllDelGroup;

  public final FrameLayout selectAllGroup;

  public final LinearLayoutCompat selectGroup;

  public final AppCompatTextView selectTitle;

  public final Toolbar toolbar;

  public final FrameLayout topPanel;

  /**
   * The seventeen parameters follow the field order, and bind passes them positionally. Inserting
   * or reordering one means editing both this signature and the call in bind.
   */
  public MessageSelectBinding(CoordinatorLayout rootLayout, View actMid,
      CheckBox allSelect, AppCompatImageView enterEditor,
      MagicIndicator magicIndicator, LinearLayoutCompat magicIndicatorGroup,
      AppCompatTextView messageDelAllSelected, FrameLayout messageDelete,
      NoScrollViewPager messagePager, View messageView,
      AppCompatTextView outEditor, FrameLayout selectAllDelGroup,
      FrameLayout selectAllGroup, LinearLayoutCompat selectGroup,
      AppCompatTextView selectTitle, Toolbar toolbar,
      FrameLayout topPanel) {
    this.rootLayout = rootLayout;
    this.actMid = actMid;
    this.allSelect = allSelect;
    this.enterEditor = enterEditor;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorGroup = magicIndicatorGroup;
    this.messageDelAllSelected = messageDelAllSelected;
    this.messageDelete = messageDelete;
    this.messagePager = messagePager;
    this.messageView = messageView;
    this.outEditor = outEditor;
    this.selectAllDelGroup = selectAllDelGroup;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.selectTitle = selectTitle;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_mid;
      // No cast is applied, so only a missing act_mid can stop binding at this step.
      View actMid = ViewLookup.findChild(id, rootView);
      if (actMid == null) {
        break missingId;
      }

      id = R.id.all_select;
      CheckBox allSelect = (CheckBox) ViewLookup.findChild(id, rootView);
      if (allSelect == null) {
        break missingId;
      }

      // This is a presence check only: all_select_view must be a LinearLayoutCompat in the tree,
      // but it is not passed on.
      id = R.id.all_select_view;
      LinearLayoutCompat allSelectView = (LinearLayoutCompat) ViewLookup.findChild(id, rootView);
      if (allSelectView == null) {
        break missingId;
      }

      id = R.id.enter_editor;
      AppCompatImageView enterEditor = (AppCompatImageView) ViewLookup.findChild(id, rootView);
      if (enterEditor == null) {
        break missingId;
      }

      // linearLayout is likewise checked and then discarded. It is the only one of the three
      // unstored views read as a plain LinearLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewLookup.findChild(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_group;
      LinearLayoutCompat magicIndicatorGroup = (LinearLayoutCompat) ViewLookup.findChild(id, rootView);
      if (magicIndicatorGroup == null) {
        break missingId;
      }

      // Field names and ids differ here: the mes_* ids fill the messageDelAllSelected,
      // messageDelete, messagePager and messageView fields.
      id = R.id.mes_del_all_selected;
      AppCompatTextView messageDelAllSelected = (AppCompatTextView) ViewLookup.findChild(id, rootView);
      if (messageDelAllSelected == null) {
        break missingId;
      }

      // This view is also required but not stored; a missing mes_del_all_selected_view aborts
      // binding even though nothing reads it afterwards.
      id = R.id.mes_del_all_selected_view;
      LinearLayoutCompat messageDelAllSelectedView = (LinearLayoutCompat) ViewLookup.findChild(id, rootView);
      if (messageDelAllSelectedView == null) {
        break missingId;
      }

      id = R.id.mes_delete;
      FrameLayout messageDelete = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (messageDelete == null) {
        break missingId;
      }

      id = R.id.mes_pager;
      NoScrollViewPager messagePager = (NoScrollViewPager) ViewLookup.findChild(id, rootView);
      if (messagePager == null) {
        break missingId;
      }

      id = R.id.mes_view;
      View messageView = ViewLookup.findChild(id, rootView);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.out_editor;
      AppCompatTextView outEditor = (AppCompatTextView) ViewLookup.findChild(id, rootView);
      if (outEditor == null) {
        break missingId;
      }

      id = R.id.select_all_del_group;
      FrameLayout selectAllDelGroup = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (selectAllDelGroup == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      LinearLayoutCompat selectGroup = (LinearLayoutCompat) ViewLookup.findChild(id, rootView);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.select_title;
      AppCompatTextView selectTitle = (AppCompatTextView) ViewLookup.findChild(id, rootView);
      if (selectTitle == null) {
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

      // Reaching this line means all nineteen lookups succeeded. The root cast throws
      // ClassCastException when the root is not a CoordinatorLayout.
      return new MessageSelectBinding((CoordinatorLayout) rootView, actMid, allSelect, enterEditor,
          magicIndicator, magicIndicatorGroup, messageDelAllSelected, messageDelete, messagePager,
          messageView, outEditor, selectAllDelGroup, selectAllGroup, selectGroup, selectTitle,
          toolbar, topPanel);
    }
    // id holds the id whose lookup failed. For example, if everything through select_title
    // resolves but the toolbar does not, the message names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
