// Stand-in for the WeChat SDK's BaseResp, written for this project from its caller
// WXPayEntryActivity, which reads errCode of the payment answer.
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer to a request: errCode ERR_OK when done, ERR_USER_CANCEL when the user gave up.
 */
public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
