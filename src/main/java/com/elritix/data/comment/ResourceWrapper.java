/*
 * Multi-purpose holder whose behaviour is fixed by the int kind set in its constructor, with three
 * untyped slots (value, tail, extra) read differently for each kind. Kind 5 keeps a singly linked
 * chain of labelled values that toString renders as "tag{label=value, ...}". Kind 4 keeps a file
 * descriptor, a list of parsers and a buffer; c() and j() open a fresh stream per parser and
 * return the first answer found. Other methods read their slots as a pool, a response forwarder or
 * a provider. No method besides toString checks kind, so each caller must only use the methods
 * that match how the instance was built; otherwise a slot cast throws ClassCastException.
 */
package com.elritix.data.comment;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import c2.RequestCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.i_2;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.bumptech.glide.load.resource.bitmap.y_2;
import com.google.android.gms.measurement.internal.l3_2;
import com.google.android.gms.measurement.internal.q0;

import d3.DetailCommentListViewModel;

import d5.ResponseListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import l0.CatalogViewModel;

import org.spongycastle.pqc.crypto.xmss.n_2;

import v3.MenuAreaClickListener;

public final class ResourceWrapper implements x_2, q0, ResponseListener, CatalogViewModel {

    /**
     * Fixed at construction; only toString switches on it.
     */
    public final int kind;
    /**
     * Slot contents by kind: 5 the tag String, 4 the buffer, 30 the network side, pool use the
     * object factory.
     */
    public Object value;
    /**
     * For kind 5 the last node of the chain, where addHolder appends; for kind 4 the i_2 built
     * around the descriptor.
     */
    public Object tail;
    /**
     * For kind 5 the head node, which holds no value of its own; for kind 4 the parser list.
     */
    public Object extra;

    public ResourceWrapper(int kind) {
        this.kind = kind;
    }

    // Only allowed below API level 29.
    public static void ensureApiBelow29() {
        // VERSION_CODES.Q is API 29, so any device on 29 or newer throws here;
        // UnsupportedClassVersionError is an Error, not an Exception, so catch (Exception) blocks
        // do not stop it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) value);
                builder.append('{');
                boolean firstField = true;

                // Start after the head node created in the constructor, so it is never printed.
                // Example: new ResourceWrapper("Tag") then addHolder(1, "a") and addHolder(null,
                // "b") gives "Tag{a=1, b=null}".
                com.google.common.reflect.x_2 entry = (com.google.common.reflect.x_2) ((com.google.common.reflect.x_2) extra).d;

                while (entry != null) {
                    Object value = entry.b;
                    builder.append(firstField ? "" : ", ");
                    firstField = false;

                    String name = (String) entry.c;

                    // A null label prints the value alone, so addHolder(3, null) shows up as
                    // "Tag{3}".
                    if (name != null) {

                        builder.append(name);
                        builder.append('=');
                    }

                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the array in an Object[] lets deepToString print primitive and
                        // nested arrays by content; the outer brackets are then cut off. Example:
                        // int[]{1, 2} gives "[[1, 2]]", and "[1, 2]" is appended.
                        final String s = Arrays.deepToString(new Object[]{value});
                        builder.append(s, 1, s.length() - 1);
                    } else {
                        builder.append(value);
                    }

                    entry = (com.google.common.reflect.x_2) entry.d;
                }

                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Head and tail start as the same empty node, so an instance with nothing added prints
     * "tag{}".
     */
    public ResourceWrapper(String tag) {
        kind = 5;
        extra = new com.google.common.reflect.x_2(5);
        tail = extra;
        value = tag;
    }

    /**
     * Appends in constant time at the tail; print order is call order, and repeated labels are all
     * kept.
     */
    public void addHolder(Object value, String label) {
        com.google.common.reflect.x_2 holder = new com.google.common.reflect.x_2(5);
        ((com.google.common.reflect.x_2) tail).d = holder;

        // The old tail must be linked to holder before tail is moved on, or the new node would
        // never be reachable from the head.
        tail = holder;
        holder.b = value;
        holder.c = label;
    }

    public ResourceWrapper() {
        // tail stays null for this kind.
        kind = 2;
        value = Collections.emptyList();
        extra = Collections.emptyList();
    }

    public ResourceWrapper(n_2 flacStreamMetadata) {
        kind = 11;
        extra = null;
        tail = null;
        value = flacStreamMetadata;
    }

    /**
     * The comment module's store (kind 30): value holds its network side, the core network facade
     * over client, which hands out the Retrofit the comment API is created on.
     */
    public ResourceWrapper(app.EvbetorApp context, com.elritix.common.network.ApiClient client) {
        kind = 30;
        value = new com.elritix.data.network.ApiClient(client);
        extra = null;
        tail = null;
    }

    /** Kind 30: the store's network side. */
    public Object getRemote() {
        return value;
    }

