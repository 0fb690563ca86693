/*
 * Drives the app's me-tab screens under Robolectric and checks what they show and send against
 * `server.store`, which each test seeds with users, records, trees and orders before opening a
 * screen and reads back afterwards. The helpers share one pattern: start or open a screen from the
 * tab, lay its list out tall enough for every row, then poll with `await` until the expected texts
 * appear, because replies arrive off the main thread. `open` taps a view until a start intent
 * shows up and then starts that screen with the same intent, so extras pass through. The paging
 * tests go further, taking the network down with the connectivity shadow and checking the list's
 * footer row and its retry.
 */
package com.brarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import backend.Store;
import backend.User;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarivio.bean.Taobaobean;
import com.brarivio.http.ApiManagerTaobao;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.ui.activity.login.LoginActivity;
import com.brarivio.ui.activity.login.UpdatePswActivity;
import com.brarivio.ui.activity.login.UpdatepaypswActivity;
import com.brarivio.ui.activity.user.BangdtaobaoActivity;
import com.brarivio.ui.activity.user.H5Activity;
import com.brarivio.ui.activity.user.H5ContextActivity;
import com.brarivio.ui.activity.user.H6Activity;
import com.brarivio.ui.activity.user.MyPriceActivity;
import com.brarivio.ui.activity.user.MyfxActivity;
import com.brarivio.ui.activity.user.MyorderActivty;
import com.brarivio.ui.activity.user.MysettingActivity;
import com.brarivio.ui.activity.user.MyshouyiActivity;
import com.brarivio.ui.activity.user.MyteamActivity;
import com.brarivio.ui.activity.user.MyyuguActivity;
import com.brarivio.ui.activity.user.NewxinshouActivity;
import com.brarivio.ui.activity.user.QiandaoActivity;
import com.brarivio.ui.activity.user.ShimrenzActivity;
import com.brarivio.ui.activity.user.TixianlvActivity;
import com.brarivio.ui.activity.user.YijfkActivity;
import com.brarivio.ui.activity.user.ZhuansuActivity;
import com.brarivio.ui.activity.user.jinriActiviy;
import com.brarivio.ui.fragment.UserinfoFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/** The me tab's screens against the backend replacement. */
public class MeTest extends AppTest {

