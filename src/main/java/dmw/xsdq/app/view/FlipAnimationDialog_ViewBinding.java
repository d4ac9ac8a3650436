/*
 * Assigns the three CheckedTextView options of FlipAnimationDialog from a source view, or from the
 * decor view when only the dialog is given. Each goes through c.b with its id and field
 * description, then through c.a with CheckedTextView.class. Calling unbind always throws
 * IllegalStateException.
 */
package dmw.xsdq.app.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class FlipAnimationDialog_ViewBinding implements Unbinder {
  public FlipAnimationDialog_ViewBinding(FlipAnimationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlipAnimationDialog_ViewBinding(FlipAnimationDialog target, View source) {
    target.mOverlay = c.a(c.b(source, R.id.flip_animation_overlay, "field 'mOverlay'"), R.id.flip_animation_overlay, "field 'mOverlay'", CheckedTextView.class);
    target.mTranslation = c.a(c.b(source, R.id.flip_animation_translation, "field 'mTranslation'"), R.id.flip_animation_translation, "field 'mTranslation'", CheckedTextView.class);
    // This option is the one whose clicks feed the stream set up in onCreate rather than a plain
    // click listener.
    target.mTranslationVertical = c.a(c.b(source, R.id.flip_animation_translation_vertical, "field 'mTranslationVertical'"), R.id.flip_animation_translation_vertical, "field 'mTranslationVertical'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
