package com.google.firebase.sessions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;

/**
 * Connects an i0_2 client to a bound service. On connect it stores a Messenger for the binder in
 * the client's field b, moves every queued message from the client's field c into a fresh list,
 * and passes that list to SessionLifecycleClient$sendLifecycleEvents$1 through
 * kotlinx.coroutines.b0_2.o, using a scope built from the client's field a. On disconnect it sets
 * the Messenger back to null.
 */
public final class h0 implements ServiceConnection {
    public final i0_2 a;

    public h0(i0_2 client) {
        this.a = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        i0_2 client = this.a;
        client.c.size();
        client.b = new Messenger(binder);
        ArrayList<Message> pending = new ArrayList<>();
        // After drainTo, the queued messages live only in pending, which is handed on for sending
        // below.
        client.c.drainTo(pending);
        kotlinx.coroutines.b0_2.o(kotlinx.coroutines.b0_2.a(client.a), null, null,
                new SessionLifecycleClient$sendLifecycleEvents$1(client, pending, null), 3);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        i0_2 client = this.a;
        client.b = null;
        client.getClass();
    }
}
