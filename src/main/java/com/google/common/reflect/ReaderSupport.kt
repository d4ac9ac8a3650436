package com.google.common.reflect

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import kotlinx.coroutines.channels.SendChannel

/** The buffer of a Glide buffered stream (its private `buf`). */
internal val RecyclableBufferedInputStream.a: ByteArray
    get() = RecyclableBufferedInputStream::class.java.getDeclaredField("buf")
        .apply { isAccessible = true }.get(this) as ByteArray

/** How far a Glide buffered stream may be read and still reset (its private `marklimit`). */
internal var RecyclableBufferedInputStream.c: Int
    get() = RecyclableBufferedInputStream::class.java.getDeclaredField("marklimit")
        .apply { isAccessible = true }.getInt(this)
    set(value) {
        RecyclableBufferedInputStream::class.java.getDeclaredField("marklimit")
            .apply { isAccessible = true }.setInt(this, value)
    }

/** Closes the channel, with [cause] as the failure (null for a normal close). */
internal fun SendChannel<Any?>.j(cause: Throwable?): Boolean = close(cause)

/** The content URIs whose changes start the work (Constraints.contentUriTriggers). */
internal val androidx.work.Constraints.h: Set<androidx.work.Constraints.ContentUriTrigger>
    get() = contentUriTriggers

/** Whether the work needs the device charging. */
internal val androidx.work.Constraints.b: Boolean
    get() = requiresCharging()

/** Whether the work needs the device idle. */
internal val androidx.work.Constraints.c: Boolean
    get() = requiresDeviceIdle()

/** Whether the work needs the battery not low. */
internal val androidx.work.Constraints.d: Boolean
    get() = requiresBatteryNotLow()
