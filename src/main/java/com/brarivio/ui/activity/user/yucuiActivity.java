/*
 * Shows a refreshable list of records fetched from the server for the paytype, month and num
 * extras of the launching intent. initView wires the pull-to-refresh layout, the list and its
 * adapters, then calls onRefresh, which starts sellerAdd(0). sellerAdd sends a signed parameter
 * map through RxHttp, and its callback fills RecycleAdapter and stops the refresh indicators. Each
 * row shows a record's time, its amount with month, and a status label. Tapping back closes the
 * screen.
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
import com.brarivio.bean.Yucuibean;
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

public class yucuiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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

    ImageView end_line;
    LinearLayout llGalleryOuter;
    ImageView startline;
    TextView tv_endtxt;
    TextView tv_start;
    ViewPager vp_gallery_vp;

    private int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    private List<Yucuibean> list = new ArrayList<>();
    private String paytype, month, num;

    @Override
    public void initView() {
        // The launching Intent must carry extras with these three keys. getExtras returns null
        // when there are none, and these getString calls would then throw.
        paytype = getIntent().getExtras().getString("paytype");//充值方式
        month = getIntent().getExtras().getString("month");
        num = getIntent().getExtras().getString("num");

        tvName.setText("预存明细");

        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48.0F));

            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // Rows live in recycleAdapter, which receives clear and addAll. Change notifications after
        // a load go to the wrapping mLuRecyclerViewAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);

        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);

        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        // A load-more request only counts up and switches the footer to its no-more state. No
        // further page is requested, so the list holds just what the last refresh returned.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                recyclerview.setNoMore(true);
            }
        });

        // Runs last, so the first request starts only after the listener, the adapters and the
        // footer are in place; the response callback writes into recycleAdapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        // Starts a full reload by showing both refresh indicators. Passing type 0 makes the
        // callback clear the adapter before adding, so a refresh replaces the rows instead of
        // appending to them.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    /**
     * type decides how the callback treats the returned rows: 0 replaces the adapter contents and
     * any other value appends them. Every onNext outcome, and onError while recyclerview is set,
     * ends by stopping both indicators and notifying the wrapper adapter.
     */
    private void sellerAdd(final int type) {


        String createTime = MyTimeUtils.getStringDate();

        // TreeMap keeps its keys sorted, so gson.toJson(params) writes them in alphabetical order
        // whatever the insertion order. The same values therefore always give the same string to
        // MD5.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("type", paytype);//充值方式
        params.put("month", month);
        params.put("num", num);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        Gson gson = new Gson();
        // The sign is built after encrypt, so it covers params as it stands after that call.
        map.put("sign", MD5.getMD5Str(createTime + gson.toJson(params)));

        RxHttp rxHttp = new RxHttp();
        rxHttp.send(ApiManager.getService().detail(map), new Response<Base2Result<Yucuibean>>(this, false, "") {
            @Override
            public void onNext(Base2Result<Yucuibean> result) {
                super.onNext(result);
                // The code is compared as text through toString. On "0" the returned data list
                // becomes the new set of rows.
                if (result.response.toString().equals("0")) {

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
                } else if (result.response.toString().equals("40000")) {
                    // For "40000" the indicators are stopped as in the other branches. An explicit
                    // broadcast with action "guoer" is then sent to the MyReceiver component in
                    // this package.
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio",
                            "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else {
                    // Any other code leaves the current rows in place and only stops the
                    // indicators.
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // reset sets the view fields to null. When recyclerview is null here, the UI
                // updates are skipped.
                if (recyclerview != null) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_yucun;
    }

    /**
     * Holds its rows in ListBaseAdapter's data list, which sellerAdd's callback fills through
     * clear and addAll. Each row uses the activity_yuclvitem layout.
     */
    public class RecycleAdapter extends ListBaseAdapter<Yucuibean> {
        private List<Yucuibean> dataitem = new ArrayList<>();
        private Context context;
        public static final int TYPE_TOP_IMAGE = 0;
        public static final int TYPE_BOTTON_IMAGE = 1;


        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_yuclvitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Re-read on every bind so the row reflects the latest clear and addAll. position
            // indexes this list directly.
            dataitem = getDataList();

            TextView xiuname = holder.getView(R.id.xiuname);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_price = holder.getView(R.id.tv_price);
            tv_time.setText(dataitem.get(position).getTime());
            // Amount, the unit 元 and month are joined with no separator, so money 100 and month 3
            // give "100元3".
            xiuname.setText(dataitem.get(position).getMoney() + "元" + dataitem.get(position).getMonth());
            // status must be non-null. "-1", "0" and "1" each have their own label, and any other
            // value gets the fourth one. For example, status "0" shows 充值中 and "2" shows 撤销.
            if (dataitem.get(position).getStatus().equals("-1")) {
                tv_price.setText("待充值");
            } else if (dataitem.get(position).getStatus().equals("0")) {
                tv_price.setText("充值中");
            } else if (dataitem.get(position).getStatus().equals("1")) {
                tv_price.setText("成功");
            } else {
                tv_price.setText("撤销");

            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
