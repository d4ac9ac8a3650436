package com.evbetor.app.util.permission

import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import android.content.pm.PackageManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** ActivityResultLauncher.launch under the name the permission screen calls it by. */
internal fun <I> ActivityResultLauncher<I>.a(input: I) {
    launch(input)
}

/** OnBackPressedDispatcher.addCallback(owner, callback) under its shrunk name. */
internal fun OnBackPressedDispatcher.a(owner: LifecycleOwner, callback: OnBackPressedCallback) {
    addCallback(owner, callback)
}

/**
 * Starts a launcher of registerPermissionLauncher with [input] and waits for its result. Only
 * one launch may wait at a time: a later launch takes the result over.
 */
internal suspend fun <I, O> ((I, (O) -> Unit) -> Unit).i(input: I): O =
    suspendCancellableCoroutine { continuation ->
        this(input) { result -> if (continuation.isActive) continuation.resume(result) }
    }

/** The dialog's cancel button: the user declines, so the screen closes without asking. */
internal class RetryClickListener(
    private val activity: PermissionActivity,
    private val permissions: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}

/**
 * Told when the rationale dialog goes away: once every permission of [permissions] is granted
 * the screen has nothing left to do and closes; otherwise the request or settings page that the
 * dialog started goes on.
 */
internal class DismissListener(
    private val activity: PermissionActivity,
    private val permissions: Array<String>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val allGranted = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted && permissions.isNotEmpty()) activity.finish()
    }
}
