// Stand-in for the WeChat SDK's PayReq, written for this project from its caller WeChatUtils,
// which fills it from the server's prepay data.
package com.tencent.mm.sdk.modelpay;

/**
 * A request to pay a prepaid order in WeChat.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
