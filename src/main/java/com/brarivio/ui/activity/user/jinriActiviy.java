/*
 * Shows a paged list of yugulvbean records, filtered by a scene value from the launching intent,
 * with pull-to-refresh and load-more. onRefresh and the load-more listener both set the shared
 * page counter mCurrentCounter and then call sellerAdd. sellerAdd signs the request, and on a "0"
 * response it either replaces the adapter's rows (type 0) or appends to them (type 1). Every
 * outcome stops both spinners, and a failed load-more steps the counter back. RecycleAdapter turns
 * each record's category into a label and an icon.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.yugulvbean;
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

public class jinriActiviy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
   @InjectView(R.id.back)
    FrameLayout back;
   @InjectView(R.id.tv_name)
    TextView tvName;
   @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
   @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
   @InjectView(R.id.rigster)
    FrameLayout rigster;
    ImageView startline;
    TextView tv_start;
    ImageView end_line;
    TextView tv_endtxt;
    /**
     * Zero-based page index shared by refresh and load-more. Refresh sets 0 and each load-more
     * adds 1 before its request. Example: after pages 0 and 1 load, a failed request for page 2
     * leaves it at 1, so the next scroll asks for page 2 again.
     */
    private int mCurrentCounter = 0;
    int TotalPage;
 private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    /**
     * Holds only the last page received; the adapter keeps the rows built up across pages.
     */
    private List<yugulvbean> list = new ArrayList<>();
    private  String name;
    private  String scene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject fills the @InjectView fields through jinriActiviy$$ViewInjector,
        // using this activity as the view source.
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras: name becomes the title, and scene is sent with
        // every page request.
        name = getIntent().getExtras().getString("name");
        scene = getIntent().getExtras().getString("scene");
        tvName.setText(name);
        if (swipeRefreshLayout != null) {
            // Moves the refresh spinner 48dp down, converted to pixels for this screen's density.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // The LuRecyclerViewAdapter wraps RecycleAdapter so the list can show its loading footer;
        // each response ends with notifyDataSetChanged on this wrapper.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        // Footer texts for loading in progress, all pages loaded, and a network failure with tap
        // to retry.
        recyclerview.setFooterViewHint("拼命加载中","已经全部加载完毕!","网络不给力啊，点击再试一次吧");
        //加载更多
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
        return R.layout.activity_jinri;
    }
    @Override
    public void onRefresh() {
        // A refresh always restarts from page 0, and with type 0 it replaces whatever rows were
        // shown.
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
        // selects is the map sent to fruit_list. map holds page and scene, and both maps pass
        // through GlobalParams.encrypt before signing.
        SortedMap<String, Object> selects = new TreeMap<>();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("page", mCurrentCounter);
        map.put("scene",scene);
        selects.put("createTime",createTime);
        GlobalParams.encrypt(map,selects);
        // The sign covers createTime followed by map's JSON as it stands after encrypt. Because
        // map is a TreeMap, Gson writes its keys in sorted order (page before scene), so equal
        // values always give the same text.
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(map));
        selects.put("sign",sign);
        new RxHttp<>().send(ApiManager.getService().fruit_list(selects),
                new Response<Base2Result<yugulvbean>>(this, false,"") {
                    @Override
                    public void onNext(Base2Result<yugulvbean> result) {
                        super.onNext(result);
                        // Only "0" loads rows. "40000" stops the spinners and sends an explicit
                        // "guoer" broadcast to MyReceiver. Any other code stops the spinners. A
                        // failed load-more, here or in onError, gives its page back, so the next
                        // one asks for it again.
                        if (result.response.toString().equals("0")) {
                            // type 0 clears the adapter before adding the page, so a refresh does
                            // not stack new rows on the old ones; type 1 keeps earlier pages and
                            // appends.
                            list = result.data;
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
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            if (type != 0) { mCurrentCounter--; }
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            ComponentName com = new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver");
                            intent.setComponent(com);
                            jinriActiviy.this.sendBroadcast(intent);
                        }else{
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            if (type != 0) { mCurrentCounter--; }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Gives back the page of a failed load-more; a failed refresh leaves the
                        // counter at 0.
                        if (type != 0) { mCurrentCounter--; }
                        // recyclerview is null once jinriActiviy$$ViewInjector.reset has run, so
                        // the view updates are skipped then.
                        if (recyclerview != null) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    public  class RecycleAdapter extends ListBaseAdapter<yugulvbean> {
        /**
         * Starts empty and is set to the adapter's full data list on each bind before a row is
         * read by position.
         */
        private List<yugulvbean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.myyugutopiten;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            dataitem = getDataList();
            TextView tv_name = holder.getView(R.id.xiuname);
            ImageView tv_photo = holder.getView(R.id.Imphoto);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_price = holder.getView(R.id.tv_price);
            // Category "0" is a recharge commission and "1" a membership upgrade; any other value
            // falls through to order commission with its own icon.
            if (dataitem.get(position).getCategory().equals("0")){
                tv_name.setText("充值佣金");
                tv_photo.setImageResource(R.mipmap.icon_chongzhiyongjin);
            }else if (dataitem.get(position).getCategory().equals("1")){
                tv_name.setText("会员升级");
                tv_photo.setImageResource(R.mipmap.icon_huiyuanshenji);
            }else {
                tv_name.setText("订单佣金");
                tv_photo.setImageResource(R.mipmap.dingdanyongjin);
            }

            tv_time.setText(dataitem.get(position).getCreatetime());
            // The amount gets a leading plus sign, so a money value of 5.00 shows as +5.00.
            tv_price.setText("+"+dataitem.get(position).getMoney());
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
     // Closes this screen when the back view is tapped.
     finish();
    }
}
