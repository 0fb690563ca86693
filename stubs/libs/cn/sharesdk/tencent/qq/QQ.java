// Stand-in for ShareSDK's QQ platform, written for this project from its callers LoginActivity
// (ShareSDK.getPlatform(QQ.NAME)) and MyfxActivity (platform.getName() against QQ.NAME).
package cn.sharesdk.tencent.qq;

/**
 * Only the name constant; in ShareSDK, QQ is itself a Platform subclass.
 */
public class QQ {
    public static final String NAME = "QQ";
}
