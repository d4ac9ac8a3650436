package sj;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Static helpers under a shrunk name: the child-view lookup of the generated view bindings
 * ({@link #g}), Moshi's parameterized-type factory ({@link #l}) for the JSON adapters and the
 * Facebook SDK's report loader ({@link #j}).
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The first view with this id under a child of {@code rootView}, or null; AndroidX
     * {@link ViewBindings#findChildViewById(View, int)} with the id first.
     */
    public static <T extends View> T g(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The Facebook SDK's crash-shield report in {@code file} (InstrumentData.Builder.load). */
    public static com.facebook.internal.instrument.InstrumentData j(java.io.File file) {
        return new com.facebook.internal.instrument.InstrumentData(file);
    }

    /** {@code rawType<typeArguments>}, as {@link Types#newParameterizedType} builds it. */
    public static ParameterizedType l(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
