/* Stand-in for play-services-auth-base's internal byte string (com.google.android.gms.internal.auth.zzef,
 * a shrunk protobuf ByteString); only the members the app calls: zzd() the size, zza(i) the byte at i. */
package com.google.android.gms.internal.auth;

public class zzef {
    private final byte[] bytes;

    public zzef(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The byte at [index]. */
    public byte zza(int index) {
        return bytes[index];
    }

    /** The number of bytes. */
    public int zzd() {
        return bytes.length;
    }
}
