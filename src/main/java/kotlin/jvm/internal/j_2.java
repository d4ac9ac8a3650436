/*
 * Wraps a Java class as a class reference that compares by the wrapped class object, and keeps a
 * static table from Java class names to Kotlin type names. The static initializer fills the table
 * once, before any instance can be used. Its entries cover primitive names, their box classes,
 * core java.lang types, the collection interfaces and two Kotlin companion classes. Equality and
 * hashing both go through the wrapped class, so two instances for the same class behave as the
 * same map key.
 */
package kotlin.jvm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Kotlin's ClassReference under its shrunk name: {@link #a} the Java class it stands for, and
 * {@link #d} the Kotlin names of the Java classes that Kotlin maps to its own types (primitives,
 * their boxes, String, collections...), keyed by Java class name.
 */
public final class j_2 {
    public static final Map<String, String> d = new HashMap<>();

    static {
        // A primitive and its box map to one Kotlin name, so both int and java.lang.Integer give
        // kotlin.Int.
        String[][] primitives = {
                {"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"},
                {"int", "Int"}, {"float", "Float"}, {"long", "Long"}, {"double", "Double"},
        };
        for (String[] p : primitives) {
            d.put(p[0], "kotlin." + p[1]);
        }
        String[][] boxes = {
                {"java.lang.Boolean", "Boolean"}, {"java.lang.Character", "Char"},
                {"java.lang.Byte", "Byte"}, {"java.lang.Short", "Short"},
                {"java.lang.Integer", "Int"}, {"java.lang.Float", "Float"},
                {"java.lang.Long", "Long"}, {"java.lang.Double", "Double"},
        };
        for (String[] b : boxes) {
            d.put(b[0], "kotlin." + b[1]);
        }
        d.put("java.lang.Object", "kotlin.Any");
        d.put("java.lang.String", "kotlin.String");
        d.put("java.lang.CharSequence", "kotlin.CharSequence");
        d.put("java.lang.Throwable", "kotlin.Throwable");
        d.put("java.lang.Cloneable", "kotlin.Cloneable");
        d.put("java.lang.Number", "kotlin.Number");
        d.put("java.lang.Comparable", "kotlin.Comparable");
        d.put("java.lang.Enum", "kotlin.Enum");
        d.put("java.lang.annotation.Annotation", "kotlin.Annotation");
        d.put("java.lang.Iterable", "kotlin.collections.Iterable");
        d.put("java.util.Iterator", "kotlin.collections.Iterator");
        d.put("java.util.Collection", "kotlin.collections.Collection");
        d.put("java.util.List", "kotlin.collections.List");
        d.put("java.util.Set", "kotlin.collections.Set");
        d.put("java.util.ListIterator", "kotlin.collections.ListIterator");
        d.put("java.util.Map", "kotlin.collections.Map");
        // The key uses the binary name with a dollar sign, as Class.getName reports nested
        // classes, while the value uses Kotlin's dotted form.
        d.put("java.util.Map$Entry", "kotlin.collections.Map.Entry");
        d.put("kotlin.jvm.internal.StringCompanionObject", "kotlin.String.Companion");
        d.put("kotlin.jvm.internal.EnumCompanionObject", "kotlin.Enum.Companion");
    }

    public final Class<?> a;

    public j_2(Class<?> jClass) {
        this.a = jClass;
    }

    @Override
    public boolean equals(Object other) {
        // Compares class objects by identity, so classes of the same name from different class
        // loaders are not equal.
        return other instanceof j_2 && ((j_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        // Gives the Java class's own text, such as class java.lang.String, followed by the fixed
        // note.
        return a.toString() + " (Kotlin reflection is not available)";
    }
}
