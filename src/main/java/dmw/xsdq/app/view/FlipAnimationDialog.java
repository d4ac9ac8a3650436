/*
 * Bottom sheet for picking a page flip animation. It checks the option that matches the
 * FlipAnimation passed in and routes each option's clicks to a handler that holds this dialog.
 * Views are bound in onCreate after setContentView, and touching outside the sheet cancels it. The
 * overlay and translation options use plain click listeners, while the vertical option goes
 * through a subscription that receives FlipVerticalConsumer and three b_2 members.
 */
package dmw.xsdq.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.common.config.FlipAnimation;

import dmw.xsdq.app.R;

import handler.app.click.view.FlipOverlayClickListener;
import handler.app.click.view.FlipVerticalConsumer;
import handler.app.click.view.FlipTranslationClickListener;

import io.reactivex.internal.functions.b_2;

import n2.a.z.b.a;

public class FlipAnimationDialog extends Dialog {

  public FlipAnimation mAnimation;
  public DialogInterface.OnClickListener mOnClickListener;

  @BindView public CheckedTextView mOverlay;
  @BindView public CheckedTextView mTranslation;
  @BindView public CheckedTextView mTranslationVertical;

  public FlipAnimationDialog(Context context, FlipAnimation animation) {
    super(context, R.style.BottomDialog);
    mAnimation = animation;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_flip_animation);
    ButterKnife.bind(this, getWindow().getDecorView());
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);
    setCanceledOnTouchOutside(true);

    // Compared by identity, so null or any other value leaves all three options in their layout
    // state.
    if (mAnimation == FlipAnimation.OVERLAY) {
      mOverlay.setChecked(true);
    } else if (mAnimation == FlipAnimation.TRANSLATION) {
      mTranslation.setChecked(true);
    } else if (mAnimation == FlipAnimation.TRANSLATION_VERTICAL) {
      mTranslationVertical.setChecked(true);
    }


    // Only the vertical option is wired through the stream chain below; these two get direct
    // listeners.
    mOverlay.setOnClickListener(new FlipOverlayClickListener(this));
    mTranslation.setOnClickListener(new FlipTranslationClickListener(this));

    // Clicks on the vertical option are delivered on the main thread
    j2.h.a.e.e.m.r.a.n(mTranslationVertical).l(a.b()).p
        (new FlipVerticalConsumer(this), b_2.e, b_2
            .c, b_2.d);

  }

}
