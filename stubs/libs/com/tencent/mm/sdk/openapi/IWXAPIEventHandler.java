// Stand-in for the WeChat SDK's IWXAPIEventHandler, written for this project from its caller
// WXPayEntryActivity, which gets the payment answer in onResp.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
