/*
 * Binds the web page screen: a WebView, a SwipeRefreshLayout, a progress bar, a status layout, a
 * top panel, a toolbar and a toolbar image, all under a ConstraintLayout root. bind looks up each
 * required id in order and throws a NullPointerException naming the first absent one. A header
 * view is also required but not kept. getRoot returns the same root object that bind was given.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbetor.app.widget.NewStatusLayout;

import app.R;

import group.deny.app.reader.InsetsHeaderLayout;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewStatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the id toolbarimage; the field name and the id are spelled differently.
   */
  @NonNull
  public final ImageFilterView toolbarImage;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewStatusLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull ImageFilterView toolbarImage, @NonNull ConstraintLayout topPanel,
      @NonNull ProgressBar webProgress, @NonNull SwipeRefreshLayout webRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.topPanel = topPanel;
    this.webProgress = webProgress;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header1 is an InsetsHeaderLayout that must be present, and the binding holds no field for
      // it. A layout without it fails before any other lookup runs.
      id = R.id.header1;
      InsetsHeaderLayout header1 = (InsetsHeaderLayout) ViewBindings.findChildViewById(id, rootView);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.status_layout;
      NewStatusLayout statusLayout = (NewStatusLayout) ViewBindings.findChildViewById(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarimage;
      ImageFilterView toolbarimage = (ImageFilterView) ViewBindings.findChildViewById(id, rootView);
      if (toolbarimage == null) {
        break missingId;
      }

      // This id is the camel-case topPanel, unlike the snake-case ids around it, so the layout
      // must declare it with exactly that name.
      id = R.id.topPanel;
      ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_refresh_layout;
      SwipeRefreshLayout webRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (webRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // Reached only once all eight lookups returned a view. The root cast needs a
      // ConstraintLayout.
      return new WebPageBinding((ConstraintLayout) rootView, statusLayout, toolbar, toolbarimage,
          topPanel, webProgress, webRefreshLayout, webView);
    }
    // id keeps the value of whichever lookup failed, so the message names that view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
