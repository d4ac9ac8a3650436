/*
 * Binds a reader progress prompt: a hint text and negative and positive action texts under a
 * ConstraintLayout root. bind looks up the three ids in order and either builds the binding or
 * throws naming the first id whose lookup was null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class ReaderProgressBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  /**
   * hint, negative and positive are all TextViews, so callers must keep this order; the types will
   * not catch a swap.
   */
  public ReaderProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull TextView negative, @NonNull TextView positive) {
    this.rootView = rootView;
    this.hint = hint;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView hint = (TextView) ViewFinder.findChild(R.id.reader_progress_hint, rootView);
      if (hint == null) {
        id = R.id.reader_progress_hint;
        break missingId;
      }
      TextView negative = (TextView) ViewFinder.findChild(R.id.reader_progress_negative, rootView);
      if (negative == null) {
        id = R.id.reader_progress_negative;
        break missingId;
      }
      TextView positive = (TextView) ViewFinder.findChild(R.id.reader_progress_positive, rootView);
      if (positive == null) {
        id = R.id.reader_progress_positive;
        break missingId;
      }

      return new ReaderProgressBinding((ConstraintLayout) rootView, hint, negative, positive);
    }
    // Reached only by a break, so id is always set here. For example, if hint and positive are
    // found but negative is not, the message names the negative id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
