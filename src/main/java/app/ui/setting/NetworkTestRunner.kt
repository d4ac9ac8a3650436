/*
 * Runs three rounds of network checks on every host in activity.hosts. Each host is resolved by
 * DNS and each resolved address is pinged, with both steps timed. All progress goes into the
 * activity's shared logBuilder, and after each step the whole log so far is emitted as one string.
 * A disposed emitter makes the loop return at its next check, and a final note is added before
 * onComplete.
 */
package app.ui.setting

import app.view.LoadingDialog
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.net.InetAddress

class NetworkTestRunner(private val activity: Any) : ObservableOnSubscribe<String>, Consumer<Any> {

    override fun subscribe(emmiter: ObservableEmitter<String>) {
        val activity = activity as NetworkTesterActivity
        for (i in 1..3) {
            activity.logBuilder.append("\n" + "正在進行第" + i + "次測試" + "\n")
            for (originalHost in activity.hosts) {
                // Only the text before the first dot is shown, so "abc.def" shows as "abc"; the
                // full name is still resolved.
                val host = if (originalHost.indexOf(".") != -1) originalHost.substring(0, originalHost.indexOf(".")) else originalHost
                activity.logBuilder.append("正在解析：\n[ ? ]$host")
                if (emmiter.isDisposed) return
                emmiter.onNext(activity.logBuilder.toString())
                var startTime = 0L
                var endTime = 0L
                var addresses: Array<InetAddress>
                try {
                    startTime = System.currentTimeMillis()
                    addresses = InetAddress.getAllByName(originalHost)
                    endTime = System.currentTimeMillis()
                    if (addresses.isNotEmpty()) {
                        activity.logBuilder.run {
                            // indexOf finds the first "?" in the whole log, so this relies on
                            // every earlier marker having been replaced already.
                            setCharAt(indexOf("?"), '√')
                            append(", 耗時" + (endTime - startTime) + "ms" + "\n")
                        }
                    } else {
                        // An empty result goes straight to the next host without a mark or a ping.
                        continue
                    }
                } catch (ignore: Exception) {
                    activity.logBuilder.run {
                        setCharAt(indexOf("?"), '×')
                        append("\n")
                    }
                    continue
                }
                if (emmiter.isDisposed) return
                emmiter.onNext(activity.logBuilder.toString())
                activity.logBuilder.append("正在測試連通性:\n")
                if (emmiter.isDisposed) return
                emmiter.onNext(activity.logBuilder.toString())
                for (address in addresses) {
                    val pingHost = address.hostAddress
                    activity.logBuilder.append("[ ? ]$pingHost")
                    if (emmiter.isDisposed) return
                    emmiter.onNext(activity.logBuilder.toString())

                    startTime = System.currentTimeMillis()
                    // Waits at most 3000 ms, and an exception counts as unreachable, so a failed
                    // ping can take the full timeout.
                    val reachable = try { address.isReachable(3000) } catch (ignore: Exception) { false }
                    endTime = System.currentTimeMillis()
                    activity.logBuilder.run {
                        if (reachable) {
                            setCharAt(indexOf("?"), '√')
                            append(", 延時 ${endTime - startTime}ms\n")
                        } else {
                            setCharAt(indexOf("?"), '×')
                            append("\n")
                        }
                    }
                }
                if (emmiter.isDisposed) return
                emmiter.onNext(activity.logBuilder.toString())
            }
        }
        activity.logBuilder.append("\n" + "測試結束，請點擊「拷貝檢測結果」將測試報告反饋給我們。" + "\n")
        if (emmiter.isDisposed) return
        emmiter.onNext(activity.logBuilder.toString())
        emmiter.onComplete()
    }

    /**
     * Dismisses the object given to the constructor, which must be a LoadingDialog when this is
     * called.
     */
    override fun accept(it: Any) {
        (activity as LoadingDialog).dismiss()
    }
}
