/*
 * Click handler for the three flip-animation choices in SettingDialog. Each type checks its own
 * CheckedTextView and clears the other two, so exactly one stays checked. It then stores the
 * matching FlipAnimation in dialog.selected and passes that constant's ordinal to the dialog's
 * listener. Analytics tracking runs after every branch.
 */
package app.view;

import android.view.View;

import app.binding.FlipAnimationBinding;
import app.ui.setting.FlipAnimationSelectListener;

import com.evbetor.app.common.config.FlipAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FlipAnimationClickListener implements View.OnClickListener {
    public final SettingDialog dialog;
    public final int type;

    public FlipAnimationClickListener(SettingDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The cast holds because SettingDialog wires these listeners only in its
                // flip-animation mode, whose binding is a FlipAnimationBinding.
                FlipAnimationBinding bind = (FlipAnimationBinding) dialog.binding;
                bind.overlay.setChecked(true);
                bind.translation.setChecked(false);
                bind.translationVertical.setChecked(false);
                // selected is updated even when no listener is set, so a later read of the dialog
                // still sees the new choice.
                dialog.selected = FlipAnimation.OVERLAY;
                FlipAnimationSelectListener listener = (FlipAnimationSelectListener) this.dialog.listener;
                // Dismissal sits inside this check, so with a null listener the dialog stays open
                // showing the new check state.
                if (listener != null) {
                    // The which argument is the enum ordinal, not the click type. Reordering the
                    // FlipAnimation constants therefore changes the number sent.
                    listener.onClick(dialog, FlipAnimation.OVERLAY.ordinal());
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                FlipAnimationBinding bind = (FlipAnimationBinding) dialog.binding;
                bind.overlay.setChecked(false);
                bind.translation.setChecked(true);
                bind.translationVertical.setChecked(false);
                dialog.selected = FlipAnimation.TRANSLATION;
                FlipAnimationSelectListener listener = (FlipAnimationSelectListener) this.dialog.listener;
                if (listener != null) {
                    listener.onClick(dialog, FlipAnimation.TRANSLATION.ordinal());
                    dialog.dismiss();
                }
                break;
            }
            // Type 2 and any other value select the vertical translation.
            default: {
                FlipAnimationBinding bind = (FlipAnimationBinding) dialog.binding;
                bind.overlay.setChecked(false);
                bind.translation.setChecked(false);
                bind.translationVertical.setChecked(true);
                dialog.selected = FlipAnimation.TRANSLATION_VERTICAL;
                FlipAnimationSelectListener listener = (FlipAnimationSelectListener) this.dialog.listener;
                if (listener != null) {
                    listener.onClick(dialog, FlipAnimation.TRANSLATION_VERTICAL.ordinal());
                    dialog.dismiss();
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
