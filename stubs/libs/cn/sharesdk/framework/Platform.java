// Stand-in for ShareSDK's Platform, written for this project from its callers: LoginActivity signs
// in with WeChat or QQ (removeAccount, SSOSetting, setPlatformActionListener, isClientValid,
// isAuthValid, authorize, then getDb().getUserId() in onComplete); MyfxActivity fills ShareParams
// per platform name in its ShareContentCustomizeCallback.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A sign-in/share platform. authorize() signs in on a background thread with the account id
 * ShareSDK holds for the platform and reports it to the listener's onComplete.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private volatile PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Kept only: this stand-in signs in the same way either way. */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /** The stand-in needs no client app, so there always is one. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored; ShareSDK's removeAccount also clears the web cookies when it is
        // true.
        db.setUserId(null);
    }

    public void authorize() {
        // Sign-in here never fails and is never cancelled, so onError and onCancel are never
        // called, unlike in ShareSDK.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String userId = ShareSDK.getUserId(name);
                db.setUserId(userId);
                HashMap<String, Object> res = new HashMap<>();
                res.put("userId", userId);
                PlatformActionListener l = listener;
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_AUTHORIZING, res);
                }
            }
        }).start();
    }

    /**
     * What is shared to one platform.
     */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
