/* Stand-in for Play Core's AppUpdateManager under its shrunk name (app-update, not served). */
package com.google.android.play.core.appupdate;

public interface b_2 {
}
