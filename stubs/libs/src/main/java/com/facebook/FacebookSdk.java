/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookSdk (Facebook services are an outside
 * host): the SDK's domain and its background executor. Only what the app's code calls.
 */
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static volatile ExecutorService executor;

    private FacebookSdk() {
    }

    /** The domain the SDK talks to. */
    public static String getFacebookDomain() {
        return "facebook.com";
    }

    /** The SDK's background executor, made on first use. */
    public static Executor getExecutor() {
        ExecutorService e = executor;
        if (e == null) {
            synchronized (FacebookSdk.class) {
                e = executor;
                if (e == null) {
                    e = Executors.newCachedThreadPool();
                    executor = e;
                }
            }
        }
        return e;
    }
}
