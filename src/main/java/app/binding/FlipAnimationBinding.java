/*
 * Binds the three checkable options of the flip-animation picker layout (overlay, horizontal
 * translation and vertical translation) under a LinearLayoutCompat root. bind requires all three
 * children and throws with the resource name of the first absent one; otherwise it casts the root
 * and builds the binding. Each view and the root also appear under a shorter alias that holds the
 * same reference.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class FlipAnimationBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final CheckedTextView flipAnimationOverlay;

  public final CheckedTextView flipAnimationTranslation;

  public final CheckedTextView flipAnimationTranslationVertical;

  /** The same views under the names the picker (app.view.SettingDialog) and its listener read. */
  public final LinearLayoutCompat root;

  public final CheckedTextView overlay;

  public final CheckedTextView translation;

  public final CheckedTextView translationVertical;

  public FlipAnimationBinding(LinearLayoutCompat rootView,
      CheckedTextView flipAnimationOverlay,
      CheckedTextView flipAnimationTranslation,
      CheckedTextView flipAnimationTranslationVertical) {
    this.rootView = rootView;
    this.flipAnimationOverlay = flipAnimationOverlay;
    this.flipAnimationTranslation = flipAnimationTranslation;
    this.flipAnimationTranslationVertical = flipAnimationTranslationVertical;
    this.root = rootView;
    this.overlay = flipAnimationOverlay;
    this.translation = flipAnimationTranslation;
    this.translationVertical = flipAnimationTranslationVertical;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipAnimationBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id the error reports: overlay first, then translation,
    // then translation_vertical.
    missingId: {
      id = R.id.flip_animation_overlay;
      CheckedTextView flipAnimationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationOverlay == null) {
        break missingId;
      }

      id = R.id.flip_animation_translation;
      CheckedTextView flipAnimationTranslation = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationTranslation == null) {
        break missingId;
      }

      id = R.id.flip_animation_translation_vertical;
      CheckedTextView flipAnimationTranslationVertical = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationTranslationVertical == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayoutCompat.
      return new FlipAnimationBinding((LinearLayoutCompat) rootView, flipAnimationOverlay,
          flipAnimationTranslation, flipAnimationTranslationVertical);
    }
    // id still holds the identifier of the failed lookup, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
