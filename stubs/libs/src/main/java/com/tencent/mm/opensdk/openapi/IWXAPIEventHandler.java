/*
 * Stand-in for the WeChat open SDK's event handler (a sign-in host that can't run here): what an
 * app's WXEntryActivity implements to be told of WeChat's requests and responses.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
