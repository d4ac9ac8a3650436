package typeutil;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Builds parameterized types for the JSON adapters; hands on to Moshi {@link Types}. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** {@code rawType<typeArguments>}, as {@link Types#newParameterizedType} builds it. */
    public static ParameterizedType parameterizedType(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
