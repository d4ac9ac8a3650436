/*
 * Binds a channel item whose root is itself a CardView. bind looks up the container, icon,
 * selection mark, extra-discount text and name text by id. It fails with a NullPointerException
 * naming the first id it cannot find. The channelCard field is not looked up: bind reuses the root
 * for it, so rootView and channelCard end up as the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Same object as rootView when built by bind, so a change made through one shows on the other.
   */
  @NonNull
  public final CardView channelCard;

  @NonNull
  public final AppCompatImageView ivChannelIcon;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvChannelExtraDiscount;

  @NonNull
  public final AppCompatTextView tvChannelName;

  /**
   * Takes rootView and channelCard separately and does not check that they match, though bind
   * passes the root for both.
   */
  public ChannelItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clContainer,
      @NonNull CardView channelCard, @NonNull AppCompatImageView ivChannelIcon,
      @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatTextView tvChannelExtraDiscount, @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.channelCard = channelCard;
    this.ivChannelIcon = ivChannelIcon;
    this.ivSelected = ivSelected;
    this.tvChannelExtraDiscount = tvChannelExtraDiscount;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (clContainer == null) {
        break missingId;
      }

      // The root view doubles as the channel card.
      CardView channelCard = (CardView) rootView;

      // The root is cast to CardView just before this lookup. So once cl_container is found, a
      // root of another type throws ClassCastException here, before the icon, selection mark and
      // texts are checked.
      id = R.id.iv_channel_icon;
      AppCompatImageView ivChannelIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      AppCompatTextView tvChannelExtraDiscount =
          (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (tvChannelExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName =
          (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (tvChannelName == null) {
        break missingId;
      }

      // The already-cast root goes in twice, as rootView and as the card field, so no second cast
      // is needed.
      return new ChannelItemBinding(channelCard, clContainer, channelCard, ivChannelIcon,
          ivSelected, tvChannelExtraDiscount, tvChannelName);
    }
    // id holds whichever of the five child ids failed; the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
