/*
 * Drives the fruit screens against the in-JVM backend: the fruit tab, tree buying, gifts between
 * users, the buy-order market with its match records, and exchanges of fruit. Several users act
 * within one test by having as() rewrite the prefs before a screen starts, and balances are
 * checked on the store's own User objects. List checks look only at visible views under the
 * screen's recyclerview and poll with short looper idles until the rows are drawn. call() creates
 * records by invoking a backend endpoint directly, without the screens.
 */
package com.brarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Server;
import backend.Store;
import backend.User;

import com.google.gson.JsonObject;
import com.brarivio.ui.activity.login.LoginActivity;
import com.brarivio.ui.activity.qukuaimodle.GoumailvActivity;
import com.brarivio.ui.activity.qukuaimodle.MyguosActivity;
import com.brarivio.ui.activity.qukuaimodle.zensonlistActivity;
import com.brarivio.ui.activity.user.IssueOrderActivity;
import com.brarivio.ui.activity.user.ShiclvActivity;
import com.brarivio.ui.activity.user.TunhuanActivity;
import com.brarivio.ui.activity.user.guozshicActivity;
import com.brarivio.ui.activity.user.tuihlistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The fruit world against the backend replacement (a tall screen shows whole lists). */
@Config(qualifiers = "w360dp-h1600dp")
public class FruitTest extends AppTest {

    /**
     * 86,400,000 ms; used to move trees' purchase times back by whole days.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /** The SMS code of the last gift sent: the password its receiver accepts it with. */
    private String code;

    /** A signed-in user with fruit and payee details; the app now acts as this user. */
    private User user(int gold) {
        // The balance and payee details are set on the store's User, which the backend reads
        // directly.
        User user = signIn();
        user.gold = gold;
        user.truename = "张" + user.id;
        user.alipay_no = "ali" + user.id;
        return user;
    }

    private static void as(User user) {
        // Unlike signIn, this creates no new session: the user's existing token is reused and the
        // phone entry is left as it was.
        prefs().edit().putString("id", user.id).putString("appuser_id", user.appuser_id).putString("token", user.token).commit();
    }

    /** The shown views with this id under the activity's list, in order. */
    private static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.findViewById(R.id.recyclerview), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // Only visible views are collected, but hidden parents are still searched, unlike
        // AppTest.shown.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until the list shows "count" rows having a view with this id. */
    private static List<View> rows(Activity activity, int id, int count) throws Exception {
        await(() -> {
            // Each poll advances the looper by 20 ms so the RecyclerView can lay out its new rows.
            idle(20);
            return views(activity, id).size() == count;
        });
        return views(activity, id);
    }

