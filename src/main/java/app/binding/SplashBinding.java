/*
 * Binds a splash layout with an ad viewport, a normal viewport, a chronometer text, a subject
 * image and a bottom logo area. bind looks up six ids in order and throws on the first null
 * result, naming that id by resource name. The logo image must be present but is not kept.
 * logoBottom and splashLogoBottom are set from one argument, so they always point at the same
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class SplashBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adViewport;

  /**
   * Declared as TextView, so any TextView subclass at this id binds; a view that is not a TextView
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView chronometer;

  @NonNull
  public final RelativeLayout logoBottom;

  /** The bottom logo (R.id.splash_logo_bottom) under the name its id gives it. */
  @NonNull
  public final RelativeLayout splashLogoBottom;

  @NonNull
  public final FrameLayout normalViewport;

  @NonNull
  public final ImageView subjectImage;

  /**
   * Takes six views and fills seven fields, because logoBottom fills both logoBottom and
   * splashLogoBottom.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adViewport,
      @NonNull TextView chronometer, @NonNull RelativeLayout logoBottom,
      @NonNull FrameLayout normalViewport, @NonNull ImageView subjectImage) {
    this.rootView = rootView;
    this.adViewport = adViewport;
    this.chronometer = chronometer;
    this.logoBottom = logoBottom;
    this.splashLogoBottom = logoBottom;
    this.normalViewport = normalViewport;
    this.subjectImage = subjectImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout adViewport = (ConstraintLayout) ViewFinder.findChild(R.id.splash_ad_viewport, rootView);
      if (adViewport == null) {
        id = R.id.splash_ad_viewport;
        break missingId;
      }
      TextView chronometer = (TextView) ViewFinder.findChild(R.id.splash_chronometer, rootView);
      if (chronometer == null) {
        id = R.id.splash_chronometer;
        break missingId;
      }
      RelativeLayout logoBottom = (RelativeLayout) ViewFinder.findChild(R.id.splash_logo_bottom, rootView);
      if (logoBottom == null) {
        id = R.id.splash_logo_bottom;
        break missingId;
      }
      // Required for bind to succeed, yet no field holds it. If this id is absent from the layout,
      // every bind call throws naming it.
      ImageView splashLogoImage = (ImageView) ViewFinder.findChild(R.id.splash_logo_image, rootView);
      if (splashLogoImage == null) {
        id = R.id.splash_logo_image;
        break missingId;
      }
      FrameLayout normalViewport = (FrameLayout) ViewFinder.findChild(R.id.splash_normal_viewport, rootView);
      if (normalViewport == null) {
        id = R.id.splash_normal_viewport;
        break missingId;
      }
      ImageView subjectImage = (ImageView) ViewFinder.findChild(R.id.splash_subject_image, rootView);
      if (subjectImage == null) {
        id = R.id.splash_subject_image;
        break missingId;
      }

      // Arguments follow constructor order: adViewport, chronometer, logoBottom, normalViewport,
      // subjectImage. The root cast fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, adViewport, chronometer, logoBottom,
          normalViewport, subjectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
