/*
 * Binds a ConstraintLayout that holds one PhotoView. bind returns the binding, or throws a
 * NullPointerException when photo_view is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import uk.co.senab.photoview.PhotoView;

import views.ViewFinder;

public final class PhotoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PhotoView photoView;

  public PhotoViewBinding(@NonNull ConstraintLayout root, @NonNull PhotoView photoView) {
    this.root = root;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure message can only name photo_view, since id is set just
    // before the only break.
    int id;
    missingId: {
      id = R.id.photo_view;
      // The cast throws ClassCastException if the view with this id is not a PhotoView. A null
      // result passes the cast and is caught by the check below.
      PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