    /** Waits until the screen's list has loaded and is drawn. */
    private static void loaded(Activity activity) throws Exception {
        // Waits until the refresh spinner stops, then idles 20 ms more for the rows to be laid
        // out.
        await(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        idle(20);
    }

    /** Waits until the list's views with this id read these texts. */
    private static void shows(Activity activity, int id, String... texts) throws Exception {
        await(() -> {
            idle(20);
            // Texts are compared in order; passing none waits until no such view is visible.
            return views(activity, id).stream().map(FruitTest::text).collect(Collectors.toList()).equals(Arrays.asList(texts));
        });
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Taps "commit" of a confirm dialog and returns the toast that answers it. */
    private static String confirm() throws Exception {
        dialog().findViewById(R.id.commit).performClick();
        return awaitToast();
    }

    /** The HTML of the rules popup that opens. */
    private static String popup() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Reads the HTML given to the popup's WebView through loadDataWithBaseURL.
        return shadowOf((WebView) popup.getContentView().findViewById(R.id.lvmssag)).getLastLoadDataWithBaseURL().data;
    }

    private static String next(Activity activity) {
        // Takes the intent off the activity's queue, so consecutive calls see consecutive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Scrolls to the end of the activity's list until its footer row reads this hint; returns the row. */
    private static View footer(Activity activity, String hint) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View[] row = new View[1];
        await(() -> {
            // Scrolls to the last item on every pass, because the list may grow while the next
            // page loads.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle(20);
            // The footer's hint text has no id, so views without one are searched; the row kept is
            // its parent, which a test can click.
            for (View view : views(activity, View.NO_ID)) {
                if (view instanceof TextView && text(view).equals(hint)) {
                    row[0] = (View) view.getParent();
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Answers these fields from "user" at the backend replacement's endpoint, as a request would be. */
    @SuppressWarnings("unchecked")
    private static void call(String path, User user, String... fields) throws Exception {
        JsonObject params = new JsonObject();
        // fields alternates names and values; an odd count throws.
        for (int i = 0; i < fields.length; i += 2) {
            params.addProperty(fields[i], fields[i + 1]);
        }
        // The private Call constructor takes the params and the acting user, with null for its
        // byte[] and String arguments.
        Constructor<Server.Call> call = Server.Call.class.getDeclaredConstructor(JsonObject.class, User.class, byte[].class, String.class);
        call.setAccessible(true);
        Field endpoints = Server.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        // The endpoint runs on the test thread while holding the store's lock, so it cannot
        // interleave with other code that locks the store.
        synchronized (server.store) {
            ((Map<String, Server.Endpoint>) endpoints.get(server)).get(path).answer(call.newInstance(params, user, null, null));
        }
    }

    @Test
    public void fruitTabShowsTheBalanceOpensMarketOrGiftingAndTheRules() throws Exception {
        User user = user(321);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // ll_qiuzhu opens the fruit tab; its balance arrives after the 1.5 s idle and a wait.
        click(main, R.id.ll_qiuzhu);
        idle(1500);
        await(() -> ((TextView) main.findViewById(R.id.tv_gold)).getText().toString().equals("321"));
        // With open_store as the store left it, the tab shows the market label and ll_daiorder
        // opens guozshicActivity.
        assertEquals("果市", ((TextView) main.findViewById(R.id.tv_zstxt)).getText().toString());
        click(main, R.id.ll_daiorder);
        assertEquals(guozshicActivity.class.getName(), next(main));
        click(main, R.id.ll_myorder);
        assertEquals(GoumailvActivity.class.getName(), next(main));
        click(main, R.id.ll_daisangmen);
        assertEquals(MyguosActivity.class.getName(), next(main));
        click(main, R.id.ll_llbt1);
        // The exchange screen gets the balance as the string "321" and the flag "1".
        Intent exchange = shadowOf(main).getNextStartedActivity();
        assertEquals("321", exchange.getStringExtra("Gold"));
        assertEquals("1", exchange.getStringExtra("flag"));

        // After open_store becomes "1", a pause and resume reload the tab: the label changes and
        // ll_daiorder opens the gift list instead.
        user.open_store = "1";
        controller.pause().resume();
        idle(1500);
        await(() -> ((TextView) main.findViewById(R.id.tv_zstxt)).getText().toString().equals("赠送"));
        click(main, R.id.ll_daiorder);
        assertEquals(zensonlistActivity.class.getName(), next(main));

        click(main, R.id.tv_h5top);
        assertTrue(popup().contains("果园规则"));
    }

    @Test
    public void leavingTheFruitTabBeforeItsBalanceIsAskedForIsNoCrash() throws Exception {
        user(321);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.ll_qiuzhu);
        // The screen is destroyed before the looper runs, so whatever the tab scheduled runs
        // afterwards; the test passes if nothing throws.
        controller.pause().stop().destroy();
        idle(1500);
    }

    /** Buys num trees of the kind in row "row" through the buy dialog; answers the toast. */
    private static String buy(GoumailvActivity screen, int row, String num, String password) throws Exception {
        // Waits for the three tree kinds, then taps the chosen row to open its buy dialog.
        rows(screen, R.id.tamtxt, 3).get(row).performClick();
        fill(dialog(), R.id.tv_mainum, num);
        fill(dialog(), R.id.fg_code, password);
        dialog().findViewById(R.id.queding).performClick();
        return awaitToast();
    }

    @Test
    public void buyingTreesNeedsThePayPasswordAndCostsTheirPrice() throws Exception {
        User user = user(1000);
        GoumailvActivity screen = start(GoumailvActivity.class);
        rows(screen, R.id.tamtxt, 3);
        // The first kind costs 40 fruit and is limited to 20.
        assertEquals("价格：40果子", text(views(screen, R.id.tv_numzon2).get(0)));
        assertEquals("限购：20", text(views(screen, R.id.tv_danjia).get(0)));
        // A wrong pay password charges nothing.
        assertEquals("交易密码错误", buy(screen, 0, "2", "000000"));
        assertEquals(1000, user.gold);
        assertEquals("购买成功", buy(screen, 0, "2", "666666"));
        // Two trees at 40 cost 80: 1000 - 80 = 920.
        assertEquals(920, user.gold);
        // Only the limit of the kind bought drops, from 20 to 18.
        shows(screen, R.id.tv_danjia, "限购：18", "限购：5", "限购：2");
        // tv_td_product of the first row now counts the 2 trees owned.
        assertEquals("2", text(views(screen, R.id.tv_td_product).get(0)));
    }

    @Test
    public void treesRefuseTooLittleFruitAndMoreThanTheLimit() throws Exception {
        User user = user(1000);
        GoumailvActivity screen = start(GoumailvActivity.class);
        // The third kind is refused for 1000 fruit and the second allows at most 5; neither
        // refusal charges anything.
        assertEquals("果子不足", buy(screen, 2, "1", "666666"));
        assertEquals("超出限购数量", buy(screen, 1, "6", "666666"));
        assertEquals(1000, user.gold);
    }

    @Test
    public void myTreesListWhatWasBoughtWithWhatTheyYielded() throws Exception {
        User user = user(1000);
        // Eleven trees fill one page of ten and spill one onto the next page.
        assertEquals("购买成功", buy(start(GoumailvActivity.class), 0, "11", "666666"));
        for (Store.Tree tree : server.store.trees) {
            if (tree.user.equals(user.id)) {
                // Each tree's purchase time moves back three days and a minute, which puts it in
                // day 3 of its 30-day cycle.
                tree.bought -= 3 * DAY + 60000;
            }
        }
        MyguosActivity mine = start(MyguosActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // Ten rows plus the footer make up the first page.
        await(() -> list.getAdapter().getItemCount() == 10 + 1);
        await(() -> !views(mine, R.id.tv_numzon2).isEmpty());
        assertEquals("已产出：6果子", text(views(mine, R.id.tv_numzon2).get(0)));
        assertEquals("周期：3/30天", text(views(mine, R.id.tv_numzon).get(0)));
        assertEquals("小果树", text(views(mine, R.id.tv_name).get(0)));
        // Scrolling to the footer loads the second page: 11 rows plus the footer.
        list.scrollToPosition(10);
        await(() -> {
            idle(20);
            return list.getAdapter().getItemCount() == 11 + 1;
        });
    }

    /** "from" gives num fruit to the user of id "to" through the gift dialog; answers the toast. */
    private String give(User from, String num, String to, String typedCode) throws Exception {
        as(from);
        zensonlistActivity screen = start(zensonlistActivity.class);
        click(screen, R.id.commit);
        Dialog dialog = dialog();
        // The code is requested as the sender and kept in "code", which the receiver later types
        // to accept the gift.
        dialog.findViewById(R.id.bt_getAuthCode).performClick();
        assertEquals("验证码已发送成功，请注意查收！", awaitToast());
        code = server.store.codeFor(from.phone);
        fill(dialog, R.id.tv_mainum, num);
        // tv_maidanjia here takes the receiver's id.
        fill(dialog, R.id.tv_maidanjia, to);
        // A null typedCode submits the code that was sent; any other value replaces it.
        fill(dialog, R.id.fg_code, typedCode == null ? code : typedCode);
        dialog.findViewById(R.id.queding).performClick();
        return awaitToast();
    }

    /** Accepts the received gift in row "row" with the gift password; answers the toast. */
    private static String accept(zensonlistActivity screen, int row, String password) throws Exception {
        // bt_3 of the row opens the accept dialog.
        views(screen, R.id.bt_3).get(row).performClick();
        fill(dialog(), R.id.fg_code, password);
        dialog().findViewById(R.id.queding).performClick();
        return awaitToast();
    }

    @Test
    public void aGiftMovesWhenTheReceiverAcceptsItWithTheSendersCode() throws Exception {
        User giver = user(100);
        User taker = user(0);
        giver.bank_no = "6222" + giver.id;
        assertEquals("赠送成功", give(giver, "30", taker.id, null));
        // Sending takes nothing yet: the giver still has 100.
        assertEquals(100, giver.gold);
        as(taker);
        zensonlistActivity screen = start(zensonlistActivity.class);
        // bt_1 shows the receiver the giver's truename, alipay_no and bank_no; delte closes it.
        rows(screen, R.id.bt_1, 1).get(0).performClick();
        assertEquals(giver.truename, text(dialog().findViewById(R.id.tv_nikname)));
        assertEquals(giver.alipay_no, text(dialog().findViewById(R.id.tv_aliid)));
        assertEquals(giver.bank_no, text(dialog().findViewById(R.id.tv_yl_id)));
        dialog().findViewById(R.id.delte).performClick();
        // bt_3 opens the accept dialog with the amount and the giver's id; quxiao closes it
        // without accepting.
        views(screen, R.id.bt_3).get(0).performClick();
        assertEquals("30果子", text(dialog().findViewById(R.id.tv_mainum)));
        assertEquals(giver.id, text(dialog().findViewById(R.id.tv_maidanjia)));
        dialog().findViewById(R.id.quxiao).performClick();
        assertEquals("赠送密码错误", accept(screen, 0, "x" + code));
        assertEquals("领取成功", accept(screen, 0, code));
        // Accepting moves the 30: 100 - 30 = 70 and 0 + 30 = 30.
        assertEquals(70, giver.gold);
        assertEquals(30, taker.gold);
        // tv_btm3 switches to the tab of finished gifts.
        click(screen, R.id.tv_btm3);
        shows(screen, R.id.tv_flagtxt, "已完成");
    }

    @Test
    public void aGiftIsRejectedCancelledOrConfirmedDeliveredBySender() throws Exception {
        User giver = user(100);
        User taker = user(0);
        // Sent in this order, so the received list shows them newest first: 40, 20, 10.
        for (String num : new String[] {"10", "20", "40"}) {
            assertEquals("赠送成功", give(giver, num, taker.id, null));
        }
        as(taker);
        zensonlistActivity received = start(zensonlistActivity.class);
        shows(received, R.id.tv_cheyounum, "40个", "20个", "10个");
        // Row 2 is the 10-fruit gift, which the receiver rejects.
        views(received, R.id.bt_2).get(2).performClick();
        assertEquals("拒绝领取成功", confirm());
        as(giver);
        zensonlistActivity sent = start(zensonlistActivity.class);
        // maichu switches to the gifts sent, where the rejected one no longer appears.
        click(sent, R.id.maichu);
        shows(sent, R.id.tv_cheyounum, "40个", "20个");
        // Row 1 is now the 20-fruit gift, which the sender cancels.
        views(sent, R.id.bt_2).get(1).performClick();
        assertEquals("取消赠送成功", confirm());
        // The remaining 40-fruit gift offers the sender a confirm-delivered button, and confirming
        // moves it.
        assertEquals("确认送达", text(rows(sent, R.id.bt_3, 1).get(0)));
        views(sent, R.id.bt_3).get(0).performClick();
        assertEquals("送达成功", confirm());
        // Only the delivered 40 moved: 100 - 40 = 60; rejecting and cancelling took nothing.
        assertEquals(60, giver.gold);
        assertEquals(40, taker.gold);
    }

    @Test
    public void giftsRefuseAWrongCodeAnUnknownReceiverTooLittleFruitAndAnEndedGift() throws Exception {
        User giver = user(50);
        User taker = user(0);
        // The first three gifts fail on the code, on the unknown id "99999999" and on 60 > 50; the
        // fourth is sent.
        assertEquals("验证码错误", give(giver, "10", taker.id, "000000x"));
        assertEquals("对方ID不存在", give(giver, "10", "99999999", null));
        assertEquals("果子不足", give(giver, "60", taker.id, null));
        assertEquals("赠送成功", give(giver, "10", taker.id, null));
        as(taker);
        // The receiver's list is opened before the sender cancels, so it still offers the gift.
        zensonlistActivity stale = start(zensonlistActivity.class);
        rows(stale, R.id.bt_3, 1);
        as(giver);
        zensonlistActivity sent = start(zensonlistActivity.class);
        click(sent, R.id.maichu);
        rows(sent, R.id.bt_2, 1).get(0).performClick();
        assertEquals("取消赠送成功", confirm());
        as(taker);
        // Accepting from that outdated row is refused, and neither balance has changed.
        assertEquals("订单状态已变更", accept(stale, 0, code));
        assertEquals(50, giver.gold);
        assertEquals(0, taker.gold);
    }

    @Test
    public void anExpiredSessionWhileRejectingAGiftLogsOut() throws Exception {
        User giver = user(50);
        User taker = user(0);
        give(giver, "10", taker.id, null);
        as(taker);
        zensonlistActivity screen = start(zensonlistActivity.class);
        rows(screen, R.id.bt_2, 1).get(0).performClick();
        // The token expires after the reject dialog opens, so the confirm request itself is
        // refused.
        taker.token = "expired";
        dialog().findViewById(R.id.commit).performClick();
        assertEquals(LoginActivity.class.getName(), awaitAppStarted().getComponent().getClassName());
    }

    /** The buyer publishes a buy order through the market's dialog; answers the toast. */
    private static String publish(User buyer, String num, String price, String password) throws Exception {
        as(buyer);
        guozshicActivity market = start(guozshicActivity.class);
        click(market, R.id.llissue);
        // tv_mainum takes the amount, tv_maidanjia the price and fg_code the pay password.
        fill(dialog(), R.id.tv_mainum, num);
        fill(dialog(), R.id.tv_maidanjia, price);
        fill(dialog(), R.id.fg_code, password);
        dialog().findViewById(R.id.queding).performClick();
        return awaitToast();
    }

    /** The market as "user", searched for the ID of "buyer"; waits for its "count" buy orders. */
    private static guozshicActivity market(User user, User buyer, int count) throws Exception {
        as(user);
        guozshicActivity market = start(guozshicActivity.class);
        // The list is loaded once before and once after the search, because the search reloads it.
        loaded(market);
        TextView search = (TextView) views(market, R.id.ed_seach).get(0);
        search.setText(buyer.id);
        // The search runs through the editor action, just as the keyboard's search key sends it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(market);
        await(() -> {
            idle(20);
            List<View> ids = views(market, R.id.tv_id);
            // Holds only when exactly count orders are shown and all belong to the buyer; a count
            // of 0 waits for none.
            return ids.size() == count && ids.stream().allMatch(id -> text(id).equals("ID:" + buyer.id));
        });
        return market;
    }

    /** The seller sells num fruit into a new buy order of the buyer. */
    private static void sale(User buyer, User seller, String num) throws Exception {
        // Every order made here has price 2 and the standard pay password.
        assertEquals("发布成功", publish(buyer, num, "2", "666666"));
        views(market(seller, buyer, 1), R.id.tv_namecpmmit).get(0).performClick();
        assertEquals("出售成功", confirm());
    }

    /** The "matching" tab of the user's match records. */
    private static ShiclvActivity matching(User user) throws Exception {
        as(user);
        ShiclvActivity records = start(ShiclvActivity.class);
        loaded(records);
        // tv_btm2 switches to that tab after the first load.
        click(records, R.id.tv_btm2);
        return records;
    }

    /** The buyer uploads a picked picture as proof of row "row", as IssueOrderActivity does; answers the toast. */
    private static String proof(ShiclvActivity records, int row, byte[] picture) throws Exception {
        views(records, R.id.bt_3).get(row).performClick();
        // bt_3 starts the upload screen for a result; its intent is then used to start
        // IssueOrderActivity here.
        Intent upload = shadowOf(records).getNextStartedActivityForResult().intent;
        IssueOrderActivity issue = start(IssueOrderActivity.class, upload);
        // tv_srue starts a picker for a result, which the test answers with a temporary file
        // holding the picture.
        click(issue, R.id.tv_srue);
        File file = File.createTempFile("proof", ".png");
        Files.write(file.toPath(), picture);
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // tv_srue2 disappears once the picture has been taken in.
        await(() -> issue.findViewById(R.id.tv_srue2).getVisibility() == View.GONE);
        click(issue, R.id.bt_tologon);
        String toast = awaitToast();
        // The upload screen's result is handed back to the records screen, as a finishing
        // activity's would be.
        shadowOf(records).receiveResult(upload, shadowOf(issue).getResultCode(), shadowOf(issue).getResultIntent());
        return toast;
    }

    @Test
    public void marketPublishesSearchesAndSellsIntoBuyOrders() throws Exception {
        User buyer = user(0);
        User seller = user(50);
        // Ten fruit at 1.5 each.
        assertEquals("发布成功", publish(buyer, "10", "1.5", "666666"));
        guozshicActivity market = market(seller, buyer, 1);
        assertEquals("1.5", text(views(market, R.id.tv_name).get(0)));
        assertEquals("10", text(views(market, R.id.tv_name2).get(0)));
        views(market, R.id.tv_namecpmmit).get(0).performClick();
        assertEquals("出售成功", confirm());
        // Selling the ten takes them from the seller: 50 - 10 = 40.
        assertEquals(40, seller.gold);
        // With no texts, this waits until no sell button is shown: the filled order has left the
        // list.
        shows(market, R.id.tv_namecpmmit);
        // A fresh search for the same buyer now finds no orders.
        market(seller, buyer, 0);
    }

    @Test
    public void buyerUploadsProofThenSellerConfirmsReceipt() throws Exception {
        User buyer = user(0);
        User seller = user(30);
        sale(buyer, seller, "30");
        // The 30 fruit leave the seller at the sale, before any payment.
        assertEquals(0, seller.gold);
        ShiclvActivity records = matching(buyer);
        assertEquals("上传凭证", text(rows(records, R.id.bt_3, 1).get(0)));
        assertEquals("ID：" + seller.id, text(views(records, R.id.tv_zensonname).get(0)));
        // Arbitrary bytes; the store's files are then searched for exactly these bytes.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 7, 7, 7};
        assertEquals("上传成功", proof(records, 0, picture));
        assertTrue(server.store.files.values().stream().anyMatch(stored -> Arrays.equals(stored, picture)));
        ShiclvActivity sold = matching(seller);
        // The seller's side of the same trade offers to confirm receipt, and confirming gives the
        // buyer the 30.
        assertEquals("确认收款", text(rows(sold, R.id.bt_3, 1).get(0)));
        views(sold, R.id.bt_3).get(0).performClick();
        assertEquals("收款成功", confirm());
        assertEquals(30, buyer.gold);
        // The finished trade leaves the matching tab and shows up under tv_btm3.
        shows(sold, R.id.tv_flagtxt);
        click(sold, R.id.tv_btm3);
        shows(sold, R.id.tv_flagtxt, "已完成");
        // commit opens the records screen's rules popup.
        click(sold, R.id.commit);
        assertTrue(popup().contains("匹配规则"));
    }

    @Test
    public void buyerCancelsATradeOrComplainsAfterPayingButNotTheOtherWayRound() throws Exception {
        User buyer = user(0);
        User seller = user(30);
        sale(buyer, seller, "10");
        sale(buyer, seller, "20");
        ShiclvActivity records = matching(buyer);
        // Newest first: the 20-fruit trade, then the 10-fruit one.
        shows(records, R.id.tv_cheyounum, "20", "10");
        views(records, R.id.bt_2).get(1).performClick();
        // Cancelling the 10-fruit trade returns it to the seller: 30 - 10 - 20 + 10 = 10.
        assertEquals("取消成功", confirm());
        assertEquals(10, seller.gold);
        // A second screen opened now still offers to cancel the 20-fruit trade.
        ShiclvActivity stale = matching(buyer);
        rows(stale, R.id.bt_2, 1);
        assertEquals("上传成功", proof(records, 0, new byte[] {1, 2, 3}));
        // After the proof, the trade offers a complaint (bt_0) and no longer a cancel.
        rows(records, R.id.bt_0, 1);
        assertTrue(views(records, R.id.bt_2).isEmpty());
        views(records, R.id.bt_0).get(0).performClick();
        assertEquals("提交成功", confirm());
        // After submitting, the complaint button is gone.
        rows(records, R.id.bt_0, 0);
        views(stale, R.id.bt_2).get(0).performClick();
        // The outdated screen's cancel reaches the backend and is refused, because the trade has
        // been paid.
        assertEquals("订单状态不允许此操作", confirm());
    }

    @Test
    public void marketRefusesAWrongPasswordTooLittleFruitAndAWithdrawnOrder() throws Exception {
        User buyer = user(0);
        User seller = user(5);
        // A wrong pay password publishes nothing.
        assertEquals("交易密码错误", publish(buyer, "10", "2", "000000"));
        assertEquals("发布成功", publish(buyer, "10", "2", "666666"));
        guozshicActivity market = market(seller, buyer, 1);
        views(market, R.id.tv_namecpmmit).get(0).performClick();
        // The seller holds only 5 of the 10 fruit the order asks for.
        assertEquals("果子不足", confirm());
        seller.gold = 10;
        as(buyer);
        ShiclvActivity records = start(ShiclvActivity.class);
        // While unmatched, the buyer's order is listed as pending and offers no complaint button.
        shows(records, R.id.tv_flagtxt, "挂单中");
        assertTrue(views(records, R.id.bt_0).isEmpty());
        // bt_1 withdraws the order.
        views(records, R.id.bt_1).get(0).performClick();
        assertEquals("取消成功", confirm());
        as(seller);
        // The seller's market screen still shows the withdrawn order; selling into it is refused,
        // and the seller keeps 10.
        views(market, R.id.tv_namecpmmit).get(0).performClick();
        assertEquals("求购单已下架", confirm());
        assertEquals(10, seller.gold);
    }

    @Test
    public void anEmptyNextPageOfMatchRecordsKeepsTheListShown() throws Exception {
        User buyer = user(0);
        for (int i = 1; i <= 10; i++) {
            // Ten buy orders are made through the endpoint, so exactly one full page exists and
            // the next page is empty.
            call("app_rowFast/group_buy", buyer, "num", String.valueOf(i), "money", "2", "salePwd", "666666");
        }
        ShiclvActivity records = start(ShiclvActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 10 + 1);
        // The empty second page turns the footer into the all-loaded hint.
        footer(records, "已经全部加载完毕!");
        // fl_vis stays gone, so the list is not replaced after the empty page.
        assertEquals(View.GONE, records.findViewById(R.id.fl_vis).getVisibility());
    }

    /**
     * flag "1" is the phone-credit exchange and "2" the fuel card, as the tests below use them;
     * the balance is passed as a string.
     */
    private static TunhuanActivity exchange(User user, String flag) {
        return start(TunhuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), TunhuanActivity.class)
                .putExtra("Gold", String.valueOf(user.gold)).putExtra("flag", flag));
    }

    /**
     * tv_commiy opens the records of this screen's exchange type.
     */
    private static tuihlistActivity records(TunhuanActivity screen) {
        click(screen, R.id.tv_commiy);
        return start(tuihlistActivity.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void fruitIsExchangedForPhoneCreditOrFuelCardAndListedByType() throws Exception {
        User user = user(200);
        // A fuel card number is needed for flag "2".
        user.yk_no = "1000113200001234";
        TunhuanActivity phone = exchange(user, "1");
        type(phone, R.id.ed_num, "125");
        // The money shown is a tenth of the fruit: 125 gives 12.5.
        assertEquals("12.5", text(phone.findViewById(R.id.ed_num3)));
        click(phone, R.id.tv_allccontextbtm);
        assertEquals("兑换成功", awaitToast());
        assertTrue(phone.isFinishing());
        // 200 - 125 = 75, and the screen closes on success.
        assertEquals(75, user.gold);
        TunhuanActivity card = exchange(user, "2");
        // lr_pngbtm fills in the whole balance, 75, which becomes 7.5 of card credit.
        click(card, R.id.lr_pngbtm);
        assertEquals("75", text(card.findViewById(R.id.ed_num)));
        click(card, R.id.tv_allccontextbtm);
        assertEquals("兑换成功", awaitToast());
        assertEquals(0, user.gold);

        // Each list shows only its own type: the card record with its card number, the phone
        // record with the phone.
        tuihlistActivity list = records(card);
        assertEquals("7.5元油卡", text(rows(list, R.id.xiuname, 1).get(0)));
        assertEquals(user.yk_no, text(views(list, R.id.tv_time).get(0)));
        assertEquals("成功", text(views(list, R.id.tv_price).get(0)));
        list = records(phone);
        assertEquals("12.5元话费", text(rows(list, R.id.xiuname, 1).get(0)));
        assertEquals(user.phone, text(views(list, R.id.tv_time).get(0)));
    }

    @Test
    public void exchangeRefusesTooLittleFruitAndAMissingFuelCard() throws Exception {
        User user = user(30);
        TunhuanActivity phone = exchange(user, "1");
        // 40 fruit against a balance of 30 is refused.
        type(phone, R.id.ed_num, "40");
        click(phone, R.id.tv_allccontextbtm);
        assertEquals("果子不足", awaitToast());
        TunhuanActivity card = exchange(user, "2");
        // Without yk_no the card exchange is refused and the screen stays open.
        type(card, R.id.ed_num, "10");
        click(card, R.id.tv_allccontextbtm);
        assertEquals("请先添加油卡", awaitToast());
        assertEquals(30, user.gold);
        assertFalse(card.isFinishing());
    }

    @Test
    public void anAmountThatIsNoNumberYetShowsNoMoney() throws Exception {
        TunhuanActivity phone = exchange(user(30), "1");
        // A lone "." is no number yet, so no money is shown; ".5" is 0.5 fruit, a tenth of which
        // is 0.05.
        type(phone, R.id.ed_num, ".");
        assertEquals("", text(phone.findViewById(R.id.ed_num3)));
        type(phone, R.id.ed_num, ".5");
        assertEquals("0.05", text(phone.findViewById(R.id.ed_num3)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFailedPageOfExchangeRecordsIsAskedForAgain() throws Exception {
        User user = user(66);
        // Eleven exchanges of 1 to 11 fruit cost 1 + 2 + ... + 11 = 66, the whole balance, and
        // make one full page of ten plus one more.
        for (int i = 1; i <= 11; i++) {
            call("app_order/q_phone", user, "num", String.valueOf(i));
        }
        tuihlistActivity list = records(exchange(user, "1"));
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        await(() -> recycler.getAdapter().getItemCount() == 10 + 1);
        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = network.getActiveNetworkInfo();
        // With no network and the next list request refused, loading the second page fails and the
        // footer turns into the retry hint.
        shadowOf(network).setActiveNetworkInfo(null);
        failNext("app_order/q_list");
        View retry = footer(list, "网络不给力啊，点击再试一次吧");
        // The network is back before the retry, so the second request succeeds and brings the 11th
        // record.
        shadowOf(network).setActiveNetworkInfo(up);
        retry.performClick();
        await(() -> recycler.getAdapter().getItemCount() == 11 + 1);
    }
}
