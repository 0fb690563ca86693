/*
 * Hands each incoming intent to IWXAPI, which calls onResp back on this activity with the
 * response.
 */
package com.brarivio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat starts this with the answer to a payment. It sends the broadcast "发送广播" that
 * ChongzhiPussActivity and PaySuccActivity listen for, with extra "type": "1" when paid, else
 * WeChat's errCode, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without an app id; handleIntent reads the response from the intent WeChat
        // started this screen with.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent the API cannot handle closes the screen at once, with no broadcast sent.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent result = new Intent("发送广播");
        // Any other code is sent as its decimal text, so an errCode of -2 becomes "-2".
        result.putExtra("type", resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : String.valueOf(resp.errCode));
        sendBroadcast(result);
        finish();
    }
}
