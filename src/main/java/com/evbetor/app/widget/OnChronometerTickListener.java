/*
 * Has no methods; CountDownChronometer casts its listener to a concrete class.
 */
package com.evbetor.app.widget;

public interface OnChronometerTickListener {
}
