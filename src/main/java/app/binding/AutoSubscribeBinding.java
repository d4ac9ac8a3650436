/*
 * Holds typed references to the views of the auto subscribe screen, rooted at a CoordinatorLayout.
 * bind checks four ids in a fixed order under the given root. It builds the binding only when
 * every lookup is non-null, and otherwise throws naming the first missing id. The constructor can
 * also be called directly with views already in hand. rootView and root hold the same object, and
 * getRoot returns it to callers that see only RootBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class AutoSubscribeBinding implements RootBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView autoSubscribeList;

  @NonNull
  public final NewStatusLayout status;

  @NonNull
  public final Toolbar toolbar;

  /** The root again, under the name the auto subscribe screen reads. */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Both rootView and root are set from the same argument, so after construction they can never
   * differ.
   */
  public AutoSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView autoSubscribeList, @NonNull NewStatusLayout status,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoSubscribeList = autoSubscribeList;
    this.status = status;
    this.toolbar = toolbar;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoSubscribeBinding bind(@NonNull View rootView) {
    // Assigned only on a failed lookup and read only after the labeled block, so it always names
    // the first id that came back null.
    int id;
    missingId: {
      // The app bar must be found for bind to succeed, even though the binding has no field for
      // it.
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findChild(R.id.appbar_layout, rootView);
      if (appbarLayout == null) {
        id = R.id.appbar_layout;
        break missingId;
      }
      RecyclerView autoSubscribeList = (RecyclerView) ViewFinder.findChild(R.id.auto_subscribe_list, rootView);
      if (autoSubscribeList == null) {
        id = R.id.auto_subscribe_list;
        break missingId;
      }
      NewStatusLayout status = (NewStatusLayout) ViewFinder.findChild(R.id.auto_subscribe_status, rootView);
      if (status == null) {
        id = R.id.auto_subscribe_status;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException if
      // the view passed in is not a CoordinatorLayout.
      return new AutoSubscribeBinding((CoordinatorLayout) rootView, autoSubscribeList, status,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
