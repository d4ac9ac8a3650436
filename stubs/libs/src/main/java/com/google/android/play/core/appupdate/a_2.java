/* Stand-in for Play Core's AppUpdateInfo under its shrunk name (app-update, not served): whether
   an update is available (a: 0 unknown, 1 none, 2 available, 3 in progress) and the install
   status (b, 11 when downloaded). */
package com.google.android.play.core.appupdate;

public class a_2 {
    public final int a;
    public final int b;

    public a_2(int updateAvailability, int installStatus) {
        this.a = updateAvailability;
        this.b = installStatus;
    }
}
