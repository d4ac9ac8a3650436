package binder;

import android.os.IInterface;

/** A remote object reached through a binder, as a Binder interface (AIDL-style). */
public interface RemoteObject extends IInterface {
}
