/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): marks a response class with the service
 * and the commands whose packets it decodes.
 */
package com.qiyukf.nimlib.protocol.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketMeta {
    int service();

    String[] commands();
}
