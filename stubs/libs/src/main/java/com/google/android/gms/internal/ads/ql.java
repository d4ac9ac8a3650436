/*
 * Stand-in for a Google Mobile Ads SDK remote ad listener (shrunk ql; ads are a host that can't
 * run here): told a failed load by its error code.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ql {
    void j(int errorCode) throws RemoteException;
}
