/*
 * Shows a paged list of goods under the title 今日上新, fetched from the findHot service, with
 * pull-to-refresh and load-more on scroll. Tapping a row opens OrderdetailActuvity for that item's
 * num_iid. initView wires the refresh layout, the list and both adapters, then calls onRefresh for
 * the first page. Both onRefresh and the load-more listener go through sellerAdd, which signs the
 * request and then replaces rows (type 0) or appends them (type 1) in RecycleAdapter.
 * mCurrentCounter is the shared page number, and the reply callbacks roll it back when a load-more
 * does not succeed.
 */
package com.brarivio.ui.activity.homemodle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.Base2Result;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBaseAdapter;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.util.AppUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Implements OnRefreshListener so that a pull on the swipe layout calls onRefresh directly;
 * initView registers this activity as that listener.
 */
public class HomequanbuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the rows, but the list shows it only through mLuRecyclerViewAdapter, which wraps it.
     */
    RecycleAdapter recycleAdapter;

    /**
     * The wrapper that is attached to the list; it also delivers item clicks, and the reply
     * callbacks notify it rather than the inner adapter so the list redraws. It stays null until
     * initView runs.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;


    /**
     * Zero-based page number sent as "page". It is reset to 0 on refresh and raised by one before
     * each load-more request, and lowered again when that request fails.
     */
    private int mCurrentCounter = 0;

    /**
     * Holds only the data of the last successful reply; the adapter keeps the accumulated rows.
     */
    private List<HotGoodsbean> list = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        // The layout must contain every id that the injector requires, or binding fails.
        return R.layout.activity_homederail;
    }

    @Override
    public void initView() {

        tvName.setText("今日上新");
        if (swipeRefreshLayout != null) {
            // The spinner travels from 0 to 48dp, converted to pixels for this screen.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        // Footer colours, followed by the footer texts for loading, for everything loaded, and for
        // a network error with tap to retry.
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.paihjindu);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before sending so the request asks for the next page. After
                // page 0, the first load-more sends page 1; if it fails, the callbacks bring the
                // counter back to 0, so the retry asks for page 1 again.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(HomequanbuActivity.this, OrderdetailActuvity.class);
                // position indexes the inner adapter's data list, and that item's num_iid goes to
                // the detail screen as "numid".
                intent.putExtra("numid", recycleAdapter.getDataList().get(position).getNum_iid());
                startActivity(intent);
            }
        });

        // Runs last so that the adapters and listeners exist before the first page arrives.
        onRefresh();
    }


    /**
     * 撞见下来刷新
     */
    @Override
    public void onRefresh() {
        // A refresh always starts from page 0 and, through type 0, replaces all rows.
        mCurrentCounter = 0;
        // Both indicators are switched on here and switched off by whichever reply callback runs.
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }


    //商品
    private void sellerAdd(final int type) {

        // type 0 replaces the rows with the reply and any other value appends them. map is the
        // request that is sent, carrying createTime and sign; params holds the fields that are
        // signed.
        String stringDate = MyTimeUtils.getStringDate();
        // TreeMaps keep their keys sorted, so Gson writes the JSON in key order and the same
        // fields always produce the same string to sign.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        map.put("createTime", stringDate);
        // The sign is built from the JSON of params after this call, so request fields must be
        // added to params before it.
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        // sign is the MD5 of createTime followed by the params JSON, for example the date string
        // plus {"page":0} for the first page.
        map.put("sign", MD5.getMD5Str(stringDate + json));
        RxHttp<Base2Result<HotGoodsbean>> rxHttp = new RxHttp<>();
        // onNext handles a decoded reply and onError a failed call; both run the same
        // loading-state cleanup.
        rxHttp.send(ApiManager.getService().findHot(map), new Response<Base2Result<HotGoodsbean>>(this, false, "") {
            @Override
            public void onNext(Base2Result<HotGoodsbean> baseResult) {
                super.onNext(baseResult);
                // Code "0" means success. "40000" and any other code end the loading state, take
                // back a load-more's page and keep the current rows.
                if (baseResult.response.toString().equals("0")) {
                    list = baseResult.data;
                    if (type == 0) {
                        // Clearing first makes a refresh drop rows from earlier pages.
                        recycleAdapter.clear();
                        recycleAdapter.addAll(list);
                        // Ends the list's refresh or load-more state in either branch.
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();

                    }
                } else if (baseResult.response.toString().equals("40000")) {
                    if (type != 0) { mCurrentCounter--; }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();

                    // A 40000 reply also sends a broadcast with action guoer. setComponent makes
                    // it explicit, so it goes only to the MyReceiver component in the com.brarivio
                    // package.
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));

                    sendBroadcast(intent);
                } else {
                    if (type != 0) { mCurrentCounter--; }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Applies the same rollback as the non-zero codes, so a failed load-more can be
                // retried for the same page.
                if (type != 0) { mCurrentCounter--; }
                // recyclerview is null once the injector's reset has cleared the bindings, and the
                // UI steps are skipped in that case.
                if (recyclerview != null){
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes this screen; the injector wires this method to the back view's click.
        finish();
    }

    /**
     * Row adapter over the HotGoodsbean list kept by ListBaseAdapter. getLayoutId supplies the row
     * layout, and onBindItemHolder fills one row from the item at position.
     */
    public class RecycleAdapter extends ListBaseAdapter<HotGoodsbean> {
        private List<HotGoodsbean> menu = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Reads the current list on every bind, so rows added through addAll are seen without
            // extra bookkeeping.
            menu = getDataList();
            ImageView userPhoto = holder.getView(R.id.userphoto);
            TextView tvUsername = holder.getView(R.id.tv_username);
            TextView tvUserphone = holder.getView(R.id.tv_userphone);
            TextView tvQuan = holder.getView(R.id.tv_quan);
            TextView tvQuanhiumorry = holder.getView(R.id.tv_quanhiumorry);
            TextView tvNum = holder.getView(R.id.tv_num);
            // A failed image load shows ct_13, and DiskCacheStrategy.ALL keeps the loaded image in
            // the disk cache.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(menu.get(position).getPict_url() + "")
                    .apply(options)
                    .into(userPhoto);
            tvUsername.setText(menu.get(position).getTitle());
            // ORing in the strike-through flag keeps the other paint flags. zk_final_price is
            // shown struck out as the price before the coupon, and repeating this on a reused row
            // changes nothing.
            tvUserphone.getPaint().setFlags(tvUserphone.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvUserphone.setText("￥" + menu.get(position).getZk_final_price());
            // Coupon text is expected as condition, 减, amount and unit: "满10元减5元" gives 5. The
            // amount is the first number after the last 减, or in the whole text when there is none
            // ("10元无条件券"), and may have decimals.
            if (menu.get(position).getCoupon_info() != null && !menu.get(position).getCoupon_info().equals("")) {
                double coupon = AppUtil.couponAmount(menu.get(position).getCoupon_info());
                // The #.## pattern drops trailing zeros: 5.0 shows as ￥5 and 5.5 as ￥5.5.
                tvQuan.setText("￥" + new DecimalFormat("#.##").format(coupon));
                // zk_final_price must parse as a number here. With a price of 29.9 and a coupon of
                // 5, the #.00 pattern gives ￥24.90.
                Double price = Double.parseDouble(menu.get(position).getZk_final_price());
                Double afterCoupon = price - coupon;
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                tvQuanhiumorry.setText("￥" + decimalFormat.format(afterCoupon));
            } else {
                // Without a coupon the discount reads ￥0.0 and the after-coupon price is
                // zk_final_price.
                tvQuan.setText("￥0.0");
                tvQuanhiumorry.setText("￥" + menu.get(position).getZk_final_price());
            }
            // Shows monthly sales as 月销量, then volume, then 件.
            tvNum.setText("月销量" + menu.get(position).getVolume() + "件");
        }

        @Override
        public int getLayoutId() {
            // The row layout must contain the six ids looked up in onBindItemHolder.
            return R.layout.activityqitaitem;
        }
    }
}
