package com.google.android.gms.internal.ads

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Play services' base AIDL proxy: [b] is the remote binder and [c] the interface descriptor
 * written at the head of every call.
 */
open class d8_2(@JvmField val b: IBinder, @JvmField val c: String) : IInterface {
    override fun asBinder(): IBinder = b

    /** A new parcel with the interface token already written. */
    fun W(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(c)
        return data
    }

    /** Sends [data] as call [code], rethrows a remote exception, and recycles both parcels. */
    fun a0(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            b.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
