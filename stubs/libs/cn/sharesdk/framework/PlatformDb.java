// Stand-in for ShareSDK's PlatformDb, written for this project from its caller LoginActivity
// (platform.getDb().getUserId() after a sign-in).
package cn.sharesdk.framework;

/**
 * The account a platform is signed in with; null user id when signed out.
 */
public class PlatformDb {
    private volatile String userId;

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }
}
