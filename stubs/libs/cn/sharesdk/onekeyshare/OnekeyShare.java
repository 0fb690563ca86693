// Stand-in for ShareSDK's OnekeyShare, written for this project from its callers MyfxActivity and
// NewxinshouActivity (set the title, title link, text and image, optionally a
// ShareContentCustomizeCallback, then show(this)).
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * show() shares the content to each platform (WeChat, QQ, QZone), after the customize callback
 * has had its say for that platform. There is no real platform behind it: what each platform got
 * is kept in lastShared.
 */
public class OnekeyShare {
    /** What the last show() shared, by platform name (Wechat.NAME, QQ.NAME, QZone.NAME). */
    public static volatile Map<String, Platform.ShareParams> lastShared = Collections.emptyMap();

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private boolean ssoDisabled;
    private ShareContentCustomizeCallback customizeCallback;

    /** Kept only: this stand-in signs in the same way either way. */
    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /**
     * The context is ignored and no panel opens. OnekeyShare lets the user pick one platform from
     * a share grid, while this shares to all three at once.
     */
    public void show(Context context) {
        Map<String, Platform.ShareParams> shared = new LinkedHashMap<>();
        for (String name : new String[]{Wechat.NAME, QQ.NAME, QZone.NAME}) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            params.setTitleUrl(titleUrl);
            params.setText(text);
            params.setImageUrl(imageUrl);
            if (customizeCallback != null) {
                customizeCallback.onShare(ShareSDK.getPlatform(name), params);
            }
            shared.put(name, params);
        }
        lastShared = Collections.unmodifiableMap(shared);
    }
}
