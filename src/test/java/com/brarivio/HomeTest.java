/*
 * Robolectric tests that drive the home screen, category and search lists, goods detail, event
 * page and shop tab against the backend run by the test base class, checking rendered views,
 * toasts and started intents. Static helpers read texts out of view trees, count goods rows
 * without the list footer, scroll lists to trigger paging and find the category fragments. Each
 * test calls signIn first, starts an activity and waits on asynchronous loads with await. Some
 * tests change shared state (the HTTP client singletons, the server's goods JSON, the active
 * network) and restore it in finally blocks or before returning.
 */
package com.brarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.User;

import com.brarivio.http.ApiManager;
import com.brarivio.http.OkHttpUtils;
import com.brarivio.ui.activity.homemodle.HomeLvActivity;
import com.brarivio.ui.activity.homemodle.HomedetaillvActvity;
import com.brarivio.ui.activity.homemodle.HomequanbuActivity;
import com.brarivio.ui.activity.homemodle.OrderdetailActuvity;
import com.brarivio.ui.activity.homemodle.SousuoActivity;
import com.brarivio.ui.activity.homemodle.SousuotopActivity;
import com.brarivio.ui.activity.homemodle.guoehuodonActivity;
import com.brarivio.ui.activity.user.BangdtaobaoActivity;
import com.brarivio.ui.fragment.QitaFargment;
import com.brarivio.ui.fragment.ShopFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/** The home and shop screens against the backend replacement. */
public class HomeTest extends AppTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view under root has that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under root, one per line. */
    private static String texts(View root) {
        // Views that are INVISIBLE or GONE add nothing. TextView subclasses such as buttons and
        // edit fields are caught here before the ViewGroup branch, and a hidden group hides its
        // whole subtree.
        if (root instanceof TextView) {
            return root.getVisibility() == View.VISIBLE ? ((TextView) root).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Goods rows of a LuRecyclerView (its adapter adds the footer row). */
    private static int rows(RecyclerView list) {
        // The footer is always counted by the adapter, so 11 items mean 10 goods rows and an empty
        // list gives 0. The result is also the footer's adapter position, because goods take
        // positions 0 to rows-1.
        return list.getAdapter().getItemCount() - 1;
    }

    /** Scrolls to the end of the list and waits for the next page to be added. */
    private static void loadMore(RecyclerView list, int expected) throws Exception {
        // Jumping to the top and idling the looper first means the later jump to the footer is a
        // real scroll change, so the list notices again that its end was reached.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // With 10 rows this scrolls to position 10, the footer, which starts the next page; await
        // then holds until the count equals expected.
        list.scrollToPosition(rows(list));
        await(() -> rows(list) == expected);
    }

    /** Scrolls down until the footer says there is no more. */
    private static void noMore(RecyclerView list) throws Exception {
        list.scrollToPosition(0);
        // Each poll scrolls another 10000 pixels, so pages keep loading until the footer shows the
        // end text. texts only sees attached and visible views, so the footer has to be on screen
        // for the match.
        await(() -> {
            list.scrollBy(0, 10000);
            return texts(list).contains("已经全部加载完毕!");
        });
    }

    private static String title(RecyclerView list, int position) {
        // A holder is bound only after the scroll has been laid out on the main looper; for an
        // unbound position findViewHolderForAdapterPosition returns null and the next line throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_username);
    }

    private static MainActivity home() throws Exception {
        // Returns only once the tab layout holds five tabs, which the tests below index directly.
        MainActivity main = start(MainActivity.class);
        await(() -> ((TabLayout) main.findViewById(R.id.tab)).getTabCount() == 5);
        return main;
    }

    @Test
    public void homePageShowsTabsBannerGridHotGoodsGuessAndNotice() throws Exception {
        signIn();
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals("精选", text(tabs.getTabAt(0).getCustomView(), R.id.tab_tex));
        assertEquals("女装", text(tabs.getTabAt(1).getCustomView(), R.id.tab_tex));
        // The hot list view and its adapter only appear after the home data has loaded, so both
        // are checked for null before the counts are read.
        await(() -> main.findViewById(R.id.lv_shop) != null && ((AdapterView<?>) main.findViewById(R.id.lv_shop)).getAdapter() != null);
        assertEquals(4, ((AdapterView<?>) main.findViewById(R.id.gvbotton)).getAdapter().getCount());
        AdapterView<?> hot = main.findViewById(R.id.lv_shop);
        assertEquals(10, hot.getAdapter().getCount());
        assertEquals(6, ((AdapterView<?>) main.findViewById(R.id.gv_booton)).getAdapter().getCount());
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_context).startsWith("新人注册即送果树一棵"));

        ((AdapterView<?>) main.findViewById(R.id.gvbotton)).performItemClick(null, 0, 0);
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("11", category.getStringExtra("id"));
        assertEquals("连衣裙", category.getStringExtra("name"));
        hot.performItemClick(null, 0, 0);
        assertEquals("1017", shadowOf(main).getNextStartedActivity().getStringExtra("numid"));

        // The banner's first child is its ViewPager, whose children are the page views; page 1
        // opens the event activity, while page 0 only switches the home pager to item 2.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, ((ViewPager) pager).getAdapter().getCount());
        pager.getChildAt(1).performClick();
        assertEquals(guoehuodonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pager.getChildAt(0).performClick();
        await(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 2);
        // The banner image is loaded asynchronously, so the drawable is awaited rather than
        // asserted.
        await(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    }

    /**
     * Matches on the fragment's cats_id argument and returns null until the child fragment manager
     * holds that page; the callers' await therefore tests for null before reading the view.
     */
    private static QitaFargment page(MainActivity main, String catsId) {
        for (Fragment fragment : main.homeFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof QitaFargment && catsId.equals(fragment.getArguments().getString("cats_id"))) {
                return (QitaFargment) fragment;
            }
        }
        return null;
    }

    @Test
    public void categoryPageLoadsMoreUntilNoMoreAndRefreshes() throws Exception {
        signIn();
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        await(() -> page(main, "1") != null && page(main, "1").getView() != null);
        QitaFargment page = page(main, "1");
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        await(() -> rows(list) == 10);
        assertEquals("法式碎花连衣裙夏季新款", title(list, 0));
        // The second page adds only 2 rows (10 to 12), and noMore then waits for the end text in
        // the footer.
        loadMore(list, 12);
        noMore(list);
        // Position 10 is the first goods row of the second page, an item with no coupon: the
        // coupon shows as zero and the final price equals the full price.
        View noCoupon = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("冰丝短袖T恤女薄款", text(noCoupon, R.id.tv_username));
        assertEquals("￥0.0", text(noCoupon, R.id.tv_quan));
        assertEquals("￥45.00", text(noCoupon, R.id.tv_quanhiumorry));
        // Back at the top before refreshing, so the refresh resets the list to one page of 10
        // rows.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        page.onRefresh();
        await(() -> rows(list) == 10);
    }

    /**
     * After a recreate the home fragment's view or the hot list may not exist yet, so every step
     * returns false instead of throwing.
     */
    private static boolean hotGoodsShown(MainActivity main) {
        View home = main.homeFragment.getView();
        AdapterView<?> hot = home == null ? null : (AdapterView<?>) home.findViewById(R.id.lv_shop);
        return hot != null && hot.getAdapter() != null;
    }

    @Test
    public void homePagesAndTheirReceiverFollowTheRecreatedScreen() throws Exception {
        signIn();
        // setup runs the activity through create, start and resume.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> hotGoodsShown(screen.get()));
        // recreate swaps in a new activity, which is why the lambdas read screen.get() on every
        // poll instead of keeping the first instance.
        screen.recreate();
        await(() -> hotGoodsShown(screen.get()));
        screen.pause().stop().destroy();
        // Once the recreated screen is destroyed, no receiver for the "NVZ" action may still be
        // registered with the application.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("NVZ")).size());
    }

    @Test
    public void categoryDetailListsASubCategoryOrAWholeCategory() throws Exception {
        signIn();
        // Flag "0" with id 12 lists one sub-category; flag "1" with id 1 lists a whole category,
        // paged by 10.
        HomedetaillvActvity sub = start(HomedetaillvActvity.class, new Intent(RuntimeEnvironment.getApplication(), HomedetaillvActvity.class)
                .putExtra("flag", "0").putExtra("name", "T恤").putExtra("id", "12"));
        RecyclerView list = sub.findViewById(R.id.recyclerview);
        await(() -> rows(list) == 4);
        assertEquals("T恤", text(sub.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("纯棉短袖T恤女宽松", title(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1009", shadowOf(sub).getNextStartedActivity().getStringExtra("numid"));

        HomedetaillvActvity whole = start(HomedetaillvActvity.class, new Intent(RuntimeEnvironment.getApplication(), HomedetaillvActvity.class)
                .putExtra("flag", "1").putExtra("name", "女装").putExtra("id", "1"));
        RecyclerView all = whole.findViewById(R.id.recyclerview);
        await(() -> rows(all) == 10);
        loadMore(all, 12);

        // An id with no goods shows the fl_vis view and leaves only the footer in the adapter.
        HomedetaillvActvity none = start(HomedetaillvActvity.class, new Intent(RuntimeEnvironment.getApplication(), HomedetaillvActvity.class)
                .putExtra("flag", "0").putExtra("name", "无").putExtra("id", "99"));
        await(() -> none.findViewById(R.id.fl_vis).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(none.findViewById(R.id.recyclerview)));
    }

    @Test
    public void hotListIsBestSellersFirstPagedToTheEnd() throws Exception {
        signIn();
        HomequanbuActivity hot = start(HomequanbuActivity.class);
        RecyclerView list = hot.findViewById(R.id.recyclerview);
        await(() -> rows(list) == 10);
        // The first two titles check the best-seller order before paging to 20 and reaching the
        // end.
        assertEquals("手撕面包整箱早餐", title(list, 0));
        assertEquals("丝绒哑光口红小金条", title(list, 1));
        loadMore(list, 20);
        noMore(list);
        assertEquals(20, rows(list));
    }

    /** A load-more fails while the phone is offline; back online, a tap on the footer asks again. */
    private static void retryFailedPage(RecyclerView list, String path, int expected) throws Exception {
        // The current network info is kept so it can be put back once the failed request has been
        // seen.
        ConnectivityManager manager = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // failNext is given the request path of the next page, and the active network is cleared
        // so the footer shows its retry text.
        failNext(path);
        network.setActiveNetworkInfo(null);
        await(() -> {
            list.scrollBy(0, 10000);
            return texts(list).contains("网络不给力啊，点击再试一次吧");
        });
        network.setActiveNetworkInfo(online);
        // rows(list) is the footer's position, so the click lands on the retry footer and the same
        // page is asked for again.
        list.findViewHolderForAdapterPosition(rows(list)).itemView.performClick();
        await(() -> rows(list) == expected);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        signIn();
        RecyclerView hot = start(HomequanbuActivity.class).findViewById(R.id.recyclerview);
        await(() -> rows(hot) == 10);
        retryFailedPage(hot, "app_home/findHot", 20);
        // An empty keyword matches all goods: 10 on the first page, and 20 once the retried page
        // has arrived.
        RecyclerView found = start(SousuoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SousuoActivity.class)
                .putExtra("keyword", "")).findViewById(R.id.recyclerview);
        await(() -> rows(found) == 10);
        retryFailedPage(found, "app_home/findKeyword", 20);
    }

    @Test
    public void searchFromTheHomeBarAndTheShopTabMatchesTitles() throws Exception {
        signIn();
        SousuotopActivity top = start(SousuotopActivity.class);
        TextView keyword = top.findViewById(R.id.ed_keyword);
        keyword.setText("连衣裙");
        // An Enter key press on the keyword field starts the search activity with the typed
        // keyword as its "keyword" extra.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent search = shadowOf(top).getNextStartedActivity();
        assertEquals("连衣裙", search.getStringExtra("keyword"));
        SousuoActivity results = start(SousuoActivity.class, search);
        RecyclerView list = results.findViewById(R.id.recyclerview);
        await(() -> rows(list) == 8);
        assertEquals("法式碎花连衣裙夏季新款", title(list, 0));
        // Typing a new keyword reloads the same list: 2 rows for this one and 0 for the next.
        type(results, R.id.ed_keyword, "口红");
        await(() -> rows(list) == 2);
        type(results, R.id.ed_keyword, "手机");
        await(() -> rows(list) == 0);

        MainActivity main = home();
        // ll_msg switches to the shop tab; idling lets the ShopFragment attach before its search
        // bar is clicked.
        click(main, R.id.ll_msg);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                fragment.getView().findViewById(R.id.llousuo).performClick();
            }
        }
        // The search opened from the shop tab has no keyword filter, so it pages from 10 to 20
        // like the full list.
        RecyclerView all = start(SousuoActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.recyclerview);
        await(() -> rows(all) == 10);
        loadMore(all, 20);
    }

    /** The app's requests go through this client from the next one on. */
    private static void client(OkHttpClient client) throws Exception {
        // Both fields are static, hence the null target. Clearing ApiManager.mInstance makes the
        // manager build itself again from the replaced client on its next use; a renamed field
        // makes this throw NoSuchFieldException.
        Field field = OkHttpUtils.class.getDeclaredField("mClient");
        field.setAccessible(true);
        field.set(null, client);
        Field manager = ApiManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @Test
    public void searchShowsOnlyTheAnswerForTheLatestKeyword() throws Exception {
        signIn();
        SousuoActivity results = start(SousuoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SousuoActivity.class)
                .putExtra("keyword", "连衣裙"));
        RecyclerView list = results.findViewById(R.id.recyclerview);
        await(() -> rows(list) == 8);
        // The answer of the next search is held back until the one after it has been shown.
        OkHttpClient plain = OkHttpUtils.getInstance();
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch released = new CountDownLatch(1);
        AtomicBoolean first = new AtomicBoolean(true);
        // Only the first call through the interceptor waits: it already has its response, signals
        // held, then blocks until released or for at most 10 seconds, so that answer arrives late.
        client(plain.newBuilder().addInterceptor(chain -> {
            okhttp3.Response answer = chain.proceed(chain.request());
            if (first.getAndSet(false)) {
                held.countDown();
                try {
                    released.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Interceptors may only throw IOException, so an interrupt is wrapped in one.
                    throw new IOException(e);
                }
            }
            return answer;
        }).build());
        try {
            type(results, R.id.ed_keyword, "口红");
            // This guarantees the first request is really parked before the second keyword is
            // typed.
            assertTrue(held.await(10, TimeUnit.SECONDS));
            type(results, R.id.ed_keyword, "T恤");
            // The second search's 4 rows show while the first answer is still held.
            await(() -> rows(list) == 4);
            // The stale answer is freed, and 50 rounds of idling with 20 ms sleeps (about one
            // second) give it time to reach the main thread; the list must still show the 4 rows
            // of the latest keyword.
            released.countDown();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(4, rows(list));
            assertEquals("纯棉短袖T恤女宽松", title(list, 0));
        } finally {
            // Restoring in finally keeps the holding client from leaking into later tests if an
            // assertion fails.
            client(plain);
        }
    }

    /**
     * Registers a package under the name the detail page checks, with the application info's
     * package name set to match.
     */
    private static void installTaobao() {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        taobao.applicationInfo = new ApplicationInfo();
        taobao.applicationInfo.packageName = taobao.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
    }

    private static OrderdetailActuvity detail(String numIid) throws Exception {
        OrderdetailActuvity detail = start(OrderdetailActuvity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderdetailActuvity.class).putExtra("numid", numIid));
        // The image counter reads "1/N" only once the detail data has been shown.
        await(() -> text(detail.getWindow().getDecorView(), R.id.num).startsWith("1/"));
        return detail;
    }

    @Test
    public void goodsDetailShowsPriceCouponAndScoresAndBuysInTaobao() throws Exception {
        // A set taobaoToken lets the detail page open straight away instead of starting the
        // binding screen, as the binding test further down shows.
        signIn().taobaoToken = "tb-token";
        installTaobao();
        OrderdetailActuvity detail = detail("1001");
        View root = detail.getWindow().getDecorView();
        assertEquals("法式碎花连衣裙夏季新款", text(root, R.id.detail_name));
        assertEquals("衣香小铺", text(root, R.id.shopname));
        // 129.00 minus the 30 taken off by the coupon text gives the 99.00 after the coupon.
        assertEquals("￥ 129.00", text(root, R.id.detail_yunjiaprice));
        assertEquals("￥99.00", text(root, R.id.detail_price));
        assertEquals("满100元减30元", text(root, R.id.tv_youhui1));
        assertEquals("2024.06.01-2024.12.31", text(root, R.id.tv_youhui2));
        assertEquals("宝贝描述 4.8", text(root, R.id.tv_miaos1));
        assertEquals("1/3", text(root, R.id.num));
        // get fetches the URL the WebView loaded; the page holds the title and the image URL built
        // on the server's base.
        String page = get(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page.contains("<h3>法式碎花连衣裙夏季新款</h3><img src=\"" + server.store.base + "img/goods/1001_1.jpg\""));
        click(detail, R.id.jiaru_gouwuche_ll2);
        Intent taobao = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.taobao.browser.BrowserActivity", taobao.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        assertEquals(Uri.parse("https://uland.taobao.com/coupon/edetail?itemId=1001"), taobao.getData());
    }

    @Test
    public void goodsWithoutCouponOrScoresBuysByItsPlainLink() throws Exception {
        signIn().taobaoToken = "tb-token";
        installTaobao();
        OrderdetailActuvity detail = detail("1005");
        View root = detail.getWindow().getDecorView();
        // Goods 1005 have no coupon, so the price stays 119.00 and buying opens the plain item
        // link rather than the coupon link.
        assertEquals("0元优惠券", text(root, R.id.tv_youhui1));
        assertEquals("￥119.00", text(root, R.id.detail_price));
        click(detail, R.id.tv_lqucommit);
        assertEquals(Uri.parse("https://item.taobao.com/item.htm?id=1005"), shadowOf(detail).getNextStartedActivity().getData());
    }

    /**
     * Returns the live object from the server's goods array, or null when no num_iid matches, so
     * edits to it change what the server answers.
     */
    private static JsonObject goods(String numIid) {
        for (JsonElement goods : server.store.data.getAsJsonArray("goods")) {
            if (numIid.equals(goods.getAsJsonObject().get("num_iid").getAsString())) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void couponTextsOfOtherFormsAndTwoScoresShow() throws Exception {
        signIn().taobaoToken = "tb-token";
        JsonObject first = goods("1001");
        JsonObject second = goods("1002");
        // The deep copy keeps the old values to put back in finally.
        JsonObject before = first.deepCopy();
        try {
            // A decimal coupon: 129.00 minus 2.5 gives 126.50, both on the detail page and in the
            // list row.
            first.addProperty("coupon_info", "满100元减2.5元");
            // Dropping the third evaluate leaves two scores, so the third label shows without a
            // number.
            first.getAsJsonObject("goodsDetail").getAsJsonArray("evaluates").remove(2);
            // A coupon with no threshold amount still takes 10 off, so the second goods row shows
            // 89.00.
            second.addProperty("coupon_info", "10元无条件券");
            View root = detail("1001").getWindow().getDecorView();
            assertEquals("￥126.50", text(root, R.id.detail_price));
            assertEquals("卖家服务 4.7", text(root, R.id.tv_miaos2));
            assertEquals("物流服务", text(root, R.id.tv_miaos3));

            MainActivity main = home();
            ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
            await(() -> page(main, "1") != null && page(main, "1").getView() != null);
            RecyclerView list = page(main, "1").getView().findViewById(R.id.recyclerview);
            await(() -> rows(list) == 10);
            View decimal = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("￥2.5", text(decimal, R.id.tv_quan));
            assertEquals("￥126.50", text(decimal, R.id.tv_quanhiumorry));
            View plain = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("￥10", text(plain, R.id.tv_quan));
            assertEquals("￥89.00", text(plain, R.id.tv_quanhiumorry));
        } finally {
            first.add("coupon_info", before.get("coupon_info"));
            first.add("goodsDetail", before.get("goodsDetail"));
            // The second goods' coupon is set back to a fixed text rather than a saved copy.
            second.addProperty("coupon_info", "满50元减10元");
        }
    }

    @Test
    public void goodsDetailAsksForTaobaoBindingThenReloadsAndNeedsTheTaobaoApp() throws Exception {
        User user = signIn();
        OrderdetailActuvity detail = start(OrderdetailActuvity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderdetailActuvity.class).putExtra("numid", "1013"));
        // Without a token the detail page starts the binding activity first.
        Intent bind = awaitStarted(detail);
        assertEquals(BangdtaobaoActivity.class.getName(), bind.getComponent().getClassName());
        user.taobaoToken = "tb-token";
        // Once the token is set, a result for the binding intent makes the detail page load the
        // goods.
        shadowOf(detail).receiveResult(bind, 111, new Intent());
        await(() -> "丝绒哑光口红小金条".equals(text(detail.getWindow().getDecorView(), R.id.detail_name)));
        click(detail, R.id.jiaru_gouwuche_ll2);
        // No package is installed here, so buying only shows a toast.
        assertEquals("请先下载淘宝", toastText());
    }

    private static guoehuodonActivity event() throws Exception {
        guoehuodonActivity event = start(guoehuodonActivity.class);
        // The event page is ready once its WebView has received loadDataWithBaseURL.
        await(() -> shadowOf((WebView) event.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        return event;
    }

    private static int background(Activity event) {
        // Reads the resource id the button's background drawable was created from, which tells the
        // claimable image from the claimed one.
        return shadowOf(event.findViewById(R.id.comnit).getBackground()).getCreatedFromResId();
    }

    @Test
    public void eventPageClaimsOncePerUser() throws Exception {
        signIn();
        guoehuodonActivity event = event();
        // Two pages for one user: the first claims, and the second, opened before the claim, is
        // refused by the server.
        guoehuodonActivity second = event();
        int count = Integer.parseInt(text(event.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(R.mipmap.lqge2x, background(event));
        click(event, R.id.comnit);
        assertEquals("领取成功", awaitToast());
        await(() -> background(event) == R.mipmap.lqgeh2x);
        // The shown claim count goes up by exactly one after a successful claim.
        assertEquals(String.valueOf(count + 1), text(event.getWindow().getDecorView(), R.id.tv_num));
        click(second, R.id.comnit);
        assertEquals("您已领取过了", awaitToast());

        // After signing in again, a fresh event page shows the claimable background.
        signIn();
        assertEquals(R.mipmap.lqge2x, background(event()));
    }

    @Test
    public void shopTabLinksItsListsAndOpensCategories() throws Exception {
        signIn();
        MainActivity main = home();
        click(main, R.id.ll_msg);
        // The left list shows four categories, the first with its indicator line visible.
        await(() -> main.findViewById(R.id.lv_left) != null && ((ListView) main.findViewById(R.id.lv_left)).getChildCount() == 4);
        ListView left = main.findViewById(R.id.lv_left);
        ListView right = main.findViewById(R.id.lv_right);
        assertEquals("女装", text(left.getChildAt(0), R.id.tv_shopname));
        assertEquals(View.VISIBLE, left.getChildAt(0).findViewById(R.id.tv_shop_line).getVisibility());
        // Clicking a left entry scrolls the right list to that category and moves the indicator
        // line there.
        left.performItemClick(left.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, left.getChildAt(2).findViewById(R.id.tv_shop_line).getVisibility());
        assertEquals(View.GONE, left.getChildAt(0).findViewById(R.id.tv_shop_line).getVisibility());
        assertTrue(right.getFirstVisiblePosition() > 0);
        // Flinging the right list to its end moves the indicator the other way, to the last
        // category.
        right.fling(20000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, right.getLastVisiblePosition());
        assertEquals(View.VISIBLE, left.getChildAt(3).findViewById(R.id.tv_shop_line).getVisibility());
        assertEquals(View.GONE, left.getChildAt(2).findViewById(R.id.tv_shop_line).getVisibility());

        right.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        View women = right.getChildAt(0);
        ((AdapterView<?>) women.findViewById(R.id.gv_lv)).performItemClick(null, 1, 1);
        Intent sub = shadowOf(main).getNextStartedActivity();
        assertEquals("0", sub.getStringExtra("flag"));
        assertEquals("12", sub.getStringExtra("id"));
        women.findViewById(R.id.tv_gengduo).performClick();
        Intent whole = shadowOf(main).getNextStartedActivity();
        assertEquals("1", whole.getStringExtra("flag"));
        assertEquals("1", whole.getStringExtra("id"));
    }

    @Test
    public void homeLvActivityShowsTwelveTabsOfGoods() throws Exception {
        signIn();
        HomeLvActivity lv = start(HomeLvActivity.class);
        TabLayout tabs = lv.findViewById(R.id.tab);
        // The tabs exist as soon as the activity starts; only the goods list is awaited, and
        // selecting a tab moves the pager to the same index.
        assertEquals(12, tabs.getTabCount());
        assertEquals("数码", text(tabs.getTabAt(9).getCustomView(), R.id.tab_tex));
        RecyclerView list = lv.findViewById(R.id.recyclerview);
        await(() -> rows(list) == 10);
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) lv.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
