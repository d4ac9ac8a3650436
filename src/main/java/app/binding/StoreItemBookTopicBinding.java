/*
 * Binds a store topic card: a cover image and a topic name text on a ConstraintLayout root. bind
 * looks up the cover, then the name, and builds the binding only if both are non-null. Otherwise
 * it throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class StoreItemBookTopicBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView topicName;

  public StoreItemBookTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views were absent, only the cover id is reported, since this check runs first.
      AppCompatImageView coverImage = (AppCompatImageView) ViewFinder.findChild(R.id.store_item_book_topic_cover, rootView);
      if (coverImage == null) {
        id = R.id.store_item_book_topic_cover;
        break missingId;
      }
      TextView topicName = (TextView) ViewFinder.findChild(R.id.store_item_book_topic_name, rootView);
      if (topicName == null) {
        id = R.id.store_item_book_topic_name;
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StoreItemBookTopicBinding((ConstraintLayout) rootView, coverImage, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
