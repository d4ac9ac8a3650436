/*
 * Writes a p_2 value through the Firebase encoders API as four named fields: processName, pid,
 * importance and defaultProcess, taken from its fields a to d in that order. The static a is the
 * shared encoder instance, and b to e are the field descriptors.
 */
package com.google.firebase.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class f implements ObjectEncoder {
    public static final f a = new f();
    public static final FieldDescriptor b = FieldDescriptor.of("processName");
    public static final FieldDescriptor c = FieldDescriptor.of("pid");
    public static final FieldDescriptor d = FieldDescriptor.of("importance");
    public static final FieldDescriptor e = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Both casts throw ClassCastException when the value or the output has another type.
        p_2 processDetails = (p_2) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        context.add(b, processDetails.a);
        context.add(c, processDetails.b);
        context.add(d, processDetails.c);
        context.add(e, processDetails.d);
    }
}
