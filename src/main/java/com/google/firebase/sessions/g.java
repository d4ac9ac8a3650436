/*
 * Writes a z_2 value through the Firebase encoders API as three named fields: eventType,
 * sessionData and applicationInfo, taken from its fields a, b and c in order. The static a is the
 * shared encoder, and b, c and d are the descriptors.
 */
package com.google.firebase.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class g implements ObjectEncoder {
    public static final g a = new g();
    public static final FieldDescriptor b = FieldDescriptor.of("eventType");
    public static final FieldDescriptor c = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor d = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        z_2 event = (z_2) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        context.add(b, event.a);
        context.add(c, event.b);
        context.add(d, event.c);
    }
}
