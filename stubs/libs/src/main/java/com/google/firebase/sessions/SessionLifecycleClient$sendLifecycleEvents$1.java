/* Stand-in for Firebase Sessions' SessionLifecycleClient.sendLifecycleEvents coroutine
   (firebase-sessions, not served by Maven Central): sends the drained messages, in order, to the
   bound service; with no service bound they go back on the client's queue. */
package com.google.firebase.sessions;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionLifecycleClient$sendLifecycleEvents$1
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final i0_2 client;
    private final List<Message> messages;

    public SessionLifecycleClient$sendLifecycleEvents$1(i0_2 client, List<Message> messages,
                                                       Continuation<? super Unit> completion) {
        this.client = client;
        this.messages = messages;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        for (Message message : messages) {
            Messenger service = client.b;
            if (service == null) {
                client.c.offer(message);
                continue;
            }
            try {
                service.send(message);
            } catch (RemoteException e) {
                Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e);
                client.c.offer(message);
            }
        }
        return Unit.INSTANCE;
    }
}
