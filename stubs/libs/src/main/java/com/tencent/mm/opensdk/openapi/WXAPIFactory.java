/*
 * Stand-in for the WeChat open SDK's factory (a sign-in host that can't run here): the API it
 * gives finds no WeChat app, so no request is ever sent and no sign-in succeeds.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler) {
                return false; // no WeChat app, so no answer of its ever arrives
            }
        };
    }
}
