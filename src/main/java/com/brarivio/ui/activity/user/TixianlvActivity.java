/*
 * Shows a paged, pull-to-refresh list of withdrawal records fetched from the apply_list endpoint.
 * initView sets up the swipe layout and the LuRecyclerView, whose RecycleAdapter is wrapped in a
 * LuRecyclerViewAdapter, and then calls onRefresh for the first load. Pull-to-refresh and
 * load-more both go through sellerAdd, which sends mCurrentCounter as the page number; an argument
 * of 0 replaces the shown rows and any other value appends them. Each reply branch ends both
 * loading states and notifies the wrapper, and a failed load-more rolls the page counter back.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.apply_listbean;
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

public class TixianlvActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    RecycleAdapter recycleAdapter;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page number sent as "page": onRefresh sets it to 0 and each load-more adds one before
     * requesting, and sellerAdd takes that one back when a load-more fails.
     */
    private int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Holds only the latest page from the server; the adapter keeps the rows that are actually
     * shown.
     */
    private List<apply_listbean> list = new ArrayList<>();
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.rigster)
    FrameLayout rigster;

    @Override
    public int intiLayout() {
        return R.layout.activity_tixianlv;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvName.setText("提现记录");
        //刷新
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);

        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // The list is given the wrapper rather than RecycleAdapter itself, which is why change
        // notifications after data updates go to mLuRecyclerViewAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        //加载
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request. For example, with page 0 shown, a
                // scroll asks for page 1; if that fails, the counter goes back to 0, so the next
                // scroll asks for page 1 again.
                mCurrentCounter++;
                sellerAdd(1);

            }
        });

        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Resetting to page 0 and passing 0 to sellerAdd makes the reply replace every row rather
        // than append to them.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    public class RecycleAdapter extends ListBaseAdapter<apply_listbean> {

        public final static int TYPE_TOP_IMAGE = 0;
        public final static int TYPE_BOTTON_IMAGE = 1;
        private Context context;
        private List<apply_listbean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;

        }


        @Override
        public int getLayoutId() {
            return R.layout.activity_tixianiten;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Reads the adapter's current data on each bind, so position indexes the same list
            // that the adapter counts.
            dataitem = getDataList();
            TextView xiuname = holder.getView(R.id.xiuname);// 金额
            TextView tv_time = holder.getView(R.id.tv_time);// 内容
            TextView tv_price = holder.getView(R.id.tv_price);// 提现状态
            TextView tv_price2 = holder.getView(R.id.tv_price2);// 时间
            xiuname.setText(dataitem.get(position).getMoney()+"元");
            tv_time.setText(dataitem.get(position).getBank_name()+"  "+dataitem.get(position).getBank_no());
            tv_price2.setText(dataitem.get(position).getCreatetime());
            // Status "0" and "1" share one text color; any other status, including an unknown
            // code, is shown as failed in a lighter color.
            if (dataitem.get(position).getStatus().equals("0")) {
                tv_price.setText("提现中");
                tv_price.setTextColor(0xff745759);
            } else if (dataitem.get(position).getStatus().equals("1")) {
                tv_price.setText("提现成功");
                tv_price.setTextColor(0xff745759);
            } else {
                tv_price.setText("提现失败");
                tv_price.setTextColor(0xffc6b4b4);
            }

        }


    }

    /**
     * statr selects the mode: 0 clears the adapter before adding the reply, while any other value
     * appends it and marks the call as a load-more whose page counter is rolled back on failure.
     */
    private void sellerAdd(final int statr) {
        String signtime = MyTimeUtils.getStringDate();
        // Both maps are TreeMaps, so keys serialize in sorted order and equal content always gives
        // the same JSON for the sign.
        SortedMap<String, Object> map = new TreeMap();
        SortedMap<String, Object> datamap = new TreeMap();
        datamap.put("page", mCurrentCounter);
        map.put("createTime", signtime);
        GlobalParams.encrypt(datamap, map);
        String json = new Gson().toJson(datamap);
        // The sign is the MD5 of the time string sent as createTime followed by the datamap JSON
        // taken after GlobalParams.encrypt has run; changing either part, or their order, changes
        // the sign.
        String signMD5 = MD5.getMD5Str(signtime + json);
        map.put("sign", signMD5);
        RxHttp<Base2Result<apply_listbean>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().apply_list(map), new Response<Base2Result<apply_listbean>>(this,false,"") {

            @Override
            public void onNext(Base2Result<apply_listbean> result) {
                super.onNext(result);
                // Response code "0" is the only path that adds rows; the two branches below differ
                // only in whether the old rows are cleared first.
                if (result.response.toString().equals("0")) {
                    list = result.data;

                    if (statr == 0) {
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
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    if (statr != 0) { mCurrentCounter--; }
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                }else {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    if (statr != 0) { mCurrentCounter--; }

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The counter is rolled back before the null check, so it stays in step even when
                // the views are gone.
                if (statr != 0) { mCurrentCounter--; }
                // recyclerview is null once the injector's reset has run; in that case the UI
                // calls are skipped.
                if (recyclerview!=null){
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
