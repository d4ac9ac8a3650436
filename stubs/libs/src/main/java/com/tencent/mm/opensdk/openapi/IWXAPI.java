/*
 * Stand-in for the WeChat open SDK's API (a sign-in host that can't run here): the members callers
 * use.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer in [intent] to [handler]; false when the intent carries none. */
    boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler);
}
