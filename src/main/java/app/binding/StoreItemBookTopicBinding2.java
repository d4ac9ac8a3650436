/*
 * Binds a book topic tile: a cover image, a second image and a name label, all under a
 * ConstraintLayout root. bind requires all three ids. It throws a NullPointerException carrying
 * the resource name of the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class StoreItemBookTopicBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView dimImage;

  @NonNull
  public final TextView nameText;

  public StoreItemBookTopicBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView dimImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.dimImage = dimImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookTopicBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_dim;
      AppCompatImageView dimImage = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StoreItemBookTopicBinding2((ConstraintLayout) rootView, coverImage, dimImage,
          nameText);
    }
    // id is the topic cover, dim or name id, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
