/*
 * Applies the flip animation picked in a dialog: it shows the animation's description on the
 * settings row, saves it to ReaderPrefs and reports the click to analytics.
 */
package app.ui.setting;

import android.content.DialogInterface;

import com.evbetor.app.common.config.FlipAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import prefs.ReaderPrefs;

public final class FlipAnimationClickListener implements DialogInterface.OnClickListener {

	public final SettingActivity activity;

	public FlipAnimationClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes values() directly, so the dialog items must follow declaration order; an
		// index outside that range throws.
		FlipAnimation flipAnimation = FlipAnimation.values()[which];
		activity.binding.flipAnimationValue.setText(flipAnimation.getDesc());
		ReaderPrefs.setFlipAnimation(flipAnimation);
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
