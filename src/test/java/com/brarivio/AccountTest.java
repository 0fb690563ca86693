/*
 * Drives the login, registration, third-party binding, password, update and session screens
 * through Robolectric against the in-JVM backend. It checks the toasts, the screens that get
 * started, the "guoerInfo" prefs and the store's User records. Each test makes its own phone
 * numbers through newPhone, so tests do not share users. Requests are answered on other threads,
 * so their results are waited for with awaitToast, awaitStarted or await, while checks made before
 * any request read the latest toast at once with toastText.
 */
package com.brarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import backend.User;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarivio.ui.activity.homemodle.SousuoActivity;
import com.brarivio.ui.activity.login.LoginActivity;
import com.brarivio.ui.activity.login.UpdatePswActivity;
import com.brarivio.ui.activity.login.UpdatepaypswActivity;
import com.brarivio.ui.activity.login.WlcomeActivity;
import com.brarivio.ui.activity.login.bangdinActivity;
import com.brarivio.ui.activity.login.forgetpswActivity;
import com.brarivio.ui.activity.user.ShimrenzActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The account screens against the backend replacement. */
public class AccountTest extends AppTest {

    /** Fills the register tab; the SMS code is the one the replacement "sent". */
    private static LoginActivity fillRegister(String phone, String invite) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // right_tv opens the register tab; all the fields typed below belong to it.
        click(login, R.id.right_tv);
        type(login, R.id.et_phoneright, phone);
        click(login, R.id.bt_getAuthCode);
        // The toast is awaited so the backend has handled the request before codeFor reads the
        // code it stored.
        assertEquals("验证码已发送成功，请注意查收！", awaitToast());
        type(login, R.id.fg_code, server.store.codeFor(phone));
        type(login, R.id.et_pswt, "pass123");
        // The second password field becomes the pay password: the register test finds "666666" in
        // salepwd.
        type(login, R.id.et_pswt2, "666666");
        // An empty invite means none; callers pass a real or an unknown code to test that check.
        // The agreement box is ticked next so submission passes that check too.
        type(login, R.id.et_code, invite);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        return login;
    }

    @Test
    public void registerStoresTheAccountAndOpensMain() throws Exception {
        String phone = newPhone();
        LoginActivity login = fillRegister(phone, "");
        click(login, R.id.comnit_right);
        // Registration ends by starting MainActivity from the login screen.
        assertEquals(MainActivity.class.getName(), started(awaitStarted(login)));
        User user = server.store.userByPhone(phone);
        // The app keeps the backend's id and token for the new user in prefs.
        assertEquals(user.id, prefs().getString("id", ""));
        assertEquals(user.token, prefs().getString("token", ""));
        assertEquals("666666", user.salepwd);
    }

    @Test
    public void registerRefusesWhatItsChecksForbid() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.right_tv);
        // An empty form is refused before anything is sent, so toastText can read the toast
        // without waiting.
        click(login, R.id.comnit_right);
        assertEquals("请输入手机号", toastText());
        // Seven digits fail the phone format check before any code is requested.
        type(login, R.id.et_phoneright, "1380000");
        click(login, R.id.bt_getAuthCode);
        assertEquals("请输入正确的手机号码", toastText());

        // A complete form with the agreement unticked is refused locally; once it is ticked again,
        // a wrong code is refused by the backend, hence the awaited toast.
        login = fillRegister(newPhone(), "");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        click(login, R.id.comnit_right);
        assertEquals("请勾选《淘果儿用户协议》", toastText());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        type(login, R.id.fg_code, "000000x");
        click(login, R.id.comnit_right);
        assertEquals("验证码错误", awaitToast());

        login = fillRegister(newPhone(), "NOSUCH");
        click(login, R.id.comnit_right);
        assertEquals("邀请码不存在", awaitToast());
        // None of the refused attempts left a signed-in id behind.
        assertEquals("", prefs().getString("id", ""));
    }

    @Test
    public void registerWithAnInviteCodeRecordsTheInviter() throws Exception {
        User inviter = signIn();
        String phone = newPhone();
        click(fillRegister(phone, inviter.inviteCode), R.id.comnit_right);
        // Waited for, because the register request finishes on another thread after the click.
        await(() -> server.store.userByPhone(phone) != null);
        assertEquals(inviter.id, server.store.userByPhone(phone).inviter);
    }

    @Test
    public void loginRefusesAWrongPasswordThenOpensMain() throws Exception {
        // The account is created directly in the store with the login password right1.
        User user = server.store.newUser(newPhone(), "right1", "666666", null);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, user.phone);
        type(login, R.id.et_psw, "wrong1");
        click(login, R.id.comnit);
        // The wrong password gets a backend toast and leaves the screen open for the retry.
        assertEquals("手机号或密码错误", awaitToast());
        type(login, R.id.et_psw, "right1");
        click(login, R.id.comnit);
        assertEquals(MainActivity.class.getName(), started(awaitStarted(login)));
        assertEquals(user.token, prefs().getString("token", ""));
        // A successful login also stores "brariviogroup" under QQkey.
        assertEquals("brariviogroup", prefs().getString("QQkey", ""));
    }

    @Test
    public void loginInputChecks() {
        LoginActivity login = start(LoginActivity.class);
        // Both checks run locally, so the latest toast is read at once.
        click(login, R.id.comnit);
        assertEquals("请输入手机号", toastText());
        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.comnit);
        assertEquals("请输入登录密码", toastText());
    }

    /** Third-party login: an unbound account binds a phone account, then signs in directly. */
    private static Intent thirdParty(int button) throws Exception {
        // Built through a controller so the login screen can be destroyed once the screen it
        // starts is known.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), button);
        Intent next = awaitStarted(login.get());
        login.destroy();
        return next;
    }

    @Test
    public void wechatAndQqLoginBindOnceThenSignIn() throws Exception {
        User user = server.store.newUser(newPhone(), "pass123", "666666", null);
        // The ids the platforms report are derived from the phone, so the binding can be checked
        // against the store user at the end.
        ShareSDK.setUserId(Wechat.NAME, "wx-" + user.phone);
        ShareSDK.setUserId(QQ.NAME, "qq-" + user.phone);
        for (int button : new int[] {R.id.tv_wchat, R.id.tv_QQ}) {
            // The first tap on each platform, with no id bound yet, leads to bangdinActivity,
            // which is then started with that same intent.
            Intent bind = thirdParty(button);
            assertEquals(bangdinActivity.class.getName(), started(bind));
            bangdinActivity binding = start(bangdinActivity.class, bind);
            // The bind screen takes the phone and login password of an existing account; a wrong
            // password is refused with a toast first.
            type(binding, R.id.ed_user_newpsw, user.phone);
            type(binding, R.id.ed_user_oldpsw, "wrong1");
            click(binding, R.id.comnit2);
            assertEquals("手机号或密码错误", awaitToast());
            type(binding, R.id.ed_user_oldpsw, "pass123");
            click(binding, R.id.comnit2);
            assertEquals(MainActivity.class.getName(), started(awaitStarted(binding)));
        }
        assertEquals("wx-" + user.phone, user.wechatId);
        assertEquals("qq-" + user.phone, user.qqId);
        for (int button : new int[] {R.id.tv_wchat, R.id.tv_QQ}) {
            // Prefs are cleared before each sign-in, so the token found afterwards can only come
            // from the third-party login.
            prefs().edit().clear().commit();
            // Once bound, a tap starts MainActivity straight away, with no bind screen.
            assertEquals(MainActivity.class.getName(), started(thirdParty(button)));
            assertEquals(user.token, prefs().getString("token", ""));
            assertEquals("brariviogroup", prefs().getString("QQkey", ""));
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        User user = server.store.newUser(newPhone(), "old123", "666666", null);
        forgetpswActivity forget = start(forgetpswActivity.class);
        type(forget, R.id.et_phone, user.phone);
        click(forget, R.id.bt_getAuthCode);
        // Awaited so the code request has reached the backend; the toast's text is not checked
        // here.
        awaitToast();
        // A one-character code is refused before the real one is typed.
        type(forget, R.id.fg_code, "1");
        type(forget, R.id.et_psw, "new123");
        click(forget, R.id.comnit);
        assertEquals("验证码错误", awaitToast());
        type(forget, R.id.fg_code, server.store.codeFor(user.phone));
        click(forget, R.id.comnit);
        // The screen finishes on success; logging in with new123 afterwards proves that the
        // password changed.
        await(forget::isFinishing);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, user.phone);
        type(login, R.id.et_psw, "new123");
        click(login, R.id.comnit);
        assertEquals(MainActivity.class.getName(), started(awaitStarted(login)));
    }

    @Test
    public void loginPasswordChangeNeedsTheOldOne() throws Exception {
        User user = signIn();
        UpdatePswActivity update = start(UpdatePswActivity.class);
        // As the assertions show, ed_user_newpsw takes the current password and ed_user_oldpsw the
        // new one: "nope" is refused as the old password, and after "pass123" the store holds
        // "next123".
        type(update, R.id.ed_user_newpsw, "nope");
        type(update, R.id.ed_user_oldpsw, "next123");
        click(update, R.id.comnit2);
        assertEquals("原密码错误", awaitToast());
        type(update, R.id.ed_user_newpsw, "pass123");
        click(update, R.id.comnit2);
        await(update::isFinishing);
        assertEquals("next123", user.password);
    }

    @Test
    public void payPasswordChangeSendsACodeAndCountsDown() throws Exception {
        User user = signIn();
        UpdatepaypswActivity update = start(UpdatepaypswActivity.class);
        type(update, R.id.et_phoneright, user.phone);
        click(update, R.id.bt_getAuthCode);
        assertEquals("验证码已发送成功，请注意查收！", awaitToast());
        // Right after sending, the button shows a countdown ending in the seconds character.
        assertTrue(((android.widget.TextView) update.findViewById(R.id.bt_getAuthCode)).getText().toString().endsWith("秒"));
        type(update, R.id.fg_code, server.store.codeFor(user.phone));
        // et_pswt here is the new pay password, checked against salepwd at the end.
        type(update, R.id.et_pswt, "123789");
        click(update, R.id.comnit_right);
        await(update::isFinishing);
        assertEquals("123789", user.salepwd);
    }

    /**
     * Sets the backend's version answer, signs in and opens MainActivity, then returns the first
     * dialog shown after that, or null if none appears within await's ten seconds.
     */
    private Dialog versionDialog(String versionNo, String modify) throws Exception {
        // modify decides whether the dialog can be dismissed, as the test below shows.
        server.store.data.getAsJsonObject("version").addProperty("version_no", versionNo);
        server.store.data.getAsJsonObject("version").addProperty("modify", modify);
        signIn();
        Dialog before = ShadowDialog.getLatestDialog();
        start(MainActivity.class);
        try {
            await(() -> ShadowDialog.getLatestDialog() != before);
        } catch (AssertionError timedOut) {
            return null;
        } finally {
            // Only version_no is reset, to "1.0", so later tests see no update offered; modify
            // keeps its last value.
            server.store.data.getAsJsonObject("version").addProperty("version_no", "1.0");
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDialogIsDismissableOrForcedAndAbsentWhenCurrent() throws Exception {
        // modify "0" shows the cancel button and "1" hides it; a version_no of "1.0" brings no
        // dialog, so that call waits out the full timeout.
        assertEquals(View.VISIBLE, versionDialog("2.0", "0").findViewById(R.id.quxiao).getVisibility());
        assertEquals(View.GONE, versionDialog("2.0", "1").findViewById(R.id.quxiao).getVisibility());
        assertNull(versionDialog("1.0", "0"));
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        User user = signIn();
        // Changing the token in the store makes the app's stored one stale, so its next request is
        // refused as expired.
        user.token = "expired";
        // The get-code button of ShimrenzActivity serves here to send a signed-in request.
        click(start(ShimrenzActivity.class), R.id.bt_getAuthCode);
        // LoginActivity is started from the application context rather than from the activity, so
        // awaitAppStarted is used.
        assertEquals(LoginActivity.class.getName(), started(awaitAppStarted()));
        // The logout also removed the stored id.
        assertEquals("", prefs().getString("id", ""));
    }

    @Test
    public void copiedTextIsOfferedAsASearch() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "连衣裙"));
        WlcomeActivity welcome = start(WlcomeActivity.class);
        // With text on the clipboard, the welcome screen has already shown a dialog right after
        // starting.
        assertNotNull(ShadowDialog.getLatestDialog());
        // the welcome screen hands over after a second: the prompt goes on with the next screen, in
        // an application window (a system one is refused without the overlay permission)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next screen is started from the intent the welcome screen queued.
        LoginActivity login = start(LoginActivity.class, shadowOf(welcome).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(login, prompt.getOwnerActivity());
        assertTrue(prompt.getWindow().getAttributes().type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW);
        // Accepting the prompt searches for the copied text.
        prompt.findViewById(R.id.commit).performClick();
        Intent next = awaitAppStarted();
        assertEquals(SousuoActivity.class.getName(), started(next));
        assertEquals("连衣裙", next.getStringExtra("keyword"));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
