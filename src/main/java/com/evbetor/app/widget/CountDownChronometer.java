/*
 * Text view that counts down to an absolute deadline in wall-clock milliseconds and shows the time
 * left as MM:SS. setTime stores the deadline and redraws at once. Ticking needs both started and a
 * visible window, and each change between those states posts or removes handler message 2. Once
 * the deadline passes, the text shows zero, started is cleared and a set listener's fragment is
 * dismissed.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.app.IndexedHandler;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.payment.PendingOrderFragment;
import app.ui.payment.PendingOrderTickListener;

import java.util.Formatter;
import java.util.Locale;

/**
 * Class that implements a very basic chronometer-like timer. This class
 * extends {@link AppCompatTextView} and by default formats the text to display
 * the timer in minutes and seconds.
 */
@RemoteViews.RemoteView
public class CountDownChronometer extends AppCompatTextView {

    public final IndexedHandler handler = new IndexedHandler(this,4);

    public boolean started;
    public boolean running;
    public OnChronometerTickListener tickListener;

    public long targetTime;
    public long seconds;

    public CountDownChronometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Returns the current timer string formatted.
     * @param timeMs the timer value in seconds
     * @return A formatted timer string in MM:SS format.
     */
    public static String formatTime(long timeMs) {
        StringBuilder stringBuilder = new StringBuilder(8);
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        long minutes;
        long seconds = timeMs; // it's time in seconds now.
        // Hours are subtracted but never printed: 3725 s leaves 125 s, which becomes 2 minutes and
        // 5 seconds and prints 02:05.
        if (seconds >= 3600) { // Hours
            long hours = seconds / 3600;
            seconds -= hours * 3600;
        }
        if (seconds >= 60) { // Minutes
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        else {
            minutes = 0;
        }

        String text = formatter.format("%1$02d:%2$02d", minutes, seconds).toString();
        formatter.close();
        return text;
    }

    public OnChronometerTickListener getOnChronometerTickListener() {
        return tickListener;
    }

    public long getTime() {
        return seconds;
    }

    public final void updateRunning() {
        boolean visible = windowVisible;
        // Work happens only when this differs from the stored running flag, so repeated calls with
        // unchanged inputs post and remove nothing.
        boolean running = visible && started;

        if (running != this.running) {
            if (running) {
                // Refreshes the text right away instead of waiting one second for the first
                // delayed message.
                onTick(System.currentTimeMillis());
                handler.sendMessageDelayed(Message.obtain(handler, 2), 1000);
            } else {
                handler.removeMessages(2);
            }
            this.running = running;
        }
    }

    public final synchronized void onTick(long now) {
        // 61999 ms left becomes 61 s by integer division and shows 01:01; exactly 0 ms still takes
        // the else branch.
        long time = targetTime - now;
        if(time < 0){
            // timeout
            seconds = 0;
            started = false;
            setText(formatTime(seconds));
            if(tickListener != null) {
                // Any non-null listener must be a PendingOrderTickListener whose fragment is a
                // PendingOrderFragment, or these casts throw.
                PendingOrderFragment fragment =
                        (PendingOrderFragment) ((PendingOrderTickListener) tickListener).fragment;
                fragment.dismiss();
            }
        }else{
            seconds = time/1000;
            setText(formatTime(seconds));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching counts as not visible, which removes pending message 2.
        windowVisible = false;
        updateRunning();
    }

    public boolean windowVisible;

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == VISIBLE;
        updateRunning();
    }

    public void setOnChronometerTickListener (OnChronometerTickListener listener) {
        tickListener = listener;
    }

    public void setStarted(boolean started) {
        this.started = started;
        updateRunning();
    }

    /** Starts the countdown; it ticks while the view's window is visible. */
    public void start() {
        setStarted(true);
    }

    public void setTime(long targetTime) {
        this.targetTime = targetTime;
        // The shown time updates immediately, even when the countdown has not been started.
        onTick(System.currentTimeMillis());
    }

}
