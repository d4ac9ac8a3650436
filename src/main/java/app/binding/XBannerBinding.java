/*
 * Wraps a FrameLayout root holding a single XBanner found by id; bind throws a
 * NullPointerException naming that id when the banner is missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.androidx.XBanner;

import app.R;

import util.ViewFinder;

public final class XBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final XBanner xbanner;

  public XBannerBinding(@NonNull FrameLayout rootView, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XBannerBinding bind(@NonNull View rootView) {
    // Here, unlike the other bindings, id is assigned only on the failure branch. The compiler
    // accepts this because the break is the only way to reach the code after the block.
    int id;
    missingId: {
      XBanner xbanner = (XBanner) ViewFinder.findChildViewById(R.id.xbanner, rootView);
      if (xbanner == null) {
        id = R.id.xbanner;
        break missingId;
      }
      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new XBannerBinding((FrameLayout) rootView, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
