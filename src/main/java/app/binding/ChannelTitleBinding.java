/*
 * Holds typed references to a title bar's close icon and title text under a ConstraintLayout root.
 * Callers get it through bind, which looks up each child by id and stops at the first one missing,
 * so every field is non-null once the binding exists.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import views.ViewFinder;

public final class ChannelTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView channelTitleClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ChannelTitleBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView channelTitleClose, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.channelTitleClose = channelTitleClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChannelTitleBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. After a break it still names the view that came back null,
    // so the error reports the first missing child.
    int id;
    missingId: {
      id = R.id.channel_title_close;
      AppCompatImageView channelTitleClose =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (channelTitleClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ChannelTitleBinding((ConstraintLayout) rootView, channelTitleClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
