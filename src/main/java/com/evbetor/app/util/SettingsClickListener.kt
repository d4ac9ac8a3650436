package com.evbetor.app.util

import android.content.DialogInterface

/** A dialog button that runs [action], e.g. opening the app's system settings. */
class SettingsClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
