/*
 * Shows the user's trees as a paged list backed by the signed listMy request. mCurrentCounter
 * holds the page number. A pull refresh resets it to 0 and replaces the rows; a scroll to the end
 * increments it and appends. Both paths go through sellerAdd, whose callback stops the pull and
 * footer indicators whatever the outcome, and response 40000 sends the guoer broadcast to
 * MyReceiver. RecycleAdapter is wrapped in LuRecyclerViewAdapter, which adds the loading footer,
 * so change notifications go to the wrapper.
 */
package com.brarivio.ui.activity.qukuaimodle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.listMybean;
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

/**
 * 我的果树：分页列表，下拉刷新取第0页，上拉加载下一页
 */
public class MyguosActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    FrameLayout back;
    TextView tvName;
    LuRecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This is the page index sent as "page". It starts at 0 and grows by one per load-more.
     */
    private int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    /**
     * Holds only the last page received, not all rows; the adapter keeps the accumulated data.
     */
    private List<listMybean> list = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_myguos;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tv_name);
        recyclerview = findViewById(R.id.recyclerview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvName.setText("我的果树");
        // Sets the refresh spinner's end position to 48 dp converted with dip2px, for example 144
        // px at density 3.
        swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        // Footer texts for the loading, everything-loaded and network-failure states.
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the first load-more after a refresh asks for
                // page 1.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        // Calling onRefresh here loads page 0 as soon as the view is built, with both indicators
        // showing.
        onRefresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so a refresh after several load-mores asks for page 0 again.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        // Both the swipe layout and the list enter the refreshing state; every branch of the
        // callback clears both.
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    /**
     * 列表查询，type 0 替换，1 追加
     */
    private void sellerAdd(final int type) {
        // Same signing as the other screens: createTime and sign go into map and are computed from
        // this one timestamp and the sorted params JSON.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(params));
        map.put("sign", sign);
        new RxHttp<Base2Result<listMybean>>().send(ApiManager.getService().listMy(map),
                new Response<Base2Result<listMybean>>(this, false, "") {
                    @Override
                    public void onNext(Base2Result<listMybean> result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            // result.data replaces the field. On a refresh the adapter is cleared
                            // first, so rows from earlier pages disappear; on a load-more this
                            // page is added after them.
                            list = result.data;
                            if (type == 0) {
                                recycleAdapter.clear();
                            }
                            recycleAdapter.addAll(list);
                            // refreshComplete is called with 10 in every branch, including errors,
                            // so the list's refreshing state always ends.
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else if (result.response.toString().equals("40000")) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            // The component is named by package and class, which makes the intent
                            // explicit, so only MyReceiver receives it.
                            ComponentName componentName = new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver");
                            intent.setComponent(componentName);
                            sendBroadcast(intent);
                        } else {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Guards against a null recyclerview before touching the views in the
                        // error path.
                        if (recyclerview != null) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 每行一棵果树：图标、名称、产量、周期进度、已产出、购买时间
     */
    public class RecycleAdapter extends ListBaseAdapter<listMybean> {

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.myguositem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Rows come from getDataList, which holds what clear and addAll left there.
            listMybean item = getDataList().get(position);
            // getView's generic return type lets each lookup assign straight to its widget type.
            ImageView user_im = holder.getView(R.id.user_im);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_issue = holder.getView(R.id.tv_issue);
            TextView tv_numzon = holder.getView(R.id.tv_numzon);
            TextView tv_numzon2 = holder.getView(R.id.tv_numzon2);
            TextView tv_time = holder.getView(R.id.tv_time);

            tv_name.setText(item.getName());
            tv_issue.setText("产量：" + item.getDaily() + "果子/天");
            // Shows the days passed over the maximum; day 3 of 30 gives 周期：3/30天.
            tv_numzon.setText("周期：" + item.getDay() + "/" + item.getDay_max() + "天");
            tv_numzon2.setText("已产出：" + item.getOutput() + "果子");
            tv_time.setText(item.getCreatetime());

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // mContext comes from ListBaseAdapter. The image is cached on disk in both original
            // and resized form, as in the grid cells.
            Glide.with(mContext).load("" + item.getLogo()).apply(options).into(user_im);
        }
    }
}