    /**
     * Pops the next start intent recorded by the activity's shadow, so a second call sees the one
     * after it; with nothing started it throws a NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The screen's WebView (R.id.tv_context), as its shadow. */
    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.tv_context));
    }

    /**
     * Collects the text of each given view id in argument order, which lets a whole row of numbers
     * be compared in one assertEquals.
     */
    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(activity, id));
        }
        return texts;
    }

    /** MainActivity on the me tab, once the user's info has come in. */
    private static MainActivity meTab(User user) throws Exception {
        // Selecting the tab makes the fragment request the user's info; the first idle runs what
        // was posted at once, and the one-second idle also runs delayed posts.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ID label uses a fullwidth colon, so the wait ends only once the reply for this very
        // user has been bound.
        await(() -> text(main, R.id.tv_ID).equals("ID：" + user.id));
        return main;
    }

    /** Taps the view (once its data is in) and starts the screen it opens, as it opens it. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) throws Exception {
        // A one-element array lets the lambda hand the captured intent out, since a local captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        await(() -> {
            // The tap is repeated on each poll because it starts nothing until the screen's data
            // has loaded; the first non-null intent ends the wait.
            click(from, id);
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        // Checking the class before starting it turns a wrong target into a clear failure rather
        // than a cast error later on.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /** Taps a cell of the me tab's tool grid and returns what it starts. */
    private static Intent cell(MainActivity main, int position) throws Exception {
        ((GridView) view(main, R.id.gvbotton)).performItemClick(null, position, 0);
        // `performItemClick` is given a null view and id 0, so the grid's listener has only the
        // position to choose its target by.
        return awaitStarted(main);
    }

    /**
     * Stores a record through the store, then moves it to the given day; `LocalDate.toString`
     * gives exactly ten characters (yyyy-MM-dd), so `substring(10)` keeps the stored time-of-day
     * part unchanged.
     */
    private static Store.Record record(User user, String kind, String category, String amount, LocalDate day) {
        Store.Record record = server.store.record(user, kind, category, null, new BigDecimal(amount));
        record.createtime = day + record.createtime.substring(10);
        return record;
    }

    /** The text of view id in each row of the screen's list, laid out tall enough for all rows. */
    private static List<String> rows(Activity activity, int id) {
        // A RecyclerView creates views only for rows that fit, so measuring and laying out at
        // 1080×30000 puts every bound row in view; this can also bring the last row into view, and
        // the paging tests rely on that to trigger the next page load.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Header, tab-bar and footer rows have no view with this id and are skipped, so the
            // list holds data rows only.
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void awaitRows(Activity activity, int id, String... expected) throws Exception {
        // With no expected texts, this waits for a list that has no data rows at all.
        await(() -> rows(activity, id).equals(Arrays.asList(expected)));
    }

    private static String clipboard() {
        Context app = RuntimeEnvironment.getApplication();
        // `getText` is null when nothing has been copied, and that gives a NullPointerException
        // here.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void meTabShowsTheUserAndOpensItsTools() throws Exception {
        // The QQkey preference feeds the URL opened by grid cell 1; `%3D` is the URL-encoded `=`,
        // so the check shows the value was appended after `k=`.
        User user = signIn();
        prefs().edit().putString("QQkey", "brariviogroup").commit();
        MainActivity main = meTab(user);
        assertEquals(user.nickname, text(main, R.id.tv_name));
        assertEquals("未实名", text(main, R.id.TV_remzhen));
        // Until the user is marked verified, the wallet entry only shows a toast instead of
        // opening a screen.
        click(main, R.id.ll_llbt1);
        assertEquals("请先实名认证", toastText());
        open(main, R.id.Im_setting, MysettingActivity.class);
        assertTrue(cell(main, 1).getData().toString().endsWith("k%3Dbrariviogroup"));

        // Changing the stored user does nothing by itself; the fragment shows it only after
        // `onRefresh` asks the server again and the reply is idled through.
        user.finish = "1";
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof UserinfoFragment) {
                ((UserinfoFragment) tab).onRefresh();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> text(main, R.id.TV_remzhen).equals("已实名"));
        assertNotNull(open(main, R.id.ll_llbt1, MyPriceActivity.class));
    }

    /** The calendar cell of a day of the month shown. */
    private static View dayCell(QiandaoActivity sign, int day) {
        // The calendar view's first child is taken as the grid of day cells for the month shown.
        ViewGroup month = (ViewGroup) ((ViewGroup) sign.findViewById(R.id.calendarDateView)).getChildAt(0);
        for (int i = 0; i < month.getChildCount(); i++) {
            TextView text = month.getChildAt(i).findViewById(R.id.text);
            // Only cells whose text is this grey are taken, so a day number drawn in another color
            // is passed over even when it matches; with no match the method returns null and the
            // caller fails.
            if (text.getCurrentTextColor() == 0xff666666 && text.getText().toString().equals("" + day)) {
                return month.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void signInAddsTheDaysRewardAndMarksSignedDays() throws Exception {
        User user = signIn();
        LocalDate today = LocalDate.now();
        // Picks a second day in the same month: yesterday, or tomorrow on the 1st, so it always
        // counts toward this month's total.
        LocalDate other = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        record(user, "fruit", "sign", "2", other);
        QiandaoActivity sign = open(meTab(user), R.id.TV_qiandao, QiandaoActivity.class);
        // Before signing, the month's count is 1, the seeded day; signing adds today, making 2.
        assertEquals("1", text(sign, R.id.tv_th_product));
        TextView mark = dayCell(sign, other.getDayOfMonth()).findViewById(R.id.Im_tilte);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(0xffffffff, mark.getCurrentTextColor());

        click(sign, R.id.comnit2);
        assertEquals("+2", awaitToast());
        await(() -> text(sign, R.id.tv_th_product).equals("2"));
        // A run of 2 only when the other day is yesterday; a day after today does not extend the
        // run, so it stays 1.
        assertEquals(other.isBefore(today) ? "2" : "1", text(sign, R.id.tv_td_product));
        assertEquals("4", text(sign, R.id.tv_th_product2));
        // The +2 from the toast also reaches the user's gold, which starts at 0.
        assertEquals(2, user.gold);
    }

    private static void withdraw(MyPriceActivity wallet, String money, String password) {
        // The tap opens a dialog for the amount (`fg_code2`) and the payment password (`fg_code`);
        // confirming sends the request.
        click(wallet, R.id.rlbt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.fg_code2)).setText(money);
        ((TextView) dialog.findViewById(R.id.fg_code)).setText(password);
        dialog.findViewById(R.id.queding).performClick();
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListed() throws Exception {
        User user = signIn();
        user.finish = "1";
        user.diamond = new BigDecimal("100.00");
        MyPriceActivity wallet = open(meTab(user), R.id.ll_llbt1, MyPriceActivity.class);
        await(() -> text(wallet, R.id.tv_keyonprice).equals("100.00"));
        // 100.00 less 30 leaves 70.00; the balance label is expected with two decimals.
        withdraw(wallet, "30", "666666");
        assertEquals("提现申请已提交", awaitToast());
        await(() -> text(wallet, R.id.tv_keyonprice).equals("70.00"));
        TixianlvActivity records = open(wallet, R.id.commit, TixianlvActivity.class);
        awaitRows(records, R.id.xiuname, "30元");
        assertEquals(Arrays.asList("提现中"), rows(records, R.id.tv_price));
    }

    @Test
    public void incomeEstimatesAndFruitComeFromWhatWasRecorded() throws Exception {
        User user = signIn();
        user.phone = "13900000001";
        LocalDate today = LocalDate.now();
        // Yesterday's 1.50 and today's 10.00 count as income; today's -5.00 is a payout and is
        // expected in neither the income list nor its totals.
        record(user, "money", "0", "1.50", today.minusDays(1));
        record(user, "money", "1", "10.00", today);
        record(user, "money", "0", "-5.00", today);
        // The +6 gift is listed and the -4 is not: the first fruit scene shows +6 and +5, and 6 +
        // 5 = 11, the first fruit figure on the tab.
        record(user, "fruit", "gift", "6", today);
        record(user, "fruit", "gift", "-4", today);
        Store.Tree tree = new Store.Tree();
        tree.user = user.id;
        tree.daily = 5;
        tree.day = 10;
        // The tree was bought three days ago (86400000 ms per day), with 5 a day over 10 days.
        tree.bought = System.currentTimeMillis() - 3 * 86400000L;
        tree.createtime = Store.now();
        server.store.trees.add(tree);
        MainActivity main = meTab(user);
        // The tab's today figure is 10.00, only today's positive record, while the estimate 5.60
        // is the sum of the two estimate rows, 2.40 + 3.20.
        assertEquals("10.00", text(main, R.id.tv_jinrimorry));
        assertEquals("5.60", text(main, R.id.tv_yugumorry));
        assertEquals(Arrays.asList("11", "35", "15"), texts(main, R.id.tv_zengl1, R.id.tv_zengl2, R.id.tv_zengl3));

        MyshouyiActivity income = open(main, R.id.ll1_yjinri, MyshouyiActivity.class);
        awaitRows(income, R.id.tv_price, "+10.00", "+1.50");
        assertEquals(Arrays.asList("会员升级", "充值佣金"), rows(income, R.id.xiuname));
        // 11.50 is 10.00 + 1.50 and 17.10 is 11.50 + 5.60, so these three totals tie to the rows
        // listed above and to the estimate.
        assertEquals(Arrays.asList("17.10", "11.50", "5.60"),
                texts(income, R.id.tv_tom_product, R.id.tv_td_product, R.id.tv_th_product));
        MyyuguActivity estimates = open(main, R.id.ll2_yugu, MyyuguActivity.class);
        awaitRows(estimates, R.id.tv_price, "+2.40", "+3.20");
        assertEquals("2", text(estimates, R.id.tv_td_product));
        // Each scene opens the same list screen, and each must show only its own fruit rows.
        int[] scenes = {R.id.llitem1, R.id.llitem2, R.id.llitem3};
        String[][] fruit = {{"+6", "+5"}, {"+35"}, {"+15"}};
        for (int i = 0; i < 3; i++) {
            awaitRows(open(main, scenes[i], jinriActiviy.class), R.id.tv_price, fruit[i]);
        }
    }

    @Test
    public void teamListsDirectThenIndirectMembers() throws Exception {
        User user = signIn();
        // Two direct members under the user and one under `direct`; the member under `indirect` is
        // a further level down and is expected in neither tab.
        User direct = server.store.newUser(newPhone(), "p", "6", user);
        User direct2 = server.store.newUser(newPhone(), "p", "6", user);
        User indirect = server.store.newUser(newPhone(), "p", "6", direct);
        indirect.level = "1";
        server.store.newUser(newPhone(), "p", "6", indirect);
        MyteamActivity team = open(meTab(user), R.id.ll_ll3, MyteamActivity.class);
        // Newest member first, so `direct2` leads even though `direct` was created earlier.
        awaitRows(team, R.id.tv_name, "ID：" + direct2.id, "ID：" + direct.id);
        // The phone is masked as its first three and last four digits around four stars; for an
        // 11-digit number such as 13900000001 that is 139****0001.
        assertEquals(direct2.phone.substring(0, 3) + "****" + direct2.phone.substring(7), rows(team, R.id.tv_ID).get(0));
        assertEquals(Arrays.asList("3", "3", "3"), texts(team, R.id.tv_tom_product, R.id.tv_td_product, R.id.tv_th_product));
        click(team, R.id.tv_endchushou3);
        awaitRows(team, R.id.tv_name, "ID：" + indirect.id);
        // the row that showed a member without a level shows this one's level
        RecyclerView list = team.findViewById(R.id.recyclerview);
        // Child 2 is the first member row, after the header and the tab bar.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.IM_levle).getVisibility());
    }

    @Test
    public void rebateOrdersByScopeAndStatusShowTheOrderNumber() throws Exception {
        User user = signIn();
        user.phone = "13900000001";
        // The user's phone and an invited member's phone decide which seeded orders count as the
        // user's own and which as the team's.
        server.store.newUser("13900000002", "p", "6", user);
        MyorderActivty orders = open(meTab(user), R.id.ll_llbt2, MyorderActivty.class);
        awaitRows(orders, R.id.tv_username, "洗衣凝珠 52颗", "无线蓝牙耳机", "不锈钢保温杯 500ml",
                "纯棉短袖T恤 男女同款");
        // The first row's order number must come from the seeded order, with its label before it.
        assertEquals("订单号：2301786512345004", rows(orders, R.id.tv_onredno).get(0));
        click(orders, R.id.tv_btm2);
        awaitRows(orders, R.id.btm2, "已付款", "已付款");
        click(orders, R.id.tv_btm3);
        awaitRows(orders, R.id.tv_username, "不锈钢保温杯 500ml");
        click(orders, R.id.tv_btm4);
        awaitRows(orders, R.id.btm2, "已失效");
        // The other-scope tab has no orders, so the list empties and the empty-state view `fl_vis`
        // shows; tapping `tv_btm1` goes back to a filter that lists a single order.
        click(orders, R.id.tv_endchushou3);
        awaitRows(orders, R.id.tv_username);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.fl_vis).getVisibility());
        click(orders, R.id.tv_btm1);
        awaitRows(orders, R.id.tv_username, "儿童绘本套装");
    }

    @Test
    public void inviteSharesThePosterAndCopiesTheText() throws Exception {
        User user = signIn();
        MyfxActivity invite = open(meTab(user), R.id.ll_ll4, MyfxActivity.class);
        // The share buttons work only once the poster pager has its adapter, so the test waits for
        // it before tapping.
        await(() -> ((ViewPager) invite.findViewById(R.id.vp_gallery_vp)).getAdapter() != null);
        click(invite, R.id.Im_fx1);
        // `OnekeyShare.lastShared` keeps, per platform, the last share built; both platforms must
        // carry the same poster URL, built from the invite code.
        String poster = server.store.base + "img/poster/" + user.inviteCode + ".png";
        assertEquals(poster, OnekeyShare.lastShared.get(QQ.NAME).getTitleUrl());
        assertEquals(poster, OnekeyShare.lastShared.get(Wechat.NAME).getImageUrl());
        click(invite, R.id.Im_fx2);
        assertEquals("复制成功", toastText());
        assertTrue(clipboard().contains(user.inviteCode));
    }

    @Test
    public void guideArticlesNoticesAndAboutOpenFromTheMeTab() throws Exception {
        MainActivity main = meTab(signIn());
        // cell, title, the type of text it shows
        String[][] pages = {{"4", "官方公告", "4"}, {"6", "关于我们", "3"}};
        for (String[] page : pages) {
            H5ContextActivity shown = start(H5ContextActivity.class, cell(main, Integer.parseInt(page[0])));
            assertEquals(page[1], text(shown, R.id.tv_name));
            assertEquals(server.store.data.getAsJsonObject("words").get(page[2]).getAsString(),
                    web(shown).getLastLoadDataWithBaseURL().data);
        }
        NewxinshouActivity guide = start(NewxinshouActivity.class, cell(main, 0));
        awaitRows(guide, R.id.tv_tetle, "如何领券下单", "返利什么时候到账", "果树与果儿");
        RecyclerView list = guide.findViewById(R.id.recyclerview);
        // The share button of the second guide row shares that article, whose page is
        // `lead/2.html`; tapping the row itself opens the article screen.
        list.getChildAt(1).findViewById(R.id.rl_fxiang).performClick();
        assertEquals("返利什么时候到账", OnekeyShare.lastShared.get(Wechat.NAME).getTitle());
        assertEquals(server.store.base + "lead/2.html", OnekeyShare.lastShared.get(Wechat.NAME).getTitleUrl());
        list.getChildAt(1).performClick();
        H5ContextActivity article = start(H5ContextActivity.class, shadowOf(guide).getNextStartedActivity());
        assertEquals("返利什么时候到账", text(article, R.id.tv_name));
        assertTrue(web(article).getLastLoadDataWithBaseURL().data.contains("预估收益"));
    }

    @Test
    public void settingsChangePasswordsVerifyTheNameClearTheCacheAndLogOut() throws Exception {
        User user = signIn();
        MysettingActivity settings = start(MysettingActivity.class);
        // These two entries only start screens, so it is enough to check which class each one
        // starts.
        click(settings, R.id.user_forget);
        assertEquals(UpdatePswActivity.class.getName(), started(settings));
        click(settings, R.id.user_phone);
        assertEquals(UpdatepaypswActivity.class.getName(), started(settings));

        ShimrenzActivity realName = open(settings, R.id.user_renzhen, ShimrenzActivity.class);
        // Requesting a code first makes the store hold one for the phone, and `codeFor` reads it
        // back; waiting for the toast ensures the request has finished.
        click(realName, R.id.bt_getAuthCode);
        awaitToast();
        type(realName, R.id.ed_truename, "张三");
        type(realName, R.id.ed_card_no, "11010119900307123X");
        type(realName, R.id.fg_code, server.store.codeFor(user.phone));
        click(realName, R.id.comnit);
        assertEquals("认证成功", awaitToast());
        assertEquals("1", user.finish);

        // A file placed in the cache directory must be gone once the clear dialog is confirmed.
        File cached = new File(settings.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        click(settings, R.id.user_qchu);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        assertFalse(cached.exists());

        // Logging out must also empty the stored token, not just go back to the login screen.
        click(settings, R.id.user_tologin);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertEquals("", prefs().getString("token", ""));
    }

    @Test
    public void taobaoSignInBindsItsTokenAndACodeIsGoodOnce() throws Exception {
        User user = signIn();
        BangdtaobaoActivity taobao = start(BangdtaobaoActivity.class, cell(meTab(user), 7));
        WebView web = taobao.findViewById(R.id.tv_context);
        // Fetches the page the bind screen loaded; the greedy `(?s).*` before `href` captures the
        // page's last link, and if nothing matches the whole page is kept unchanged.
        String page = get(shadowOf(web).getLastLoadedUrl());
        String redirect = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        // a denied authorization comes back without a code: nothing happens, the page stays
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect.replaceAll("code=[^&]*", "error=access_denied")));
        assertFalse(taobao.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        assertEquals("绑定成功", awaitToast());
        // On success the screen ends with result code 111, and the store now holds a token.
        assertEquals(111, shadowOf(taobao).getResultCode());
        assertNotNull(user.taobaoToken);

        String token = user.taobaoToken;
        BangdtaobaoActivity again = start(BangdtaobaoActivity.class);
        WebView againWeb = again.findViewById(R.id.tv_context);
        // The same redirect is replayed on a fresh screen; its code has already been used, so
        // binding fails and the earlier token is kept.
        shadowOf(againWeb).getWebViewClient().shouldOverrideUrlLoading(againWeb, redirect);
        assertEquals("淘宝授权失败", awaitToast());
        assertFalse(again.isFinishing());
        assertEquals(token, user.taobaoToken);
    }

    @Test
    public void supportCopiesTheIdAndShowsItsPages() throws Exception {
        User user = signIn();
        MainActivity main = meTab(user);
        ZhuansuActivity support = start(ZhuansuActivity.class, cell(main, 2));
        click(support, R.id.Im_fx);
        // The copied text must be exactly the support ID, with nothing around it.
        assertEquals("SUPPORT001", clipboard());
        H5Activity faq = start(H5Activity.class, cell(main, 3));
        assertEquals("常见问题", text(faq, R.id.tv_name));
        // The FAQ screen loads a URL rather than inline data, so the page fetched from that URL
        // must contain the stored question text.
        assertTrue(get(web(faq).getLastLoadedUrl()).contains(server.store.data.getAsJsonObject("words").get("question").getAsString()));

        // The rules page is opened straight from an intent with a name and a type; type 5 selects
        // the stored words entry shown below.
        Intent rules = new Intent(main, H6Activity.class).putExtra("name", "匹配规则").putExtra("type", "5");
        H6Activity shown = start(H6Activity.class, rules);
        await(() -> web(shown).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.store.data.getAsJsonObject("words").get("5").getAsString(),
                web(shown).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void feedbackReachesTheServerWithItsUser() throws Exception {
        User user = signIn();
        YijfkActivity feedback = start(YijfkActivity.class, cell(meTab(user), 5));
        // An empty submit only shows a toast and sends nothing; the store's last feedback entry
        // must be the later one, with the user's id.
        click(feedback, R.id.comnit);
        assertEquals("请输入反馈内容", toastText());
        type(feedback, R.id.ed_content, "希望增加更多优惠券");
        click(feedback, R.id.comnit);
        assertEquals("感谢您的反馈", awaitToast());
        assertTrue(feedback.isFinishing());
        JsonObject stored = server.store.feedback.get(server.store.feedback.size() - 1);
        assertEquals(user.id + " 希望增加更多优惠券", stored.get("user").getAsString() + " " + stored.get("content").getAsString());
    }

    @Test
    public void withdrawalAndSignInRefuseWhatTheStateForbids() throws Exception {
        User user = signIn();
        user.diamond = new BigDecimal("20.00");
        // the server's own checks, behind the me tab's real-name gate
        MyPriceActivity wallet = start(MyPriceActivity.class);
        withdraw(wallet, "10", "666666");
        assertEquals("请先实名认证", awaitToast());
        user.finish = "1";
        // The wrong password, an amount of 20.01 (one cent over the 20.00 balance) and an amount
        // of 0 are each refused with their own toast, and the balance is untouched.
        withdraw(wallet, "10", "123456");
        assertEquals("交易密码错误", awaitToast());
        withdraw(wallet, "20.01", "666666");
        assertEquals("余额不足", awaitToast());
        withdraw(wallet, "0", "666666");
        assertEquals("请输入正确的提现金额", awaitToast());
        assertEquals(new BigDecimal("20.00"), user.diamond);

        // A sign record for today makes a second sign-in a refusal that adds no gold.
        record(user, "fruit", "sign", "2", LocalDate.now());
        QiandaoActivity sign = open(meTab(user), R.id.TV_qiandao, QiandaoActivity.class);
        click(sign, R.id.comnit2);
        assertEquals("今日已签到", awaitToast());
        assertEquals(0, user.gold);
    }

    @Test
    public void listsComeInPagesOfTen() throws Exception {
        User user = signIn();
        // Twelve direct members fill one page of ten and leave 2 for the second page.
        for (int i = 0; i < 12; i++) {
            server.store.newUser(newPhone(), "p", "6", user);
        }
        MyteamActivity team = start(MyteamActivity.class);
        RecyclerView list = team.findViewById(R.id.recyclerview);
        // header, tab bar, the first page of 10 and the footer
        await(() -> list.getAdapter().getItemCount() == 13);
        // in view, the last row asks for the next page: the last 2, then no more
        await(() -> rows(team, R.id.tv_name).size() == 12);
        // The last child is the footer; its second child holds the hint text.
        ViewGroup footer = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        assertEquals("已经全部加载完毕!", ((TextView) footer.getChildAt(1)).getText().toString());
    }

    @Test
    public void theBindServiceGoesToTheServerItIsGiven() throws Exception {
        signIn();
        // Asks for the service with an address where nothing answers (port 9) and then with the
        // server's address; the call must reach the server, so the second request is not answered
        // by the service built for the first address.
        ApiManagerTaobao.getService("http://127.0.0.1:9/app-api/");
        String time = MyTimeUtils.getStringDate();
        // TreeMaps keep keys sorted, so the params' JSON, and with it the signature, comes out the
        // same every time.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("access_token", "unknown");
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("createTime", time);
        GlobalParams.encrypt(params, body);
        // The signature is the MD5 of the time plus the params' JSON, added to the body after
        // `GlobalParams.encrypt` has run.
        body.put("sign", MD5.getMD5Str(time + new Gson().toJson(params)));
        BaseResult<Taobaobean> answer = ApiManagerTaobao.getService(server.baseUrl()).Bangding(body).toBlocking().first();
        // An unknown token must get the server's failure reply rather than a bind.
        assertEquals("淘宝授权失败", answer.desc);
    }

    /** Rebate orders of this user, all paid ("12"). */
    private static void orders(User user, int count) {
        // Holds the store's monitor while appending, so other code that locks the store never sees
        // a half-filled array.
        synchronized (server.store) {
            for (int i = 0; i < count; i++) {
                JsonObject order = new JsonObject();
                order.addProperty("phone", user.phone);
                order.addProperty("trade_id", user.id + i);
                order.addProperty("item_title", "商品" + i);
                order.addProperty("pic", "");
                // `i % 10` keeps the seconds to one digit, so i = 11 gives `:01` rather than an
                // invalid `:011`.
                order.addProperty("create_time", "2026-11-01 10:00:0" + i % 10);
                // Status 12 is what the helper's comment says marks an order as paid.
                order.addProperty("tk_status", "12");
                order.addProperty("commission", "1.00");
                server.store.data.getAsJsonArray("rebateOrders").add(order);
            }
        }
    }

    /** The hint of the footer row under the list, laid out tall enough for all rows. */
    private static TextView footer(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        // Same layout as `rows`, so the footer is the last child; its second child holds the hint.
        return (TextView) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(1);
    }

    private static void online(Context context, boolean online) {
        // A connected Wi-Fi network info stands for online; a null active network stands for
        // offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Once the first 10 rows (after the header rows) are in, the next page fails while the phone is
     * offline; back online, the footer's retry brings the rest, so all rows show.
     */
    private static void retryFailedPage(Activity screen, String path, int id, int headers, int all) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The first page is in once the adapter holds the header rows, ten data rows and the
        // footer; for two header rows that is 2 + 10 + 1 = 13.
        await(() -> list.getAdapter().getItemCount() == headers + 10 + 1);
        failNext(path);
        online(screen, false);
        try {
            // Laying out the rows brings the last one into view, which requests the next page
            // while the phone is offline.
            rows(screen, id);
            await(() -> footer(list).getText().toString().equals("网络不给力啊，点击再试一次吧"));
        } finally {
            // Going back online in `finally` keeps a failed wait from leaving later steps or tests
            // offline.
            online(screen, true);
        }
        ((View) footer(list).getParent()).performClick();
        await(() -> rows(screen, id).size() == all);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        User user = signIn();
        // Eleven items of each kind mean one full page of ten and a second page of one on every
        // screen.
        orders(user, 11);
        for (int i = 0; i < 11; i++) {
            server.store.record(user, "money", "apply", null, new BigDecimal("-1"));
            server.store.record(user, "fruit", "gift", null, BigDecimal.ONE);
        }
        // Each call gives the list's path, the row view to count, the number of header rows and
        // the total expected, 11.
        retryFailedPage(start(MyorderActivty.class), "app_item/item_list", R.id.tv_username, 0, 11);
        retryFailedPage(start(MyyuguActivity.class), "app_group_reward/reward_list", R.id.tv_price, 1, 11);
        retryFailedPage(start(TixianlvActivity.class), "app_apply/apply_list", R.id.xiuname, 0, 11);
        // The fruit list needs a name and a scene in its intent, so it is built by hand here.
        Intent fruit = new Intent(RuntimeEnvironment.getApplication(), jinriActiviy.class).putExtra("name", "今日增量").putExtra("scene", "0");
        retryFailedPage(start(jinriActiviy.class, fruit), "app_group_reward/fruit_list", R.id.tv_price, 0, 11);
    }

    @Test
    public void anEmptyLastPageOfOrdersKeepsTheRowsShown() throws Exception {
        orders(signIn(), 10);
        MyorderActivty orders = start(MyorderActivty.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        // Ten orders and the footer, no header rows: 10 + 1 = 11.
        await(() -> list.getAdapter().getItemCount() == 11);
        // in view, the last row asks for the next page, which is empty
        rows(orders, R.id.tv_username);
        await(() -> footer(list).getText().toString().equals("已经全部加载完毕!"));
        // The empty second page must not clear the first: all ten rows stay, and the empty-state
        // view stays hidden.
        assertEquals(10, rows(orders, R.id.tv_username).size());
        assertEquals(View.GONE, orders.findViewById(R.id.fl_vis).getVisibility());
    }
}