    /**
     * Sets all four slots directly, with no checks on which kind is given.
     */
    public ResourceWrapper(Object value, int kind, Object extra, Object tail) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.tail = tail;
    }

    /**
     * Same slots as the constructor above, with the arguments in a different order: tail first and
     * kind fourth.
     */
    public ResourceWrapper(Object tail, Object value, Object extra, int kind, boolean marker) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.tail = tail;
    }

    public ResourceWrapper(ParcelFileDescriptor descriptor, ArrayList parsers, com.bumptech.glide.load.engine.bitmap_recycle.g buffer) {
        // buffer and parsers are checked before either is stored; the descriptor is kept only
        // inside the i_2 in tail.
        kind = 4;
        MenuAreaClickListener.checkNotNull(buffer, "Argument must not be null");
        value = buffer;
        MenuAreaClickListener.checkNotNull(parsers, "Argument must not be null");
        extra = parsers;
        tail = new i_2(descriptor);
    }

    @Override
    public void a(String uuid, int code, IOException e, byte[] response, Map headers) {
        // The String in value goes to w as its first argument, followed by code, exception, body
        // and the callback from extra.
        RequestCallback callback = (RequestCallback) extra;
        ((l3_2) tail).w((String) value, code, e, response, callback);
    }

    @Override
    public Uri getUri() {
        // Only valid when value holds a Uri.
        Uri uri = (Uri) value;
        return uri;
    }

    @Override
    public int c() throws IOException {
        // Tries the parsers in list order and returns the first orientation that is not -1.
        // Example: parsers [A, B], A gives -1 and B gives 6, so the result is 6. An empty list, or
        // no match, gives -1.
        i_2 rewinder = (i_2) tail;
        com.bumptech.glide.load.engine.bitmap_recycle.g buffer = (com.bumptech.glide.load.engine.bitmap_recycle.g) value;
        ArrayList datas = (ArrayList) extra;
        final int parts = datas.size();
        for (int i = 0; i < parts; i++) {
            DetailCommentListViewModel parser = (DetailCommentListViewModel) datas.get(i);
            y_2 is = null;
            try {
                is = new y_2(new FileInputStream(rewinder.e().getFileDescriptor()), buffer);
                int orientation = parser.getOrientation(is, buffer);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs after a return or an IOException too: the stream's b() is called and
                // rewinder.e() is called again before the next parser or before leaving the
                // method.
                if (is != null) {
                    is.b();
                }
                rewinder.e();
            }
        }
        return -1;
    }

    @Override
    public void d() {
    }

    @Override
    public Uri getFallbackUri() {
        Uri uri = (Uri) tail;
        return uri;
    }

    @Override
    public Bitmap f(BitmapFactory.Options options) {
        // Decodes straight from the descriptor; the parsers and buffer are not used, and padding
        // is not reported.
        i_2 rewinder = (i_2) tail;
        return BitmapFactory.decodeFileDescriptor(rewinder.e().getFileDescriptor(), null /*outPadding*/, options);
    }

    @Override
    public ClipDescription getClipDescription() {
        ClipDescription clipDescription = (ClipDescription) extra;
        return clipDescription;
    }

    @Override
    public void resetLimit() {
    }

    @Override
    public ImageHeaderParser.ImageType j() throws IOException {
        // Same loop as c(), but it stops at the first type other than UNKNOWN and returns UNKNOWN
        // when none is found.
        i_2 rewinder = (i_2) tail;
        com.bumptech.glide.load.engine.bitmap_recycle.g biw = (com.bumptech.glide.load.engine.bitmap_recycle.g) value;
        ArrayList datas = (ArrayList) extra;
        final int parts = datas.size();
        for (int i = 0; i < parts; i++) {
            DetailCommentListViewModel parser = (DetailCommentListViewModel) datas.get(i);
            y_2 is = null;
            try {
                is = new y_2(new FileInputStream(rewinder.e().getFileDescriptor()), biw);
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                if (is != null) {
                    is.b();
                }
                rewinder.e();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public Object acquire() {
        androidx.core.util.d_2 proxy = (androidx.core.util.d_2) tail;
        // Reuses an instance from the d_2 in tail when a() returns one; only on null does the
        // factory in value create a new one.
        Object instance = proxy.a();
        if (instance == null) {
            w3.ObjectFactory factory = (w3.ObjectFactory) value;
            instance = factory.create();
            // Level 2 is Log.VERBOSE.
            if (Log.isLoggable("FactoryPools", 2)) {
                instance.getClass().toString();
            }
        }
        // Pairs with release: acquire clears the released flag and release sets it, for
        // PooledObject instances only.
        if (instance instanceof w3.PooledObject) {
            ((w3.PooledObject) instance).getState().released = false;
        }
        return instance;
    }


    @Override
    public Object get() {
        // Builds a new holder on every call, from the Context in value's b field and from whatever
        // the two adapters in extra and tail return now.
        Context context = (Context) ((com.google.firebase.crashlytics.internal.settings.c_2) value).b;
        i5.ContextDependency executors = (i5.ContextDependency) ((cg.ConsumerAdapter) extra).get();
        h5.ContextOptions consumer = (h5.ContextOptions) ((cg.ConsumerAdapter) tail).get();
        return new h5.ContextHolder(context, executors, consumer);
    }

    @Override
    public Object getEmpty() {
        return null;
    }

    public boolean release(Object instance) {
        // The flag is set and the Resetter in extra runs before the instance goes to the d_2's
        // c(), whose boolean becomes the result.
        if (instance instanceof w3.PooledObject) {
            ((w3.PooledObject) instance).getState().released = true;
        }
        ((w3.Resetter) extra).reset(instance);
        androidx.core.util.d_2 proxy = (androidx.core.util.d_2) tail;
        return proxy.c(instance);
    }
}
