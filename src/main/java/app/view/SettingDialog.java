/*
 * Bottom-aligned dialog with two modes, picked by which constructor runs. The SettingActivity
 * constructor builds a flip-animation chooser (mode 1), and the MainActivity constructor builds an
 * exit confirmation (mode 0). Each constructor inflates its own binding and stores its starting
 * value in selected, which onCreate casts back according to mode. onCreate then wires
 * ExitDialogClickListener or FlipAnimationClickListener to the views; those listeners update
 * selected and report to listener, which callers set from outside.
 */
package app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.R;
import app.binding.ExitDialogBinding;
import app.binding.FlipAnimationBinding;
import app.ui.MainActivity;
import app.ui.setting.SettingActivity;

import com.evbetor.app.common.config.FlipAnimation;

public final class SettingDialog extends Dialog {

    /**
     * Holds an ExitDialogBinding in mode 0 and a FlipAnimationBinding in mode 1; code casts it by
     * mode.
     */
    public final ViewBinding binding;
    public final int mode;
    /**
     * Assigned by callers. The exit listeners call it without a null check, while the flip
     * listeners call it only when it is non-null.
     */
    public DialogInterface.OnClickListener listener;
    /**
     * Holds a Boolean in exit mode and a FlipAnimation in flip mode.
     */
    public Object selected;

    public SettingDialog(SettingActivity activity, FlipAnimation flipAnimation) {
        super(activity, R.style.BottomDialog);
        mode = 1;
        this.selected = flipAnimation;
        LayoutInflater inflater = getLayoutInflater();
        binding = FlipAnimationBinding.bind(inflater.inflate(R.layout.dialog_flip_animation, null, false));
    }

    /**
     * showBenefits must not be null, because onCreate unboxes it.
     */
    public SettingDialog(MainActivity activity, Boolean showBenefits) {
        super(activity, R.style.Theme_AppCompat_Dialog_Loading);
        mode = 0;
        this.selected = showBenefits;
        LayoutInflater inflater = getLayoutInflater();
        binding = ExitDialogBinding.bind(inflater.inflate(R.layout.dialog_exit, null, false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0: {
                super.onCreate(savedInstanceState);
                ExitDialogBinding bind = (ExitDialogBinding) binding;

                setContentView(bind.root);

                // The window is full width, as tall as its content and anchored to the bottom of
                // the screen.
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getWindow().setGravity(Gravity.BOTTOM);

                boolean showBenefits = (boolean) selected;
                TextView exitDisplay = bind.exitDisplay;
                View textHintGroup = bind.textHintGroup;
                View titleHintGroup = bind.titleHintGroup;
                View titleHint = bind.titleHint;
                // With benefits, the title hint group and text hint group show in place of the
                // plain title hint, and the benefits confirmation text is used.
                if (showBenefits) {
                    titleHintGroup.setVisibility(View.VISIBLE);
                    titleHint.setVisibility(View.GONE);

                    textHintGroup.setVisibility(View.VISIBLE);
                    exitDisplay.setText(getContext().getString(R.string.exit_benefits_confirm));
                } else {
                    titleHintGroup.setVisibility(View.GONE);
                    titleHint.setVisibility(View.VISIBLE);

                    textHintGroup.setVisibility(View.GONE);
                    exitDisplay.setText(getContext().getText(R.string.exit_confirm));
                }

                // exit_ok reports 1, exit_cancel reports 0, and the text hint group reports 2 to
                // the listener.
                findViewById(R.id.exit_ok).setOnClickListener(new ExitDialogClickListener(this, 0));
                findViewById(R.id.exit_cancel).setOnClickListener(new ExitDialogClickListener(this, 1));
                findViewById(R.id.exit_text_hint_group).setOnClickListener(new ExitDialogClickListener(this, 2));
                break;
            }
            default: {
                super.onCreate(savedInstanceState);
                FlipAnimationBinding bind = (FlipAnimationBinding) binding;

                setContentView(bind.root);

                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getWindow().setGravity(Gravity.BOTTOM);
                // Only the flip chooser closes on a touch outside.
                setCanceledOnTouchOutside(true);

                FlipAnimation flipAnimation = (FlipAnimation) selected;
                CheckedTextView overlay = bind.overlay;
                CheckedTextView translation = bind.translation;
                CheckedTextView translationVertical = bind.translationVertical;
                // If selected matches none of the three constants, nothing starts checked.
                if (flipAnimation == FlipAnimation.OVERLAY) {
                    overlay.setChecked(true);
                } else if (flipAnimation == FlipAnimation.TRANSLATION) {
                    translation.setChecked(true);
                } else if (flipAnimation == FlipAnimation.TRANSLATION_VERTICAL) {
                    translationVertical.setChecked(true);
                }
                // Types 0, 1 and 2 select overlay, translation and vertical translation.
                overlay.setOnClickListener(new FlipAnimationClickListener(this, 0));
                translation.setOnClickListener(new FlipAnimationClickListener(this, 1));
                translationVertical.setOnClickListener(new FlipAnimationClickListener(this, 2));
            }
        }
    }
}
