/*
 * Binds a ConstraintLayout-rooted tree that holds one AreaClickView under the user_action_cover
 * id. bind looks it up through ViewLookup.findChild and returns the binding when it is found.
 * Otherwise it throws a NullPointerException with the id's resource name. getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetor.app.widget.AreaClickView;

import app.R;

import viewbinding.ViewBinding;

import util.ViewLookup;

@SuppressWarnings("all")
public final class UserActionCoverBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AreaClickView userActionCover;

  public UserActionCoverBinding(ConstraintLayout rootLayout,
      AreaClickView userActionCover) {
    this.rootLayout = rootLayout;
    this.userActionCover = userActionCover;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserActionCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // DialogActionBinding reads this same id as an AppCompatImageView. Here the found view must
      // be an AreaClickView, or the cast throws ClassCastException.
      id = R.id.user_action_cover;
      AreaClickView userActionCover = (AreaClickView) ViewLookup.findChild(id, rootView);
      if (userActionCover == null) {
        break missingId;
      }

      return new UserActionCoverBinding((ConstraintLayout) rootView, userActionCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
