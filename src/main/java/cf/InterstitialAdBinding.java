/*
 * Binds the interstitial_ad layout: bind looks up each required child view by id in a fixed order
 * and stores the views in final fields through the constructor, while inflate builds the layout
 * and then calls bind. The first view it cannot find ends the lookup, and bind throws a
 * NullPointerException naming that view's resource, so a returned binding always has every view.
 */
package cf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.R;

/**
 * Binds interstitial_ad, the full-screen native ad page: the NativeAdView with its title,
 * body, icon, media and call-to-action views, and the back button, in a ConstraintLayout root.
 */
public final class InterstitialAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View btnBack;

  public InterstitialAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView adView,
      @NonNull TextView tvTitle, @NonNull TextView body, @NonNull AppCompatImageView ivIcon,
      @NonNull MediaView mediaView, @NonNull TextView btnConfirm, @NonNull View btnBack) {
    this.rootView = rootView;
    this.adView = adView;
    this.tvTitle = tvTitle;
    this.body = body;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.btnConfirm = btnConfirm;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.interstitial_ad without a parent and binds it. */
  @NonNull
  public static InterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.interstitial_ad, null, false));
  }

  @NonNull
  public static InterstitialAdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, and only the return inside it leaves
    // bind normally. Reaching the code after the block therefore always means some view was not
    // found.
    missingId: {
      id = R.id.ad_view;
      NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // Kept as a plain View, so whatever view type has this id in the layout fits.
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new InterstitialAdBinding((ConstraintLayout) rootView, adView, tvTitle, body, ivIcon,
          mediaView, btnConfirm, btnBack);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, for
    // example the one with id tv_title, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
