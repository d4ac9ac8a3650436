/*
 * Stand-in for the WeChat open SDK's authorization request (a sign-in host that can't run here):
 * a plain stand-in holding the scope and state callers set.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** The authorization's answer: the code on success, and the state the request carried. */
    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        public String code;
        public String state;
    }
}
