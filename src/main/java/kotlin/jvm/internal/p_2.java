package kotlin.jvm.internal;

/** Kotlin's Reflection under its shrunk name: {@link #a} gives the class reference of a Java class. */
public final class p_2 {
    private p_2() {
    }

    public static j_2 a(Class<?> jClass) {
        return new j_2(jClass);
    }
}
