package belvera

import com.facebook.f0_2
import com.facebook.internal.instrument.InstrumentData
import crashreport.CrashReporter
import instrument.ViewBindings
import java.util.Collections
import java.util.WeakHashMap

/**
 * Global crash guard switch.
 * When enabled, remembers every object whose code has thrown and,
 * if the SDK allows it, reports the throwable.
 */
object BelveRa {

    var enabled: Boolean = false

    /**
     * Objects whose code has thrown.
     * Held weakly so they can still be collected.
     */
    val ignoredObjects =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun swallow(owner: Any, throwable: Throwable?) {
        // While disabled, owners are neither recorded nor reported.
        if (!enabled) return

        // Recorded before the report check, so the owner stays ignored even when nothing is
        // reported.
        ignoredObjects.add(owner)

        if (f0_2.c()) {
            CrashReporter.report(throwable)
            ViewBindings.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    fun isIgnored(owner: Any): Boolean {
        return ignoredObjects.contains(owner)
    }
}
