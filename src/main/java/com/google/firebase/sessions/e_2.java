/*
 * Writes an i_2 value through the Firebase encoders API as three named fields: performance,
 * crashlytics and sessionSamplingRate, taken from its fields a, b and c in that order. The static
 * a is the shared encoder instance, and b, c and d are the field descriptors.
 */
package com.google.firebase.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class e_2 implements ObjectEncoder {
    public static final e_2 a = new e_2();
    public static final FieldDescriptor b = FieldDescriptor.of("performance");
    public static final FieldDescriptor c = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor d = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Both casts throw ClassCastException when given any other types.
        i_2 dataCollection = (i_2) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        context.add(b, dataCollection.a);
        context.add(c, dataCollection.b);
        context.add(d, dataCollection.c);
    }
}
