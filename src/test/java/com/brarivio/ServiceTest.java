/*
 * Drives the services tab, fuel-card entry, top-up, payment, records and VIP purchase screens
 * against the in-process backend, and asserts on both the screens and the backend's users and
 * records. Helpers build intents with string extras, reach the services tab after its first
 * answer, load the top-up plans and walk an amount through to the pay screen. Tests change fields
 * on backend users directly and then check balances, levels and record counts in server.store.
 * PayTask's answer is shared state: one test switches it to a success answer and resets it in a
 * finally block.
 */
package com.brarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;
import backend.User;

import com.alipay.sdk.app.PayTask;
import com.brarivio.ui.activity.fwumodle.AddyoukaActivity;
import com.brarivio.ui.activity.user.ChogzhilvActivity;
import com.brarivio.ui.activity.user.ChongzhiActivity;
import com.brarivio.ui.activity.user.ChongzhiPussActivity;
import com.brarivio.ui.activity.user.PaySuccActivity;
import com.brarivio.ui.activity.user.VipdetailActivity;
import com.brarivio.ui.activity.user.VippayActivity;
import com.brarivio.ui.activity.user.yucuiActivity;
import com.brarivio.wxapi.WXPayEntryActivity;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.time.Duration;

/** Services tab, fuel card, top-up, records and VIP against the backend replacement. */
public class ServiceTest extends AppTest {

    /**
     * Extras come in name-value pairs; an odd count would make the last name read past the end of
     * the array.
     */
    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static void clickItem(Activity activity, int id, int position) {
        AdapterView<?> grid = view(activity, id);
        // A null view is passed, and position doubles as the item id, so handlers must rely on
        // position alone.
        grid.performItemClick(null, position, position);
    }

