/*
 * Binds a CoordinatorLayout-rooted tree with a FrameLayout container and a Toolbar. bind also
 * requires a topPanel child that is an AppBarLayout but keeps no reference to it. All three ids
 * must resolve through ViewLookup.findChild before a binding is returned; otherwise a
 * NullPointerException names the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

import viewbinding.ViewBinding;

import util.ViewLookup;

@SuppressWarnings("all")
public final class ContainerToolbarBinding2 implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final FrameLayout container;

  public final Toolbar toolbar;

  public ContainerToolbarBinding2(CoordinatorLayout rootLayout,
      FrameLayout container, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContainerToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChild(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is cast to AppBarLayout here, while BookTopicBinding reads the same id as a
      // FrameLayout. A layout using the other kind fails with ClassCastException.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewLookup.findChild(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      return new ContainerToolbarBinding2((CoordinatorLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
