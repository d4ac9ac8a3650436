/*
 * Shows a rationale dialog for the permission request described by the launching intent's extras
 * and, when its settings button is pressed, runs a path chosen by a request-type extra: a runtime
 * permission request, a notification permission or notification settings, a battery-optimization
 * exemption, or this app's details page in system settings. Request types 1 to 5 all go through
 * showPermissionDialog, which finishes at once when there is no rationale. The launchers are
 * fields, so they are registered while the activity is constructed. currentDialog is shared state
 * that lets a later dialog replace an earlier one.
 */
package com.evbetor.app.util.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.activity.g0_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.l_2
import androidx.fragment.app.z0_2
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.o_2

import com.evbetor.app.util.SettingsClickListener

import kotlinx.coroutines.launch

import app.helpers.DataMappers

import res.R

class PermissionActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_RESULT_CODE = 0

        /**
         * Builds an intent for this app's details page from its package name. This is a companion
         * function, so it takes the activity explicitly to reach the private settingsLauncher. Any
         * exception finishes the activity so the screen does not stay open with nothing to show.
         */
        private fun openAppSettings(activity: PermissionActivity) {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.settingsLauncher.a(intent)
            } catch (e: Exception) {
                activity.finish()
            }
        }
    }

    /**
     * Holds the dialog shown last so that the next showPermissionDialog call can dismiss it. It is
     * null until the first dialog is shown.
     */
    private var currentDialog: AlertDialog? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val settingsLauncher = registerForActivityResult(
        z0_2(3),
        o_2(this, 13)
    )

    /**
     * Type 5 passes an Intent to this launcher, type 4 passes a permission string to
     * notificationLauncher, and type 1 passes the whole permissions array to permissionsLauncher.
     */
    private val batteryLauncher = DataMappers.registerPermissionLauncher(
        this,
        z0_2(3)
    )

    private val notificationLauncher = DataMappers.registerPermissionLauncher(
        this,
        z0_2(2)
    )

    private val permissionsLauncher = DataMappers.registerPermissionLauncher(
        this,
        z0_2(1)
    )


    private fun showPermissionDialog(
        permissions: Array<String>,
        rationale: String?,
        settingsClick: () -> Unit
    ) {
        // The old dialog is dismissed before the rationale check, so it does not linger even when
        // the activity is about to finish.
        currentDialog?.dismiss()

        // A null or empty rationale leaves nothing to explain, so no dialog is built and the
        // request ends.
        if (rationale.isNullOrEmpty()) {
            finish()
            return
        }

        val builder = l_2(this)
        val params = builder.a
        params.d = params.a.getText(R.string.dialog_title)
        params.f = rationale
        builder.c(R.string.dialog_setting, SettingsClickListener(settingsClick))
        params.i = params.a.getText(R.string.dialog_cancel)
        // The cancel handler and the dismiss handler both receive the permissions array.
        params.j = RetryClickListener(this, permissions)
        params.l = DismissListener(this, permissions)
        val dialog = builder.a()

        dialog.show()
        currentDialog = dialog
    }

    /**
     * Passing zero for both animations closes this screen without a transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }


    /**
     * Activities started from here also open without a transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rationale = intent.getStringExtra("KEY_RATIONALE")
        @Suppress("UNUSED_VARIABLE")
        val permissionsCode = intent.getIntExtra("KEY_INPUT_PERMISSIONS_CODE", 1000)
        // Callers must supply this extra, because the !! throws when it is missing.
        val permissions = intent.getStringArrayExtra("KEY_INPUT_PERMISSIONS")!!
        // A missing request type defaults to 1, the runtime permission path.
        val requestType = intent.getIntExtra("KEY_INPUT_REQUEST_TYPE", 1)

        when (requestType) {
            1 -> {
                showPermissionDialog(permissions, rationale) {
                    lifecycleScope.launch {
                        try {
                            val result = permissionsLauncher.i(permissions) as Map<*, *>
                            // Every value must be true. For example, a result of {CAMERA=true,
                            // RECORD_AUDIO=false} opens settings instead of finishing. An empty
                            // map passes, so the activity finishes.
                            if (result.values.all { it == true }) {
                                finish()
                            } else {
                                openAppSettings(this@PermissionActivity)
                            }
                        } catch (e: Exception) {
                            // Also covers a ClassCastException when the result is not a Map.
                            finish()
                        }
                    }
                }
            }

            // Types 2 and 3 behave the same way and go straight to the app details settings page.
            2 -> {
                showPermissionDialog(permissions, rationale) {
                    openAppSettings(this)
                }
            }

            3 -> {
                showPermissionDialog(permissions, rationale) {
                    openAppSettings(this)
                }
            }

            4 -> {
                showPermissionDialog(permissions, rationale) {
                    lifecycleScope.launch {
                        try {
                            // From Android 13 notifications need a runtime grant. Only a result
                            // equal to true ends the request here, and any other result falls
                            // through to the settings pages.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                val granted = notificationLauncher.i(Manifest.permission.POST_NOTIFICATIONS) == true
                                if (granted) {
                                    finish()
                                    return@launch
                                }
                            }

                            // The per-app notification settings action exists from API 26. Older
                            // versions fall back to the app details page.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                    putExtra("app_uid", applicationInfo.uid)
                                }

                                settingsLauncher.a(intent)
                            } else {
                                openAppSettings(this@PermissionActivity)
                            }
                        } catch (e: Exception) {
                            finish()
                        }
                    }
                }
            }

            5 -> {
                showPermissionDialog(permissions, rationale) {
                    lifecycleScope.launch {
                        try {
                            @SuppressLint("BatteryLife")
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                                data = Uri.parse("package:$packageName")
                            }

                            val resolvedActivities = packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            // Looks for the settings app's own activity among those that can
                            // handle the exemption intent. The result is -1 when it is absent.
                            val index = resolvedActivities.indexOfFirst {
                                it.activityInfo.name == "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations"
                            }

                            // Show the settings app's own dialog first when another activity would handle the intent
                            if (index > -1) {
                                // A null result makes the className access throw, and the catch
                                // below then finishes the activity.
                                val componentName = intent.resolveActivity(packageManager)
                                if (componentName.className != "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations") {
                                    intent.setClassName("com.android.settings", "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations")
                                    batteryLauncher.i(intent)
                                }
                            }

                            // The component is cleared on every path, so settingsLauncher receives
                            // the plain action intent and the system picks the handler.
                            intent.component = null
                            settingsLauncher.a(intent)
                        } catch (e: Exception) {
                            finish()
                        }
                    }
                }
            }

            else -> {}
        }

        // Back presses are consumed while this screen is shown
        onBackPressedDispatcher.a(
            this,
            g0_2(true) { }
        )
    }

    /**
     * Any permission result closes the screen, whatever grantResults holds.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }
}
