package b5

import com.google.android.gms.measurement.internal.x_2
import com.google.android.gms.measurement.internal.y_2
import g5.ConfigSource
import h5.ExtraHolder
import h5.ResultHolder

/** The parts a service is built from, gathered in one object. */
class ServiceBundle(
    @JvmField val animation: y_2,
    @JvmField val dialogs: x_2,
    @JvmField val config: ConfigSource,
    @JvmField val result: ResultHolder,
    @JvmField val extra: ExtraHolder,
)
