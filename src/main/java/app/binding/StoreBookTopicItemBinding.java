/*
 * Binds a topic item layout under a ConstraintLayout to its cover image and name text. bind
 * throws, naming the id, if either child is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.RootBinding;
import app.R;
import viewlookup.ChildViews;

public final class StoreBookTopicItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView topicName;

  public StoreBookTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookTopicItemBinding bind(@NonNull View rootView) {
    // id records each lookup before it runs. A break out of the labelled block skips the return
    // and lands on the throw with the id that failed.
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      AppCompatImageView cover = ChildViews.findById(id, rootView);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView topicName = ChildViews.findById(id, rootView);
      if (topicName == null) {
        break missingId;
      }

      // The cast runs only after both lookups have succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new StoreBookTopicItemBinding((ConstraintLayout) rootView, cover, topicName);
    }
    // If the cover is missing, the message names store_item_book_topic_cover, and the name lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