    /** The services tab of the main screen, after its first answer. */
    private static MainActivity servicesTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        // ll_fax is the services tab button.
        click(main, R.id.ll_fax);
        shadowOf(Looper.getMainLooper()).idle();
        // The extra 1100 ms lets the tab's delayed refresh, about one second after it is shown,
        // run before the test waits for the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The banner's pager gets its adapter only once the backend's answer has arrived, so this
        // marks the first answer.
        await(() -> banner(main).getAdapter() != null);
        return main;
    }

    private static ViewPager banner(Activity activity) {
        // The pager is taken as the banner container's first child.
        return (ViewPager) ((ViewGroup) view(activity, R.id.convenientBanner)).getChildAt(0);
    }

    /** The top-up screen with its plans loaded. */
    private static ChongzhiActivity topUp(String paytype) throws Exception {
        ChongzhiActivity top = start(ChongzhiActivity.class, intent(ChongzhiActivity.class, "paytype", paytype));
        // The plans grid gets its adapter when the plans answer arrives; the amount steps and
        // pricing depend on it.
        await(() -> ((AdapterView<?>) top.findViewById(R.id.gvitem)).getAdapter() != null);
        return top;
    }

    /** Types an amount, picks plan "plan" and goes on to the pay screen. */
    private static ChongzhiPussActivity toPay(String paytype, String num, int plan) throws Exception {
        ChongzhiActivity top = topUp(paytype);
        type(top, R.id.edprice, num);
        clickItem(top, R.id.gvitem, plan);
        click(top, R.id.comnit2);
        // The pay screen is built from the intent the top-up screen started, so its extras are
        // exactly what the top-up screen computed.
        return start(ChongzhiPussActivity.class, awaitStarted(top));
    }

    /**
     * Counts the store's records for this user id in one category; the tests use "0" for top-ups
     * and "1" for VIP purchases.
     */
    private static int records(User user, String category) {
        int n = 0;
        for (Store.Record record : server.store.records) {
            n += record.user.equals(user.id) && record.category.equals(category) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void servicesTabShowsTheCardAndOpensTopUpOrAddCard() throws Exception {
        User user = signIn();
        MainActivity main = servicesTab();
        assertEquals("添加", text(main, R.id.tv_bianji));
        assertEquals(View.GONE, view(main, R.id.rl_booton).getVisibility());
        // The banner shows three pages from the backend's answer.
        assertEquals(3, banner(main).getAdapter().getCount());
        clickItem(main, R.id.gvbotton, 1);
        Intent add = awaitStarted(main);
        assertEquals(AddyoukaActivity.class.getName(), started(add));
        // With no card on the user, the second grid item opens the add-card screen with an empty
        // card number.
        assertEquals("", add.getStringExtra("yk_no"));

        // Setting fields on the backend user and reopening the tab shows the card, because the tab
        // reads them fresh from the server.
        user.yk_no = "1000113200001234567";
        user.truename = "张三";
        main = servicesTab();
        assertEquals("编辑", text(main, R.id.tv_bianji));
        assertEquals("1000113200001234567", text(main, R.id.youkano));
        assertEquals("张三", text(main, R.id.youkanoname));
        clickItem(main, R.id.gvbotton, 1);
        // With a card, the second item opens top-up with paytype 1 and the first with paytype 0.
        assertEquals("1", awaitStarted(main).getStringExtra("paytype"));
        clickItem(main, R.id.gvbotton, 0);
        assertEquals("0", awaitStarted(main).getStringExtra("paytype"));
        click(main, R.id.llcommit);
        assertEquals(user.yk_no, awaitStarted(main).getStringExtra("yk_no"));
    }

    /**
     * No assertion: the test passes if the tab's delayed refresh, firing after the activity is
     * destroyed, throws nothing.
     */
    @Test
    public void servicesTabLeftWithinItsRefreshSecondStaysUp() throws Exception {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.ll_fax);
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is torn down before the looper reaches the refresh delay.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void addingACardChecksTheFieldsThenStoresIt() throws Exception {
        User user = signIn();
        // All three fields start empty, so each check fires in order: name, then phone, then card
        // number.
        AddyoukaActivity add = start(AddyoukaActivity.class, intent(AddyoukaActivity.class, "yk_no", "", "truename", "", "phone", ""));
        click(add, R.id.comnit2);
        assertEquals("请输入姓名", toastText());
        type(add, R.id.ed_user_sfzname, "张三");
        click(add, R.id.comnit2);
        assertEquals("请输入手机号码", toastText());
        type(add, R.id.ed_user_sfzname2, user.phone);
        click(add, R.id.comnit2);
        assertEquals("请输入卡号", toastText());
        // Failed checks never reach the backend, so the user still has no card.
        assertNull(user.yk_no);
        type(add, R.id.ed_user_sfzname3, "1000113200001234567");
        click(add, R.id.comnit2);
        assertEquals("添加成功", awaitToast());
        assertTrue(add.isFinishing());
        assertEquals("1000113200001234567", user.yk_no);
    }

    @Test
    public void topUpByBalancePaysThePlanPriceAndPaysTheInviter() throws Exception {
        // The inviter is a separate backend user; its balance and records show the commission paid
        // on the invitee's top-up.
        User inviter = server.store.newUser(newPhone(), "pass123", "666666", null);
        User user = signIn();
        user.inviter = inviter.id;
        user.diamond = new BigDecimal("300");
        ChongzhiActivity top = topUp("0");
        assertEquals("  直充限额: ¥1000", text(top, R.id.tv_pircems3));
        type(top, R.id.edprice, "100");
        clickItem(top, R.id.gvitem, 1);
        // Plan 1 is three months: 100 × 3 = 300 total, with 15 off.
        assertEquals("总金额:￥300.0", text(top, R.id.tv_pircems));
        assertEquals("  优惠:￥15.0", text(top, R.id.tv_pircems2));
        click(top, R.id.comnit2);
        Intent next = awaitStarted(top);
        assertEquals("3", next.getStringExtra("month"));
        ChongzhiPussActivity pay = start(ChongzhiPussActivity.class, next);
        // 300 − 15 = 285 is the amount shown to pay.
        assertEquals("支付￥285.00", text(pay, R.id.comnit2));
        click(pay, R.id.user_yuyepay);
        click(pay, R.id.comnit2);
        assertEquals("充值成功", awaitToast());
        assertTrue(pay.isFinishing());
        // Balance payment takes 285 from 300, leaving 15.00.
        assertEquals(new BigDecimal("15.00"), user.diamond);
        assertEquals(1, records(user, "0"));
        // The inviter gets 14.25, which is 5% of the 285 paid, and one top-up record of its own.
        assertEquals(new BigDecimal("14.25"), inviter.diamond);
        assertEquals(1, records(inviter, "0"));
    }

    @Test
    public void amountRules() throws Exception {
        signIn();
        ChongzhiActivity top;
        // Holding the store's monitor keeps the plans from arriving while the steps are clicked,
        // so plus then minus leaves 60 unchanged.
        synchronized (server.store) {
            // the plans can't come before the steps
            top = start(ChongzhiActivity.class, intent(ChongzhiActivity.class, "paytype", "0"));
            type(top, R.id.edprice, "60");
            click(top, R.id.icon_jia);
            click(top, R.id.icon_jian);
            assertEquals("60", text(top, R.id.edprice));
        }
        await(() -> ((AdapterView<?>) top.findViewById(R.id.gvitem)).getAdapter() != null);
        // the amount typed before the plans is priced when they come
        click(top, R.id.comnit2);
        // Once the plans arrive the typed 60 is priced at 58.8 and passed on as paymorry.
        assertEquals("58.8", awaitStarted(top).getStringExtra("paymorry"));

        // An empty amount stops the minus step, going on, and picking a plan, each with its own
        // toast.
        type(top, R.id.edprice, "");
        click(top, R.id.icon_jian);
        assertEquals("请输入充值金额", toastText());
        click(top, R.id.comnit2);
        assertEquals("请输入金额", toastText());
        clickItem(top, R.id.gvitem, 0);
        assertEquals("请输入金额", toastText());
        type(top, R.id.edprice, "60.5");
        click(top, R.id.icon_jia);
        // Plus moves 60.5 up to the next multiple of 50, which is 100; minus moves it down to 50.
        assertEquals("100", text(top, R.id.edprice));
        type(top, R.id.edprice, "60.5");
        click(top, R.id.icon_jian);
        assertEquals("50", text(top, R.id.edprice));
        click(top, R.id.icon_jian);
        click(top, R.id.icon_jian);
        // From 50 two more minus clicks hit the lower bound of 20 for phone top-up.
        assertEquals("最小充值金额为20", toastText());
        type(top, R.id.edprice, "500");
        click(top, R.id.icon_jia);
        // Phone top-up is capped at 500; the fuel card below is capped at 1000 with a minimum of
        // 100.
        assertEquals("最大充值金额为500", toastText());
        type(top, R.id.edprice, "19");
        click(top, R.id.comnit2);
        assertEquals("金额不能低于20", toastText());

        ChongzhiActivity card = topUp("1");
        assertEquals("油卡充值", text(card, R.id.tv_name));
        type(card, R.id.edprice, "1000");
        click(card, R.id.icon_jia);
        assertEquals("最大充值金额为1000", toastText());
        type(card, R.id.edprice, "99");
        click(card, R.id.comnit2);
        assertEquals("金额不能低于100", toastText());
    }

    @Test
    public void unpaidAndTooLowBalancePaymentsLeaveNothingPaid() throws Exception {
        User user = signIn();
        user.diamond = new BigDecimal("50");
        // The balance of 50 is below the 100 being paid, so balance payment must fail.
        ChongzhiPussActivity pay = toPay("0", "100", 0);
        click(pay, R.id.comnit2);
        assertEquals("请选择充值方式", toastText());
        click(pay, R.id.user_yuyepay);
        click(pay, R.id.comnit2);
        assertEquals("余额不足", awaitToast());
        click(pay, R.id.user_alipay);
        click(pay, R.id.comnit2);
        assertEquals("支付失败", awaitToast());
        click(pay, R.id.user_wchatpay);
        click(pay, R.id.comnit2);
        Intent wechat = awaitStarted(pay);
        assertEquals(WXPayEntryActivity.class.getName(), started(wechat));
        // Opening the WeChat entry screen with the started intent gives the failure toast under
        // the default payment answer.
        start(WXPayEntryActivity.class, wechat);
        assertEquals("支付失败", toastText());
        assertFalse(pay.isFinishing());

        // With the success answer the Alipay path reports success, yet the asserts below require
        // balance and records to stay unchanged.
        PayTask.setAnswer("9000");
        try {
            click(pay, R.id.user_alipay);
            click(pay, R.id.comnit2);
            assertEquals("充值成功", awaitToast());
        } finally {
            // The finally block puts back the default answer so later tests see failed Alipay
            // payments again.
            PayTask.setAnswer("6001");
        }
        assertEquals(new BigDecimal("50"), user.diamond);
        assertEquals(0, records(user, "0"));
    }

    @Test
    public void recordsListTheUsersTopUpsOfOneKindPagedAndTheSchedule() throws Exception {
        User user = signIn();
        user.yk_no = "1000113200001234567";
        user.diamond = new BigDecimal("1000");
        ChongzhiPussActivity pay = toPay("1", "100", 0);
        click(pay, R.id.user_yuyepay);
        click(pay, R.id.comnit2);
        awaitToast();
        // Eleven phone top-ups of 20 on plan 1 go through Alipay under the default answer, so they
        // stay pending.
        for (int i = 0; i < 11; i++) {
            pay = toPay("0", "20", 1);
            click(pay, R.id.user_alipay);
            click(pay, R.id.comnit2);
            awaitToast();
        }

        ChogzhilvActivity card = start(ChogzhilvActivity.class, intent(ChogzhilvActivity.class, "paytype", "1"));
        LuRecyclerView cards = card.findViewById(R.id.recyclerview);
        // The list count is one more than the records it shows: a single card top-up gives 2.
        await(() -> cards.getAdapter().getItemCount() > 1);
        assertEquals(2, cards.getAdapter().getItemCount());
        View row = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("100元油卡", ((TextView) row.findViewById(R.id.xiuname)).getText().toString());
        assertEquals(user.yk_no, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("成功", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        ChogzhilvActivity phone = start(ChogzhilvActivity.class, intent(ChogzhilvActivity.class, "paytype", "0"));
        LuRecyclerView phones = phone.findViewById(R.id.recyclerview);
        // Eleven phone records show 11 rows first, which matches a first page of ten plus the
        // extra row.
        await(() -> phones.getAdapter().getItemCount() == 11);
        row = phones.getLayoutManager().findViewByPosition(0);
        assertEquals("60元话费", ((TextView) row.findViewById(R.id.xiuname)).getText().toString());
        assertEquals("待充值", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // Scrolling to the end loads the next page, bringing the count to 12 for all eleven
        // records.
        phones.scrollToPosition(10);
        await(() -> phones.getAdapter().getItemCount() == 12);

        // The schedule for three months of 50 lists one row per month plus the extra row, hence 4.
        yucuiActivity schedule = start(yucuiActivity.class, intent(yucuiActivity.class, "paytype", "0", "month", "3", "num", "50"));
        LuRecyclerView months = schedule.findViewById(R.id.recyclerview);
        await(() -> months.getAdapter().getItemCount() == 4);
        row = months.getLayoutManager().findViewByPosition(2);
        assertEquals("50元话费 第3个月", ((TextView) row.findViewById(R.id.xiuname)).getText().toString());
        assertEquals("待充值", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    /** The VIP packages; clicks a package's buy button and answers what it started, or null. */
    private static Intent buy(VippayActivity vip, int position) {
        ListView list = vip.findViewById(R.id.lv_guo);
        // The row view is built straight from the adapter without being attached, and its buy
        // button is clicked.
        list.getAdapter().getView(position, null, list).findViewById(R.id.bt_commit).performClick();
        // Returns null when the click started nothing.
        return shadowOf(vip).getNextStartedActivity();
    }

    @Test
    public void vipPackageBoughtFromTheBalanceRaisesTheLevel() throws Exception {
        User inviter = server.store.newUser(newPhone(), "pass123", "666666", null);
        User user = signIn();
        user.inviter = inviter.id;
        user.diamond = new BigDecimal("100");
        VipdetailActivity detail = start(VipdetailActivity.class);
        click(detail, R.id.comnit);
        VippayActivity vip = start(VippayActivity.class, awaitStarted(detail));
        await(() -> ((ListView) vip.findViewById(R.id.lv_guo)).getAdapter() != null);
        assertEquals("ID：" + user.id, text(vip, R.id.tv_ID));
        assertEquals(View.GONE, vip.findViewById(R.id.IM_levle).getVisibility());
        // The third package starts nothing here.
        assertNull(buy(vip, 2));
        PaySuccActivity pay = start(PaySuccActivity.class, buy(vip, 0));
        assertEquals("支付￥99", text(pay, R.id.comnit2));
        click(pay, R.id.user_yuyepay);
        click(pay, R.id.comnit2);
        assertEquals("充值成功", awaitToast());
        // Paying 99 from the balance of 100 raises the level to 1 and leaves 1.
        assertEquals("1", user.level);
        assertEquals(new BigDecimal("1"), user.diamond);
        // The inviter gets 19.80, which is 20% of 99, recorded in category "1".
        assertEquals(new BigDecimal("19.80"), inviter.diamond);
        assertEquals(1, records(inviter, "1"));

        VippayActivity again = start(VippayActivity.class);
        await(() -> ((ListView) again.findViewById(R.id.lv_guo)).getAdapter() != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.IM_levle).getVisibility());
        // Once at level 1, the first package starts nothing and the level icon is visible.
        assertNull(buy(again, 0));
    }

    @Test
    public void vipUnpaidOrTooLowBalanceKeepsTheLevel() throws Exception {
        User user = signIn();
        // The pay screen is started directly with the price and package id as extras, skipping the
        // list.
        PaySuccActivity pay = start(PaySuccActivity.class, intent(PaySuccActivity.class, "morry", "299", "vip_id", "2"));
        click(pay, R.id.user_yuyepay);
        click(pay, R.id.comnit2);
        assertEquals("余额不足", awaitToast());
        click(pay, R.id.user_alipay);
        click(pay, R.id.comnit2);
        assertEquals("支付失败", awaitToast());
        click(pay, R.id.user_wchatpay);
        click(pay, R.id.comnit2);
        start(WXPayEntryActivity.class, awaitStarted(pay));
        assertEquals("支付失败", toastText());
        // Every failed payment leaves the level at "0" and no VIP record.
        assertEquals("0", user.level);
        assertEquals(0, records(user, "1"));
    }
}
