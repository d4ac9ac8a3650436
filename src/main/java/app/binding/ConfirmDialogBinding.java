/*
 * Binds a two-button dialog layout with a title and content text to typed fields. bind looks up
 * content, negative, positive and title in that order. It passes them, with the root cast to
 * ConstraintLayout, to the constructor. On the first null lookup it throws a NullPointerException
 * carrying that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class ConfirmDialogBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is content, negative, positive, title, matching the lookup order in bind. All
   * four are TextViews, so swapping two arguments still compiles.
   */
  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Holds the id to report. It is assigned on every path that breaks out of the block, so it is
    // always set when read below.
    int id;
    missingId: {
      TextView content = (TextView) ViewFinder.findChild(R.id.content, rootView);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView negative = (TextView) ViewFinder.findChild(R.id.negative, rootView);
      if (negative == null) {
        id = R.id.negative;
        break missingId;
      }
      TextView positive = (TextView) ViewFinder.findChild(R.id.positive, rootView);
      if (positive == null) {
        id = R.id.positive;
        break missingId;
      }
      TextView title = (TextView) ViewFinder.findChild(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ConfirmDialogBinding((ConstraintLayout) rootView, content, negative, positive,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
