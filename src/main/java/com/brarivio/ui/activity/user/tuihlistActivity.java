/*
 * Shows a paged list of Czhilvbean records for a type value from the launching intent, under a
 * fixed exchange-records title, with pull-to-refresh and load-more. onRefresh resets the shared
 * page counter to 0 and the load-more listener advances it; both then call sellerAdd. sellerAdd
 * signs the request, and on a "0" response it replaces (type 0) or appends to (type 1) the
 * adapter's rows. Every response and error stops both spinners. RecycleAdapter shows each record's
 * card name, card number, time and a status text.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Czhilvbean;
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

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class tuihlistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
   @InjectView(R.id.back)
    FrameLayout back;
   @InjectView(R.id.tv_name)
    TextView tvName;
   @InjectView(R.id.rigster)
    FrameLayout rigster;
   @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView startline;
    TextView tv_start;
    ImageView end_line;
    ViewPager vp_gallery_vp;
    TextView tv_endtxt;
    LinearLayout llGalleryOuter;
    /**
     * Zero-based page index. Example: refresh sets 0 and a load-more raises it to 1; if page 1
     * fails it drops back to 0, so the next scroll requests page 1 again.
     */
    private int mCurrentCounter = 0;
 private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    private List<Czhilvbean> list = new ArrayList<>();
    private  String paytype;

    @Override
    public void initView() {
        // The launching intent must carry extras; its "type" value is sent as the type parameter
        // on every page request.
        paytype = getIntent().getExtras().getString("type");
        // The title is a fixed exchange-records label, not taken from the intent.
        tvName.setText("兑换记录");
        if (swipeRefreshLayout != null) {
            // Moves the refresh spinner 48dp down, converted to pixels for this screen's density.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48.0F));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // The LuRecyclerViewAdapter wraps RecycleAdapter so the list can show its loading footer;
        // notifyDataSetChanged is always called on this wrapper.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        // Footer texts for loading in progress, all pages loaded, and a network failure with tap
        // to retry.
        recyclerview.setFooterViewHint("拼命加载中","已经全部加载完毕!","网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so sellerAdd sends the next
                // page; a failed page steps it back. Type 1 appends.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        // Loads page 0 as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void initData() {

    }
    @Override
    public int intiLayout() {
        return R.layout.activity_chongzhilv;
    }
    @Override
    public void onRefresh() {
        // A refresh always restarts from page 0 and, through type 0, replaces the rows shown.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }
    /**
     * 列表查询方法
     */
    private void sellerAdd(final int type) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> selects = new TreeMap<>();
        // map holds page and type and is the part that gets signed; selects is what q_list sends,
        // and both pass through GlobalParams.encrypt first.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("page", mCurrentCounter);
        map.put("type",paytype);
        selects.put("createTime",createTime);
        GlobalParams.encrypt(map,selects);
        // The sign covers createTime followed by map's JSON after encrypt. Because map is a
        // TreeMap, Gson writes keys in sorted order (page before type), so equal values give the
        // same text.
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(map));
        selects.put("sign",sign);
        new RxHttp<>().send(ApiManager.getService().q_list(selects),
                new Response<Base2Result<Czhilvbean>>(this, false,"") {
                    @Override
                    public void onNext(Base2Result<Czhilvbean> result) {
                        super.onNext(result);
                        // Only "0" loads rows. "40000" stops the spinners and sends an explicit
                        // "guoer" broadcast to MyReceiver. Other codes only stop the spinners. A
                        // failed load-more steps the page back, so a retry asks for it again.
                        if (result.response.toString().equals("0")) {
                            list = result.data;
                            // type 0 clears the adapter before adding the page, so a refresh does
                            // not stack rows on the old ones; type 1 keeps earlier pages and
                            // appends.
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
                        } else if (result.response.toString().equals("40000")){
                            if (type != 0) { mCurrentCounter--; }
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            ComponentName componentName = new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver");
                            intent.setComponent(componentName);
                            tuihlistActivity.this.sendBroadcast(intent);
                        }else{
                            if (type != 0) { mCurrentCounter--; }
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter is stepped back before the null check, so a failed load-more
                        // gives its page back even when the views are gone.
                        if (type != 0) { mCurrentCounter--; }
                        // recyclerview is null once tuihlistActivity$$ViewInjector.reset has run,
                        // so the view updates are skipped then.
                        if (recyclerview != null) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    public  class RecycleAdapter extends ListBaseAdapter<Czhilvbean> {
        private List<Czhilvbean> dataitem = new ArrayList<>();
        public static final int TYPE_TOP_IMAGE = 0;
        public static final int TYPE_BOTTON_IMAGE = 1;
        private Context context;
        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_czlvitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Takes the adapter's current data list before reading the row at this position.
            dataitem = getDataList();
            TextView tv_cardname = holder.getView(R.id.xiuname);
            // The item layout's ids are reused: tv_time shows the card number, tv_price the status
            // and tv_price2 the creation time.
            TextView tv_card_no = holder.getView(R.id.tv_time);
            TextView tv_zt = holder.getView(R.id.tv_price);
            TextView tv_time = holder.getView(R.id.tv_price2);
            tv_cardname.setText(dataitem.get(position).getCardname());
            tv_card_no.setText(dataitem.get(position).getCard_no());
            tv_time.setText(dataitem.get(position).getCreatetime());
            // Status "-1" means awaiting recharge, "0" recharging and "1" success; any other value
            // shows as revoked.
            if (dataitem.get(position).getStatus().equals("-1")){
                tv_zt.setText("待充值");
            }else if (dataitem.get(position).getStatus().equals("0")){
                tv_zt.setText("充值中");
            }else if (dataitem.get(position).getStatus().equals("1")){
                tv_zt.setText("成功");
            }else {
                tv_zt.setText("撤销");
            }
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
     // Closes this screen when the back view is tapped.
     finish();
    }
}
