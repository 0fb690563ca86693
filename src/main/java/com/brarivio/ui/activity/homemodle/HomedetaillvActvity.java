/*
 * Shows a paged, pull-to-refresh list of goods for one id passed in the starting intent, and opens
 * an order-detail screen when an item is tapped. initView reads the extras, builds the list with
 * its footer and listeners, then calls onRefresh for the first page. Both onRefresh and the
 * load-more listener go through sellerAdd, which uses flag to pick one of two signed endpoints and
 * sends mCurrentCounter as the page number. A reply either replaces or extends RecycleAdapter's
 * data, ends both refresh indicators, and shows flVis for an empty first page or on failure.
 */
package com.brarivio.ui.activity.homemodle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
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
import com.brarivio.http.BasehomeResult;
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

public class HomedetaillvActvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
    @InjectView(R.id.fl_vis)
    TextView flVis;
    /**
     * name, flag and id are read from the intent extras in initView. flag picks the endpoint in
     * sellerAdd, and id is sent as that endpoint's category key.
     */
    private String name;
    private String id;
    private String flag;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Wrapped by mLuRecyclerViewAdapter, which the RecyclerView actually uses. Item clicks still
     * read their data from this inner adapter.
     */
    RecycleAdapter recycleAdapter;
    /**
     * The page number is shared by refresh, load-more and the reply callbacks, and any of them can
     * change it.
     */
    private int mCurrentCounter = 0;
    /**
     * Holds only the page from the last successful reply. The accumulated items live in the
     * adapter.
     */
    private List<HotGoodsbean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated injector. Every method below that
        // touches a view relies on this having run.
        ButterKnife.inject(this);
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_homederail;
    }

    @Override
    public void initView() {
        // The extras bundle must exist and carry name, flag and id. flag is dereferenced in
        // sellerAdd, so the request path needs it to be present.
        name = getIntent().getExtras().getString("name");
        flag = getIntent().getExtras().getString("flag");
        id = getIntent().getExtras().getString("id");
        tvName.setText(name);
        if (swipeRefreshLayout != null) {
            // Moves the spinner's resting position to 48dp (converted to pixels) from the top
            // instead of the default.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(HomedetaillvActvity.this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.paihjindu);
        // The three hints are for loading, everything loaded, and a network error that can be
        // retried by tapping.
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pages are zero-based. Refresh requests page 0, and each load-more advances the
                // counter before asking for the next page (a failed one takes it back).
                mCurrentCounter++;
                sellerAdd(1);
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomedetaillvActvity.this, OrderdetailActuvity.class);
                // position indexes the inner adapter's data list, and the item's num_iid is passed
                // on as the "numid" extra.
                intent.putExtra("numid", recycleAdapter.getDataList().get(position).getNum_iid());
                startActivity(intent);
            }
        });
        // The first page is loaded as a refresh, so the list starts from a cleared adapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 together with type 0 makes a successful reply replace the list
        // instead of appending.
        mCurrentCounter = 0;
        // Both the swipe spinner and the list's own refresh state are switched on, and every reply
        // path below switches them off again.
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    @Override
    public void initData() {

    }

    /**
     * A type of 0 clears the adapter before adding the page. Any other value appends the page to
     * what is shown.
     */
    private void sellerAdd(int type) {
        // "1" selects the findCat endpoint keyed by cats_id. Any other flag uses cat_detail keyed
        // by cats_detail_id. Both branches build and sign the request the same way.
        if (flag.equals("1")) {
            String time = MyTimeUtils.getStringDate();
            // TreeMap keeps keys sorted, so Gson writes params in a fixed order, e.g.
            // {"cats_id":"7","page":0}. The signature depends on that exact JSON.
            SortedMap<String, Object> map = new TreeMap<String, Object>();
            SortedMap<String, Object> params = new TreeMap<String, Object>();
            // The page is read at call time, so it already includes any load-more increment.
            params.put("page", mCurrentCounter);
            params.put("cats_id", id);
            map.put("createTime", time);
            // The signature is taken after this call. Whatever encrypt leaves in params is what
            // gets signed.
            GlobalParams.encrypt(params, map);
            String json = new Gson().toJson(params);
            // The sign is the MD5 of createTime followed by the JSON of params. It travels in
            // map next to createTime.
            map.put("sign", MD5.getMD5Str(time + json));
            // Only map is passed to the service call, carrying createTime, sign and whatever
            // encrypt added to it.
            new RxHttp().send(ApiManager.getService().findCat(
        map), new Response<BasehomeResult<HotGoodsbean>>(this, false, "") {
                @Override
                public void onNext(BasehomeResult<HotGoodsbean> result) {
                    super.onNext(result);
                    // A response code of "0" means success. "40000" additionally sends the "guoer"
                    // broadcast to MyReceiver. Any other code ends loading, takes back a load-more's
                    // page and shows flVis.
                    if (result.response.toString().equals("0")) {
                        // 请求成功
                        list = result.data;
                        // A load-more only adds to items already shown, so only an empty
                        // refresh shows flVis.
                        if (type != 0 || list.size() != 0) {
                            flVis.setVisibility(View.GONE);
                        } else {
                            flVis.setVisibility(View.VISIBLE);
                        }
                        if (type == 0) {
                            recycleAdapter.clear();
                            recycleAdapter.addAll(list);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            // The wrapper is the adapter attached to the RecyclerView, so it is
                            // the one notified, which keeps footer positions in step.
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            recycleAdapter.addAll(list);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else if (result.response.toString().equals("40000")) {
                        // Taking the page back means the next scroll retries the same page. For
                        // example, the counter goes from 2 to 3 for a load-more, a failure returns
                        // it to 2, and the next load-more asks for page 3 again.
                        if (type != 0) { mCurrentCounter--; }
                        flVis.setVisibility(View.VISIBLE);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                        Intent in = new Intent();
                        in.setAction("guoer");
                        // The explicit component directs the "guoer" broadcast to that receiver
                        // class in this package only.
                        in.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                        sendBroadcast(in);
                    } else {
                        if (type != 0) { mCurrentCounter--; }
                        flVis.setVisibility(View.VISIBLE);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The same rollback as for an error code, applied to transport or parsing
                    // failures passed to onError.
                    if (type != 0) { mCurrentCounter--; }
                    // The views are touched only while recyclerview is still set.
                    if (recyclerview != null) {
                        flVis.setVisibility(View.VISIBLE);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Same steps as the other branch. Only the id key, the service method and the result
            // wrapper type differ.
            String time = MyTimeUtils.getStringDate();
            SortedMap<String, Object> map = new TreeMap<String, Object>();
            SortedMap<String, Object> params = new TreeMap<String, Object>();
            params.put("page", mCurrentCounter);
            params.put("cats_detail_id", id);
            map.put("createTime", time);
            GlobalParams.encrypt(params, map);
            String json = new Gson().toJson(params);
            map.put("sign", MD5.getMD5Str(time + json));
            new RxHttp().send(ApiManager.getService().cat_detail(
        map), new Response<Base2Result<HotGoodsbean>>(this, false, "") {
                @Override
                public void onNext(Base2Result<HotGoodsbean> result) {
                    super.onNext(result);
                    // The reply handling mirrors the findCat branch: "0" replaces or appends,
                    // "40000" also broadcasts, and anything else shows flVis and takes back a
                    // load-more's page.
                    if (result.response.toString().equals("0")) {
                        // 请求成功
                        list = result.data;
                        if (type != 0 || list.size() != 0) {
                            flVis.setVisibility(View.GONE);
                        } else {
                            flVis.setVisibility(View.VISIBLE);
                        }
                        if (type == 0) {
                            recycleAdapter.clear();
                            recycleAdapter.addAll(list);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            recycleAdapter.addAll(list);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else if (result.response.toString().equals("40000")) {
                        if (type != 0) { mCurrentCounter--; }
                        flVis.setVisibility(View.VISIBLE);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                        Intent in = new Intent();
                        in.setAction("guoer");
                        in.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                        sendBroadcast(in);
                    } else {
                        if (type != 0) { mCurrentCounter--; }
                        flVis.setVisibility(View.VISIBLE);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (type != 0) { mCurrentCounter--; }
                    if (recyclerview != null) {
                        flVis.setVisibility(View.VISIBLE);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Binds each HotGoodsbean to an activityqitaitem row. The items are kept by ListBaseAdapter
     * and read back through getDataList.
     */
    public class RecycleAdapter extends ListBaseAdapter<HotGoodsbean> {
        private Context context;
        /**
         * This starts as its own empty list, but every bind replaces it with the adapter's current
         * data list.
         */
        private List<HotGoodsbean> menu = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activityqitaitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            menu = getDataList();
            ImageView user_photo = holder.getView(R.id.userphoto);
            TextView tv_username = holder.getView(R.id.tv_username);
            TextView tv_userphone = holder.getView(R.id.tv_userphone);
            TextView tv_quan = holder.getView(R.id.tv_quan);
            TextView tv_quanhiumorry = holder.getView(R.id.tv_quanhiumorry);
            TextView tv_num = holder.getView(R.id.tv_num);
            // Falls back to the ct_13 image when loading fails, and caches in every disk cache
            // mode.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ct_13).diskCacheStrategy(DiskCacheStrategy.ALL);
            // The concatenation turns the URL into a String, so a null URL becomes the text
            // "null", which fails to load and shows the error image.
            Glide.with(mContext).load("" + menu.get(position).getPict_url()).apply(requestOptions).into(user_photo);
            tv_username.setText(menu.get(position).getTitle());
            // Adds strike-through to the paint's flags, keeping the others (anti-aliasing).
            tv_userphone.getPaint().setFlags(tv_userphone.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The final price appears struck through, and the discounted price goes in
            // tv_quanhiumorry.
            tv_userphone.setText("￥" + menu.get(position).getZk_final_price());
            if (menu.get(position).getCoupon_info() != null && !menu.get(position).getCoupon_info().equals("")) {
                // Takes the first number after the last "减", or in the whole text when there is
                // none. For example, "…减5元" gives 5, "10元无条件券" 10 and "…减2.5元" 2.5.
                double quan = AppUtil.couponAmount(menu.get(position).getCoupon_info());
                // "#.##" drops trailing zeros, so 5.0 shows as "￥5" and 2.5 as "￥2.5".
                tv_quan.setText("￥" + new DecimalFormat("#.##").format(quan));
                // Price after coupon is the final price minus the coupon amount. For example,
                // "29.9" minus 5 gives 24.9, which shows as "￥24.90". The price must parse as a
                // double, otherwise parseDouble throws.
                Double quanhiu = (Double.parseDouble(menu.get(position).getZk_final_price()) - quan);
                // "#.00" always shows two decimals but no leading zero, so 0.5 becomes ".50".
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                tv_quanhiumorry.setText("￥" + decimalFormat.format(quanhiu));
            } else {
                // Without a coupon the price after coupon is the final price.
                tv_quan.setText("￥0.0");
                tv_quanhiumorry.setText("￥" + menu.get(position).getZk_final_price());
            }
            // Shows the monthly sales volume followed by a unit suffix.
            tv_num.setText("月销量" + menu.get(position).getVolume() + "件");
        }
    }

    /**
     * The injector also attaches this to the back view's click listener, so a tap closes the
     * screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
