// Stand-in for ShareSDK's PlatformActionListener, written for this project from its caller
// LoginActivity, which reads the signed-in account in onComplete.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a platform action (sign-in) ended; called on a background thread.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
