/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.g;

import android.database.Cursor;

/**
 * The SDK's local database: a() is the instance, e() reads (b runs a query) and f() writes (a runs
 * a statement). The stand-in has no database: queries give null and statements do nothing.
 */
public final class f {
    private static final f INSTANCE = new f();
    private final Reader reader = new Reader();
    private final Writer writer = new Writer();

    private f() {
    }

    public static f a() {
        return INSTANCE;
    }

    public Reader e() {
        return reader;
    }

    public Writer f() {
        return writer;
    }

    /** Runs queries. */
    public static final class Reader {
        public Cursor b(String query) {
            return null;
        }
    }

    /** Runs statements. */
    public static final class Writer {
        public void a(String statement) {
        }
    }
}
