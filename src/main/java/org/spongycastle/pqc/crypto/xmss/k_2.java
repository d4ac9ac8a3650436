package org.spongycastle.pqc.crypto.xmss;

/**
 * The state a kind-11 holder (com.google.common.reflect.x_2) keeps under this shrunk name; its
 * callers only hold it.
 */
public final class k_2 {
}
