// Stand-in for ShareSDK's ShareSDK, written for this project from its caller LoginActivity
// (ShareSDK.getPlatform(Wechat.NAME / QQ.NAME)) and for OnekeyShare.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one Platform per name, and the account id each platform's sign-in answers with:
 * "user-" + platform name unless a test has set another with setUserId.
 */
public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, String> USER_IDS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** Test hook: the account id the next sign-in to the platform answers with. */
    public static synchronized void setUserId(String platformName, String userId) {
        USER_IDS.put(platformName, userId);
    }

    static synchronized String getUserId(String platformName) {
        String userId = USER_IDS.get(platformName);
        return userId != null ? userId : "user-" + platformName;
    }
}
