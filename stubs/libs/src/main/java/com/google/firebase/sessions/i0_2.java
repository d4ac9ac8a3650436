/* Stand-in for Firebase Sessions' SessionLifecycleClient (firebase-sessions, not served by Maven
   Central): the client that sends lifecycle events to the sessions service. [a] is the context
   its coroutines run in, [b] the service's Messenger once bound, [c] the messages queued until
   then. */
package com.google.firebase.sessions;

import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

public final class i0_2 {
    public final CoroutineContext a;
    public Messenger b;
    public final LinkedBlockingDeque<Message> c = new LinkedBlockingDeque<>(20);

    public i0_2(CoroutineContext backgroundDispatcher) {
        this.a = backgroundDispatcher;
    }
}
