package app.ui.setting

import android.content.DialogInterface

/**
 * The listener the flip animation picker (app.view.SettingDialog) calls with the chosen
 * animation's ordinal; it shows and stores the choice through [FlipAnimationClickListener].
 */
class FlipAnimationSelectListener(activity: SettingActivity) :
        DialogInterface.OnClickListener by FlipAnimationClickListener(activity)
