// Stand-in for the WeChat SDK's IWXAPI, written for this project from its callers
// ChongzhiPussActivity and PaySuccActivity (registerApp), WeChatUtils (sendReq) and
// WXPayEntryActivity (handleIntent).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Sends the request to WeChat; the answer comes to the app's wxapi.WXPayEntryActivity. */
    boolean sendReq(PayReq req);

    /** Hands the answer WeChat started the activity with to handler.onResp; false if there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
