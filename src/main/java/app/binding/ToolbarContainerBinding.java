/*
 * Binds a CoordinatorLayout screen shell with a toolbar, a top panel and a content container. bind
 * checks container, toolbar and topPanel in that order and throws on the first null lookup, naming
 * the id by resource name. The constructor takes the views in field order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class ToolbarContainerBinding implements RootBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * container and topPanel are both FrameLayouts, so swapping those two arguments compiles but
   * binds the wrong views.
   */
  public ToolbarContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) ViewFinder.findChild(R.id.container, rootView);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      FrameLayout topPanel = (FrameLayout) ViewFinder.findChild(R.id.topPanel, rootView);
      if (topPanel == null) {
        id = R.id.topPanel;
        break missingId;
      }

      // Reached only with all three views found. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ToolbarContainerBinding((CoordinatorLayout) rootView, container, toolbar,
          topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
