/*
 * Shows the user's orders as a paged list filtered by two tab rows: the top row sets scene and the
 * bottom row sets tk_status, and every tab tap starts a fresh load. onRefresh resets the page to 0
 * and calls sellerAdd(0), which replaces the rows, while each load-more moves to the next page and
 * calls sellerAdd(1), which appends them. sellerAdd sends the page and both filters in a signed
 * request, and its callbacks ignore replies to requests sent before the latest refresh. A reply
 * code of "0" fills the list, while any other code or an error stops the loading indicators and
 * gives a load-more's page back.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import com.brarivio.bean.Orderbean;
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

public class MyorderActivty extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    int TotalPage;
    RecycleAdapter recycleAdapter;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_qiugou3)
    TextView tvQiugou3;
    @InjectView(R.id.tv_endchushou3)
    TextView tvEndchushou3;
    @InjectView(R.id.qiugouline3)
    ImageView qiugouline3;
    @InjectView(R.id.chushouline3)
    ImageView chushouline3;
    @InjectView(R.id.tv_btm1)
    TextView tvBtm1;
    @InjectView(R.id.tv_btm2)
    TextView tvBtm2;
    @InjectView(R.id.tv_btm3)
    TextView tvBtm3;
    @InjectView(R.id.tv_btm4)
    TextView tvBtm4;
    @InjectView(R.id.im_line1)
    ImageView imLine1;
    @InjectView(R.id.im_line2)
    ImageView imLine2;
    @InjectView(R.id.im_line3)
    ImageView imLine3;
    @InjectView(R.id.im_line4)
    ImageView imLine4;
    @InjectView(R.id.fl_vis)
    TextView flVis;

    /**
     * Page index sent as "page". It is 0 after each refresh, raised before each load-more request,
     * and lowered again when that load-more does not succeed, so the same page is asked for next
     * time.
     */
    private int mCurrentCounter = 0;
    /**
     * Raised by every onRefresh. A reply to a request sent before the latest refresh belongs to an
     * older filter or paging and is dropped.
     */
    private int mRefreshes = 0;
    /**
     * Wrapper around recycleAdapter that the list view actually holds, and change notifications
     * are sent through it.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Top-tab filter, "0" or "1", kept when the bottom tab changes.
     */
    private String scene = "0";
    /**
     * Bottom-tab filter, one of "0", "12", "3" or "13", kept when the top tab changes.
     */
    private String tk_status = "0";
    /**
     * Holds only the rows from the last successful reply, not everything on screen, because the
     * adapter keeps the full list.
     */
    private List<Orderbean> list = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_myorder;
    }


    @Override
    public void initView() {
        if (null != swipeRefreshLayout) {
            // The pull spinner comes to rest 48 dp below the top, converted to pixels for this
            // screen.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        // Raising the page before the call makes the request carry the next page. After a refresh
        // on page 0, the first load-more asks for page 1; if it fails, the counter drops back to
        // 0, so the next load-more asks for page 1 again.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
            }

        });
        // Loads page 0 with the default filters, scene "0" and tk_status "0", as soon as the views
        // are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The page is reset and mRefreshes raised before sending, so any request still in flight
        // for the old filter or a load-more is ignored when its reply arrives.
        mCurrentCounter = 0;
        mRefreshes++;
        // Both the swipe spinner and the list's own refresh state are turned on here and turned
        // off again by the callbacks in sellerAdd.
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);

    }

    /**
     * type 0 means a refresh that replaces the rows. Any other value means a load-more that
     * appends them and gives its page back on failure.
     */
    private void sellerAdd(final int type) {
        String createTime = MyTimeUtils.getStringDate();
        // Both maps are TreeMaps, so Gson writes params with its keys in sorted order (page,
        // scene, tk_status), and the signed JSON is the same for the same values.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        params.put("scene", scene);
        params.put("tk_status", tk_status);
        map.put("createTime", createTime);
        // The JSON is built after this call, so whatever encrypt leaves in params is what gets signed.
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        // The sign is the MD5 of createTime followed by the JSON. The same createTime is also sent
        // in map, so both strings must come from this one value.
        String sign = MD5.getMD5Str(createTime + json);

        map.put("sign", sign);
        // Snapshot of the refresh count for the callbacks. For example, a load sent when
        // mRefreshes is 1 may still be pending when a tab tap raises it to 2; its reply then sees
        // 1 != 2 and is dropped, so rows for the old filter never reach the list.
        final int refreshes = mRefreshes;

        new RxHttp().send(ApiManager.getService().Myorder(map),
                new Response<Base2Result<Orderbean>>(MyorderActivty.this, false, "") {
                    @Override
                    public void onNext(Base2Result<Orderbean> result) {
                        super.onNext(result);
                        if (refreshes != mRefreshes) {
                            return;
                        }

                        // Only "0" puts rows on screen. "40000" and any other code just end the
                        // refresh indicators and take back a load-more's page.
                        if (result.response.toString().equals("0")) {
                            list = result.data;
                            // A load-more only adds to rows already shown, so only an empty
                            // refresh shows the empty view.
                            if (type != 0 || list.size() != 0) {
                                flVis.setVisibility(View.GONE);
                            } else {
                                flVis.setVisibility(View.VISIBLE);


                            }


                            if (type == 0) {//下拉刷新
                                // Clearing first removes the rows of the previous filter and
                                // earlier pages before the first page of the new load is added.
                                recycleAdapter.clear();
                                recycleAdapter.addAll(list);
                                recyclerview.refreshComplete(10);
                                swipeRefreshLayout.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {//上拉加载更多
                                // Appends to the rows already shown, since list holds only this
                                // page.
                                recycleAdapter.addAll(list);
                                recyclerview.refreshComplete(10);
                                swipeRefreshLayout.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();

                            }
                        } else if (result.response.toString().equals("40000")) {//40000返回的结果
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            if (type != 0) { mCurrentCounter--; }
                            // The component is set explicitly, so this broadcast goes only to
                            // MyReceiver in com.brarivio, with action "guoer".
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);

                        } else {//其他返回的结果
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            if (type != 0) { mCurrentCounter--; }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (refreshes != mRefreshes) {
                            return;
                        }
                        // The failed page is asked for again by the next load-more.
                        if (type != 0) { mCurrentCounter--; }
                        // When the list view field is null, the indicator reset is skipped; the
                        // page has already been given back above.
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


    /**
     * Binds one order per row into activity_order_item, reading from the adapter's own data list.
     */
    public class RecycleAdapter extends ListBaseAdapter<Orderbean> {
        private List<Orderbean> dataitem = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_order_item;
        }

        public static final int TYPE_TOP_IMAGE = 0;
        public static final int TYPE_BOTTON_IMAGE = 1;


        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Reads the adapter's current list on every bind, so it matches what clear and addAll
            // left there.
            dataitem = getDataList();
            ImageView userphoto = holder.getView(R.id.userphoto);
            TextView tv_username = holder.getView(R.id.tv_username);
            TextView tv_userphone = holder.getView(R.id.tv_userphone);
            TextView tv_onredno = holder.getView(R.id.tv_onredno);
            TextView btm2 = holder.getView(R.id.btm2);

            tv_username.setText(dataitem.get(position).getItem_title());
            tv_userphone.setText(dataitem.get(position).getCreate_time());
            tv_onredno.setText("订单号：" + dataitem.get(position).getTrade_id());
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Appending an empty string turns the pic value into a String for Glide, and a null
            // pic becomes the text "null". Images are cached on disk both as fetched and as
            // resized.
            Glide.with(MyorderActivty.this).load(dataitem.get(position).getPic() + "").apply(options).into(userphoto);


            // Status "12" shows the paid label and "3" shows the settled label, matching the
            // tk_status values of the second and third bottom tabs. Any other value, "13"
            // included, shows the expired label.
            if (dataitem.get(position).getTk_status().equals("12")) {
                btm2.setText("已付款");
            } else if (dataitem.get(position).getTk_status().equals("3")) {
                btm2.setText("已结算");
            } else {
                btm2.setText("已失效");
            }


        }


    }

    /**
     * Back closes the activity. Each tab tap restyles its row, sets one filter and calls
     * onRefresh, so the list restarts at page 0 with the new filter and any load still pending is
     * ignored.
     */
    @OnClick({R.id.back, R.id.tv_qiugou3, R.id.tv_endchushou3, R.id.tv_btm1, R.id.tv_btm2, R.id.tv_btm3, R.id.tv_btm4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_qiugou3:
                tvQiugou3.setTextColor(0xFFFFFFFF);
                tvEndchushou3.setTextColor(0xFFF6A6A2);
                qiugouline3.setVisibility(View.VISIBLE);
                chushouline3.setVisibility(View.GONE);
                // Only scene changes here, and the tk_status picked in the bottom row stays, so
                // the two filters combine.
                scene = "0";
                onRefresh();

                break;
            case R.id.tv_endchushou3:
                tvQiugou3.setTextColor(0xFFF6A6A2);
                tvEndchushou3.setTextColor(0xFFFFFFFF);
                qiugouline3.setVisibility(View.GONE);
                chushouline3.setVisibility(View.VISIBLE);

                scene = "1";
                onRefresh();

                break;
            case R.id.tv_btm1:
                // Each bottom tab shows its own underline and hides the other three before setting
                // tk_status.
                imLine1.setVisibility(View.VISIBLE);
                imLine2.setVisibility(View.GONE);
                imLine3.setVisibility(View.GONE);
                imLine4.setVisibility(View.GONE);
                tk_status = "0";
                onRefresh();
                break;
            case R.id.tv_btm2:

                imLine2.setVisibility(View.VISIBLE);
                imLine1.setVisibility(View.GONE);
                imLine3.setVisibility(View.GONE);
                imLine4.setVisibility(View.GONE);
                tk_status = "12";
                onRefresh();

                break;
            case R.id.tv_btm3:
                imLine3.setVisibility(View.VISIBLE);
                imLine2.setVisibility(View.GONE);
                imLine1.setVisibility(View.GONE);
                imLine4.setVisibility(View.GONE);
                tk_status = "3";
                onRefresh();

                break;
            case R.id.tv_btm4:
                imLine4.setVisibility(View.VISIBLE);
                imLine2.setVisibility(View.GONE);
                imLine3.setVisibility(View.GONE);
                imLine1.setVisibility(View.GONE);

                tk_status = "13";
                onRefresh();

                break;
        }
    }
}
