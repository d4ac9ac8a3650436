/*
 * Stand-in for the WeChat open SDK's request base (a sign-in host that can't run here): a plain
 * stand-in holding what callers set.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
