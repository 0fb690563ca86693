/*
 * Shows one product's detail screen: it reads an item id from the launching intent, sends a signed
 * request for that item and fills the banner, prices, coupon, shop, rating rows and an embedded
 * web page from the reply. initView sets up the web view and the scroll listener, then calls
 * getdateal; only its success callback sets detailbean and images, which the click handlers and
 * the banner counter read afterwards. Other reply codes show flVis and may broadcast, toast or
 * open a binding screen, whose result triggers a new request. Scrolling past a threshold switches
 * the top bar between transparent and colored.
 */
package com.brarivio.ui.activity.homemodle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Detailbean;
import com.brarivio.bean.evaluatesbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.Homegv2itemAdater;
import com.brarivio.ui.activity.user.BangdtaobaoActivity;
import com.brarivio.util.AppUtil;
import com.brarivio.util.HoverScrollView;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.NoScrollWebView;
import com.brarivio.util.RoundImagecfView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class OrderdetailActuvity extends BaseActivity implements HoverScrollView.OnScrollListener {
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.detail_name)    /*标题*/
    TextView detailName;
    @InjectView(R.id.detail_price)      /*优惠价格*/
    TextView detailPrice;
    @InjectView(R.id.detail_yunjiaprice)     /*原价*/
    TextView detailYunjiaprice;
    @InjectView(R.id.detail_num)    /*销量*/
    TextView detailNum;
    @InjectView(R.id.tv_youhui1)
    TextView tvYouhui1;     /*优惠券额度*/
    @InjectView(R.id.tv_youhui2)     /*优惠券时间区间*/
    TextView tvYouhui2;
    @InjectView(R.id.tv_lqucommit)
    TextView tvLqucommit;
    @InjectView(R.id.tv_shop_line)
    ImageView tvShopLine;
    @InjectView(R.id.shopname)     /*店铺名字*/
    TextView shopname;
    @InjectView(R.id.ll_hand)
    LinearLayout llHand;
    @InjectView(R.id.gv_booton)
    Ipd_Gridview gvBooton;
    @InjectView(R.id.nestedscollview)
    HoverScrollView mHsv;
    @InjectView(R.id.back)
    LinearLayout back;      /*返回*/
    @InjectView(R.id.tv_name)
    TextView tvName;

    @InjectView(R.id.fl_bg)
    FrameLayout flBg;
    @InjectView(R.id.jiaru_gouwuche)  /*加入购物车*/
    TextView jiaruGouwuche;
    @InjectView(R.id.jiaru_gouwuche_ll)
    LinearLayout jiaruGouwucheLl;
    @InjectView(R.id.lijigoumai)
    TextView lijigoumai;
    @InjectView(R.id.jiaru_gouwuche_ll2)
    LinearLayout jiaruGouwucheLl2;
    @InjectView(R.id.ll_parent)
    LinearLayout llParent;
    @InjectView(R.id.tv_miaos1)
    TextView tvMiaos1;
    @InjectView(R.id.tv_miaos2)
    TextView tvMiaos2;
    @InjectView(R.id.tv_miaos3)
    TextView tvMiaos3;
    @InjectView(R.id.webview)
    NoScrollWebView tvContext;
    @InjectView(R.id.num)   /*轮播图页码*/
    TextView num;
    @InjectView(R.id.fl_vis)
    LinearLayout flVis;
    /**
     * Stays 0 until the window first gains focus, so before then every scroll position counts as
     * past the threshold.
     */
    private int size;/*滚动基数*/
    /**
     * Banner image URLs from the last successful reply. The page-change listener reads the size of
     * this list for the counter text.
     */
    private List<String> images;
    /**
     * Null until a reply with code 0 arrives, and the purchase and coupon click handlers check it
     * before use.
     */
    Detailbean detailbean;
    Homegv2itemAdater homegv2itemAdater;
    /**
     * Item id from the launching intent. It is sent as num_iid in every detail request, including
     * the repeat after the binding screen.
     */
    private String numid;

    @Override
    public void initView() {
        // The launching intent must carry extras with a numid string, because this is the only
        // source of the item id.
        numid = getIntent().getExtras().getString("numid");
        // Registers this activity so that onScroll receives mHsv's vertical offset.
        mHsv.setOnScrollListener(OrderdetailActuvity.this);
        WebSettings settings = tvContext.getSettings();
        settings.setJavaScriptEnabled(true);
        tvContext.getSettings().setSavePassword(false);
        tvContext.setVerticalScrollBarEnabled(false);//垂直
        tvContext.setHorizontalScrollBarEnabled(false);//水平
        tvContext.getSettings().setSupportZoom(true);
        tvContext.getSettings().setUseWideViewPort(true); //适应屏幕
        tvContext.getSettings().setDisplayZoomControls(false); //隐藏缩放按钮
        tvContext.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvContext.getSettings().setLoadWithOverviewMode(true);  //适应屏幕
        tvContext.getSettings().setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true); //设置显示缩放按钮
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing URLs to
        // another app.
        tvContext.setWebViewClient(new WebViewClient());
        // The request starts only after the web view is set up, because the success handler loads
        // the detail page into it.
        getdateal();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The threshold is fixed at 50 once focus arrives and is not reset when focus is lost.
        if (hasFocus) {
            size = 50;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        Log.e("scroll::", "size::" + size + ", scrollY::" + scrollY);
        //大于等于基准时
        if (scrollY >= size) {
            tvName.setTextColor(Color.WHITE);
            tvName.setVisibility(View.VISIBLE);
            flBg.setBackgroundResource(R.color.topbg);
        } else {//小于基准时
            tvName.setVisibility(View.GONE);
            flBg.setBackgroundResource(R.color.transparent);
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Builds a signed request for numid and sends it. All screen content is filled from the
     * callback, not by this method itself.
     */
    private void getdateal() {
        String stringDate = MyTimeUtils.getStringDate();
        // TreeMap keeps keys in sorted order, so the same content always gives the same parameter
        // order and the same JSON text for orderParams.
        final SortedMap<String, Object> params = new TreeMap();
        SortedMap<String, Object> orderParams = new TreeMap();
        orderParams.put("num_iid", numid);
        params.put("createTime", stringDate);
        // encrypt receives both maps before the signature is computed, so the sign covers
        // orderParams as it stands after this call.
        GlobalParams.encrypt(orderParams, params);
        String json = new Gson().toJson(orderParams);
        // The same timestamp string goes into createTime and into the signed text, so both must
        // come from this single getStringDate call.
        params.put("sign", MD5.getMD5Str(stringDate + json));
        new RxHttp<BaseResult<Detailbean>>().send(ApiManager.getService().getDetail(params), new Response<BaseResult<Detailbean>>(this, false, "") {
            @Override
            public void onNext(BaseResult<Detailbean> result) {
                super.onNext(result);
                // Only code 0 fills the screen. Every other code leaves the earlier content in
                // place and shows flVis instead.
                if (result.response.toString().equals("0")) {
                    flVis.setVisibility(View.GONE);
                    detailbean = result.data;
                    // images is set before the counter and banner lines below use it, and the page
                    // listener reads it later.
                    images = detailbean.getSmall_images().getString();
                    detailName.setText(detailbean.getTitle());
                    shopname.setText(detailbean.getNick());
                    List<evaluatesbean> evaluates = detailbean.getGoodsDetail().getEvaluates();
                    // Up to three rating rows are filled. Rows beyond the list's size keep
                    // whatever the layout gave them.
                    if (detailbean.getGoodsDetail().getEvaluates().size() != 0) {
                        // Any level text other than the two matched values gets the low icon.
                        // setBounds is needed because setCompoundDrawables draws with the bounds
                        // as set, and a freshly loaded drawable has empty bounds.
                        if (detailbean.getGoodsDetail().getEvaluates().get(0).getLevelText().equals("高")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_high);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvMiaos1.setCompoundDrawables(null, null, drawable, null);
                        } else if (detailbean.getGoodsDetail().getEvaluates().get(0).getLevelText().equals("中")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_mid);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvMiaos1.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_low);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvMiaos1.setCompoundDrawables(null, null, drawable, null);
                        }
                        if (evaluates.size() > 1) {
                            if (detailbean.getGoodsDetail().getEvaluates().get(1).getLevelText().equals("高")) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_high);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMiaos2.setCompoundDrawables(null, null, drawable, null);
                            } else if (detailbean.getGoodsDetail().getEvaluates().get(1).getLevelText().equals("中")) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_mid);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMiaos2.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_low);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMiaos2.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                        if (evaluates.size() > 2) {
                            if (detailbean.getGoodsDetail().getEvaluates().get(2).getLevelText().equals("高")) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_high);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMiaos3.setCompoundDrawables(null, null, drawable, null);
                            } else if (detailbean.getGoodsDetail().getEvaluates().get(2).getLevelText().equals("中")) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_mid);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMiaos3.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_low);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMiaos3.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                        // Title and score are joined with no separator, so a score of 4.8 appears
                        // directly after the title text.
                        tvMiaos1.setText(detailbean.getGoodsDetail().getEvaluates().get(0).getTitle() + evaluates.get(0).getScore());
                        if (evaluates.size() > 1) {
                            tvMiaos2.setText(detailbean.getGoodsDetail().getEvaluates().get(1).getTitle() + evaluates.get(1).getScore());
                        }
                        if (evaluates.size() > 2) {
                            tvMiaos3.setText(detailbean.getGoodsDetail().getEvaluates().get(2).getTitle() + evaluates.get(2).getScore());
                        }
                    }
                    // With an end time the text reads start-end. With a null or empty end time
                    // only the start time is shown.
                    if (detailbean.getCoupon_end_time() != null && !detailbean.getCoupon_end_time().equals("")) {
                        tvYouhui2.setText(detailbean.getCoupon_start_time() + "-" + detailbean.getCoupon_end_time());
                    } else {
                        tvYouhui2.setText(detailbean.getCoupon_start_time());
                    }
                    // The monthly volume is placed between two fixed text parts, so a volume of
                    // 120 reads as that sentence with 120 in the middle.
                    detailNum.setText("月销量" + detailbean.getVolume() + "件");
                    detailYunjiaprice.setText("￥ " + detailbean.getZk_final_price());
                    // OR-ing in the strike-through flag keeps the paint's other flags while
                    // crossing out the original price.
                    detailYunjiaprice.getPaint().setFlags(detailYunjiaprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A coupon lowers the shown price to zk_final_price minus the coupon amount.
                    // For example, a price of 29.9 and an amount of 5 give 24.9, which the #.00
                    // pattern shows as 24.90.
                    if (detailbean.getCoupon_info() != null && !detailbean.getCoupon_info().equals("")) {
                        // 减额取最后一个"减"后的数字（没有"减"时取整段，如"10元无条件券"），可带小数
                        double coupon = AppUtil.couponAmount(detailbean.getCoupon_info());
                        Double price1 = Double.parseDouble(detailbean.getZk_final_price());
                        Double price = price1 - coupon;
                        DecimalFormat format = new DecimalFormat("#.00");
                        detailPrice.setText("￥" + format.format(price));
                        tvYouhui1.setText(detailbean.getCoupon_info());
                    } else {
                        // Without coupon info the final price is shown as received and both coupon
                        // texts get fixed placeholders, replacing the time text set above.
                        tvYouhui2.setText("使用期限：------");
                        tvYouhui1.setText("0元优惠券");
                        detailPrice.setText("￥" + detailbean.getZk_final_price());
                    }
                    // 设了 brarivio.server（同 ApiManager）时用该服务器上的页面
                    tvContext.loadUrl((System.getProperty("brarivio.server") == null ? "http://image.shop.example:8888/"
                            : okhttp3.HttpUrl.parse(System.getProperty("brarivio.server")).resolve("/").toString()) + "goods/index.html?id=" + detailbean.getNum_iid());
                    // The page loaded just above uses the brarivio.server property when it is set.
                    // resolve("/") keeps only that value's scheme, host and port before
                    // goods/index.html and the item id are added. The counter then starts at 1 of
                    // the image count.
                    num.setText("1/" + images.size());
                    setBanner(images);
                    // Advances the banner automatically every 3000 ms.
                    convenientBanner.startTurning(3000);
                    convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // i is zero-based, so selecting index 2 of five images shows 3/5.
                            num.setText((i + 1) + "/" + images.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                } else if (result.response.toString().equals("40000")) {
                    // For code 40000 a broadcast with action guoer goes to a receiver component
                    // named explicitly in this app's package, so only that receiver gets it.
                    flVis.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else if (result.response.toString().equals("50000")) {
                    flVis.setVisibility(View.VISIBLE);
                    // Request code 111 is matched in onActivityResult, which repeats the detail
                    // request when this screen returns data.
                    Intent intent = new Intent(OrderdetailActuvity.this, BangdtaobaoActivity.class);
                    startActivityForResult(intent, 111);
                } else if (result.response.toString().equals("90000")) {
                    flVis.setVisibility(View.VISIBLE);
                } else {
                    // Any unlisted code shows flVis and the reply's desc as a long toast.
                    flVis.setVisibility(View.VISIBLE);
                    toastLong("" + result.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged. The screen keeps its current state and detailbean
                // keeps its earlier value.
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns true only when the package manager knows the given name. A null or empty name is
     * rejected before the lookup, and NameNotFoundException maps to false.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @OnClick({R.id.jiaru_gouwuche_ll, R.id.jiaru_gouwuche_ll2, R.id.back, R.id.tv_lqucommit})
    public void onViewClicked(View view) {
        // All four ids reach this method through the injector's listeners. The two purchase ids
        // run the same checks and open the same links.
        switch (view.getId()) {
            case R.id.jiaru_gouwuche_ll:
                toastLong("暂未开放");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.jiaru_gouwuche_ll2:
                // Clicks before a successful reply do nothing, because detailbean is still null.
                if (detailbean != null) {
                    if (checkPackage("com.taobao.taobao")) {
                        // With coupon info the coupon click URL is opened, otherwise the plain
                        // click URL. Both open in a fixed activity of the checked external
                        // package, and NEW_TASK starts it in its own task.
                        if (detailbean.getCoupon_info() != null && !detailbean.getCoupon_info().equals("")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                            intent.setData(Uri.parse(detailbean.getCoupon_click_url()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                            intent.setData(Uri.parse(detailbean.getClick_url()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        toastLong("请先下载淘宝");
                    }
                }
                break;
            case R.id.tv_lqucommit:
                // Behaves exactly like the jiaru_gouwuche_ll2 case above, with the same package
                // check and the same choice between the two links.
                if (detailbean != null) {
                    if (checkPackage("com.taobao.taobao")) {
                        if (detailbean.getCoupon_info() != null && !detailbean.getCoupon_info().equals("")){
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                            intent.setData(Uri.parse(detailbean.getCoupon_click_url()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                            intent.setData(Uri.parse(detailbean.getClick_url()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        toastLong("请先下载淘宝");
                    }
                }
                break;
        }
    }

    /**
     * Binds the URL list to the banner with one NetworkImageHolderView per page. Of the two
     * indicator drawables, the first marks the selected page and the second the others.
     */
    private void setBanner(final List<String> urlList) {
        ScreenUtils.getScreenWidth(OrderdetailActuvity.this);
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, urlList)
                .setPageIndicator(new int[]{R.mipmap.dot_banner_selected, R.mipmap.dot_default})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and @OnClick handlers through the generated injector for
        // this activity, so those fields are null until this line runs.
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the binding screen's request code triggers a reload, and only when it returns data.
        // Leaving that screen without data keeps flVis showing.
        if (requestCode == 111 && data != null) {
            getdateal();
        }
    }

    @Override
    public int intiLayout() {
        // The layout must contain every id bound in the injector, because each lookup there is
        // required.
        return R.layout.activity_orderdetial;
    }

    /**
     * Banner page holder: createView makes one rounded image view per holder, and UpdateUI fills
     * that same view for whichever position it currently shows.
     */
    private class NetworkImageHolderView implements Holder<String> {
        private RoundImagecfView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImagecfView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }


        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Center-crops the image and caches all its forms on disk. Glide is bound to the
            // activity, so loads follow the activity's lifecycle.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(OrderdetailActuvity.this).load("" + data).apply(options).into(imageView);

        }
    }


}
