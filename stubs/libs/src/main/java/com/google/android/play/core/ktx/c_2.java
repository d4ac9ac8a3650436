/* Stand-in for Play Core KTX's AppUpdateResult under its shrunk name (app-update-ktx, not
   served): no update (c), an update downloaded and ready to install (with its manager), or an
   update in progress. */
package com.google.android.play.core.ktx;

import com.google.android.play.core.appupdate.b_2;

public class c_2 {
    /** No update available. */
    public static final c_2 c = new c_2(null, false);

    /** The manager that completes a downloaded update; null for the other results. */
    public final b_2 manager;
    public final boolean downloaded;

    private c_2(b_2 manager, boolean downloaded) {
        this.manager = manager;
        this.downloaded = downloaded;
    }

    /** An update downloaded and ready to install through the manager. */
    public c_2(b_2 manager) {
        this(manager, true);
    }

    /** An update in progress. */
    public c_2() {
        this(null, false);
    }
}
