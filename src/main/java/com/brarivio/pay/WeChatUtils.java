/*
 * genPayReq maps the server's prepay JSON onto a WeChat PayReq and sends it. It returns once the
 * request is sent, without waiting for the payment.
 */
package com.brarivio.pay;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat payment of the server's prepay data.
 */
public class WeChatUtils {

    /**
     * data is the server's prepay JSON object (appid, partnerid, prepayid, package, noncestr,
     * timestamp, sign). Sends it to WeChat as a PayReq; the answer comes to
     * wxapi.WXPayEntryActivity, which broadcasts it.
     */
    public void genPayReq(Context context, String data) {
        // Throws if data is not valid JSON.
        JsonObject json = new Gson().fromJson(data, JsonObject.class);
        PayReq req = new PayReq();
        // Each key must be present, because JsonObject.get returns null for a missing key and
        // getAsString then throws NullPointerException; numeric values such as timestamp are read
        // as their text.
        req.appId = json.get("appid").getAsString();
        req.partnerId = json.get("partnerid").getAsString();
        req.prepayId = json.get("prepayid").getAsString();
        req.packageValue = json.get("package").getAsString();
        req.nonceStr = json.get("noncestr").getAsString();
        req.timeStamp = json.get("timestamp").getAsString();
        req.sign = json.get("sign").getAsString();
        // The API is created and registered with the app id taken from the server data, and
        // registerApp runs before sendReq so the request goes out under that registered id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
