package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evbetor.app.widget.CountDownChronometer

/**
 * The app's main-thread handler for a view, told apart by [tag].
 *
 * 4 (CountDownChronometer): message 2 is the second tick. While the chronometer runs, the tick
 * updates its text, lets it stop once the countdown has ended, and posts the next tick a second
 * later.
 */
class IndexedHandler(@JvmField val owner: Any, @JvmField val tag: Int) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (tag == 4 && msg.what == 2) {
            val chronometer = owner as CountDownChronometer
            if (chronometer.running) {
                chronometer.onTick(System.currentTimeMillis())
                chronometer.updateRunning()
                if (chronometer.running) {
                    sendMessageDelayed(Message.obtain(this, 2), 1000)
                }
            }
        }
    }
}
