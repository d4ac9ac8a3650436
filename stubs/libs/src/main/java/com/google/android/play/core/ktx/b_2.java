/* Stand-in for Play Core KTX's install-state listener under its shrunk name (app-update-ktx, not
   served): the listener that the update flow registers while an update downloads. */
package com.google.android.play.core.ktx;

public class b_2 {
}
