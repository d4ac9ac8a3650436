/*
 * Binds a LinearLayout row with two AppCompatTextView children, which bind looks up and exposes as
 * title and upDesc.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.R;

import views.ViewFinder;

public final class ItemTitleDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView upDesc;

  public ItemTitleDescBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView upDesc) {
    this.root = root;
    this.title = title;
    this.upDesc = upDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTitleDescBinding bind(@NonNull View rootView) {
    // When a lookup fails, id keeps the value that failed, and the message after the block reports
    // it.
    int id;
    missingId: {
      // The title field is read from the tv_title id, so the field name and the id differ.
      id = R.id.tv_title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView upDesc = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (upDesc == null) {
        break missingId;
      }

      // Reached only when both texts were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemTitleDescBinding((LinearLayout) rootView, title, upDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
