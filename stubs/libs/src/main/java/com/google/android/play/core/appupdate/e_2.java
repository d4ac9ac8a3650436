/* Stand-in for Play Core's AppUpdateManager implementation under its shrunk name (app-update,
   not served): keeps the install-state listeners (b registers one). With no Play Store, no
   install state ever arrives. */
package com.google.android.play.core.appupdate;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements b_2 {
    private final List<Object> listeners = new ArrayList<>();

    public synchronized void b(Object listener) {
        listeners.add(listener);
    }
}
