// Stand-in for ShareSDK's OnekeyShare ShareContentCustomizeCallback, written for this project from
// its caller MyfxActivity, which changes the content for QQ and QZone.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Lets the app change what is shared to one platform before it goes.
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
