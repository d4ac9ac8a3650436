package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The local side of {@link RemoteObject}, and the way to reach a remote one from its binder. */
public abstract class RemoteObjectStub extends Binder implements RemoteObject {
    public static final String DESCRIPTOR = "binder.RemoteObject";

    public RemoteObjectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The object behind [obj]: the local object when it lives in this process, otherwise a proxy
     * that talks to it through the binder; null for a null binder.
     */
    public static RemoteObject asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return new Proxy(obj);
    }

    /** A remote object in another process. */
    private static final class Proxy implements RemoteObject {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
