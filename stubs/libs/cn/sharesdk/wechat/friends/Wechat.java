// Stand-in for ShareSDK's Wechat platform, written for this project from its caller LoginActivity
// (ShareSDK.getPlatform(Wechat.NAME)) and for OnekeyShare.
package cn.sharesdk.wechat.friends;

/**
 * Only the name; in ShareSDK, Wechat extends Platform.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
