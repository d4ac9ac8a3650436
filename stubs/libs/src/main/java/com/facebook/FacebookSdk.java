/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookSdk (Facebook services are an outside
 * host): the application context it was set up with, the SDK's domain and its background executor.
 * Only what the app's code calls.
 */
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static volatile ExecutorService executor;
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /** Sets the SDK up with the application context of {@code context}. */
    public static void sdkInitialize(Context context) {
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
    }

    /** The application context; the SDK must have been set up with {@link #sdkInitialize} first. */
    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return context;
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
