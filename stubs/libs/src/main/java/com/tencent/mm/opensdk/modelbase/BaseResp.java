/*
 * Stand-in for the WeChat open SDK's response base (a sign-in host that can't run here): a plain
 * stand-in holding the error code (0 is success) and text.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** The error codes the app reads. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
