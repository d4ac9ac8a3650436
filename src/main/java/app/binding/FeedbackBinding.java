/*
 * Binds a feedback form on a CoordinatorLayout root. The form has a toolbar and its title, a type
 * section (title text, LinearLayoutCompat group and GridFlowLayout), a text input with its count
 * label, an image grid with its count, and a submit button. bind looks up all ten child views by
 * id in order and builds the binding only when every one is found; the first absent id stops it
 * with a NullPointerException naming that id. The fields are final and never null, so callers can
 * use them without checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

import elritix.io.component.widget.GridFlowLayout;

import views.ViewFinder;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView feedBackCount;

  @NonNull
  public final AppCompatEditText feedBackInput;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final RecyclerView imgGrid;

  @NonNull
  public final TextView imgGridCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final GridFlowLayout typeGridGroup;

  @NonNull
  public final LinearLayoutCompat typeGroup;

  @NonNull
  public final TextView typeTitle;

  /**
   * Each view is stored unchanged. The binding never looks the layout up again, so a view swapped
   * in later is not seen through these fields.
   */
  public FeedbackBinding(@NonNull CoordinatorLayout root, @NonNull TextView feedBackCount,
      @NonNull AppCompatEditText feedBackInput, @NonNull TextView feedBackSubmit,
      @NonNull RecyclerView imgGrid, @NonNull TextView imgGridCount, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull GridFlowLayout typeGridGroup,
      @NonNull LinearLayoutCompat typeGroup, @NonNull TextView typeTitle) {
    this.root = root;
    this.feedBackCount = feedBackCount;
    this.feedBackInput = feedBackInput;
    this.feedBackSubmit = feedBackSubmit;
    this.imgGrid = imgGrid;
    this.imgGridCount = imgGridCount;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.typeGridGroup = typeGridGroup;
    this.typeGroup = typeGroup;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      // Field names differ from ids here: feedBackCount reads feed_back_edit_count and
      // feedBackInput reads feed_back_edit_input. Renaming an id in the layout means changing
      // these lines, not the fields.
      id = R.id.feed_back_edit_count;
      TextView feedBackCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (feedBackCount == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_input;
      AppCompatEditText feedBackInput =
          (AppCompatEditText) ViewFinder.findChildViewById(id, rootView);
      if (feedBackInput == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      TextView feedBackSubmit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (feedBackSubmit == null) {
        break missingId;
      }

      id = R.id.img_grid;
      RecyclerView imgGrid = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_grid_count;
      TextView imgGridCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (imgGridCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.type_grid_group;
      GridFlowLayout typeGridGroup = (GridFlowLayout) ViewFinder.findChildViewById(id, rootView);
      if (typeGridGroup == null) {
        break missingId;
      }

      id = R.id.type_group;
      LinearLayoutCompat typeGroup =
          (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The arguments must follow the constructor's
      // order, from root first to typeTitle last.
      return new FeedbackBinding((CoordinatorLayout) rootView, feedBackCount, feedBackInput,
          feedBackSubmit, imgGrid, imgGridCount, toolbar, toolbarTitle, typeGridGroup, typeGroup,
          typeTitle);
    }
    // For example, if img_grid is missing, id still equals R.id.img_grid, so the message is the
    // fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
