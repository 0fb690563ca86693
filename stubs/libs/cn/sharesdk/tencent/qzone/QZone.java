// Stand-in for ShareSDK's QZone platform, written for this project from its caller MyfxActivity
// (platform.getName() against QZone.NAME).
package cn.sharesdk.tencent.qzone;

/**
 * Only the name; in ShareSDK, QZone extends Platform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
