/*
 * Shows a paged, pull-to-refresh list fetched through ApiManager's friend_list call, with a
 * summary header and a pair of tabs that set the level filter. initView wires up the list and
 * calls onRefresh, which resets to page 0 and calls sellerAdd; scrolling to the end raises
 * mCurrentCounter and calls sellerAdd to append. sellerAdd signs the page and level parameters,
 * sends them, and on a reply fills the list and listtop state that RecycleAdapter binds from. The
 * tabs exist twice, inside the list and in the pinned lltop bar, and every tab click restyles both
 * copies, sets level and starts over through onRefresh.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarivio.bean.friend_listbean;
import com.brarivio.bean.friendteambean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.Base4Result;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBase3Adapter;
import com.brarivio.tool.SuperTwoViewHolder;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.tool.SuperViewfourHolder;
import com.brarivio.util.AppUtil;
import com.brarivio.util.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Registers itself as the swipe layout's refresh listener, so a pull gesture and the tab handlers
 * both end up in onRefresh.
 */
public class MyteamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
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
    @InjectView(R.id.tv_qiugou2)
    TextView tvQiugou2;
    @InjectView(R.id.tv_endchushou2)
    TextView tvEndchushou2;
    @InjectView(R.id.qiugouline2)
    ImageView qiugouline2;
    @InjectView(R.id.chushouline2)
    ImageView chushouline2;
    @InjectView(R.id.lltop)
    LinearLayout lltop;
    /**
     * Zero-based page number sent as "page"; onRefresh resets it, each load-more raises it, and a
     * failed load-more lowers it again so a retry asks for the same page.
     */
    private int mCurrentCounter = 0;
    // Raised by every onRefresh; a reply to a request sent before it (the other tab) is dropped.
    private int mRefreshes = 0;
    private int typenum = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    public int category = 0;
    private List<friend_listbean> list = new ArrayList<>();
    /**
     * Header summary taken from data2 of the last successful reply; it stays null until then.
     */
    private friendteambean listtop;
    int TotalPage;
    RecycleAdapter recycleAdapter;
    LinearLayout llGalleryOuter;
    ImageView startline;
    TextView tv_start;
    TextView tv_endtxt;
    ImageView end_line;
    ViewPager vp_gallery_vp;


    @Override
    public int intiLayout() {
        return R.layout.activity_myteam;
    }

    /**
     * Filter sent as "level": 0 for the first tab and 1 for the second, set by the tab handlers
     * before they call onRefresh.
     */
    int level = 0;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvName.setText("我的团队");
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyteamActivity.this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recycleAdapter = new RecycleAdapter(MyteamActivity.this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        // Load-more advances the page before the request, so sellerAdd sends the next number;
        // after page 0 is shown, the request carries page 1.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取屏幕的第一个条目
                int itemNum = mLayoutManager.findFirstVisibleItemPosition();
                // Once the first visible row is any row after the first, the pinned lltop bar with
                // the second copy of the tabs is shown; it is hidden again when the top row is
                // back in view.
                if (itemNum >= 1) {
                    lltop.setVisibility(View.VISIBLE);
                } else {
                    lltop.setVisibility(View.GONE);
                }
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        onRefresh();
    }


    @Override
    public void onRefresh() {
        mCurrentCounter = 0;
        mRefreshes++;
        // Both indicators are switched on before the request, and the reply handlers switch them
        // off through refreshComplete and setRefreshing(false).
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    /**
     * type 0 replaces the shown rows with the reply and any other type appends to them; the page
     * and level sent are read from the fields at call time.
     */
    private void sellerAdd(final int type) {
        String time = MyTimeUtils.getStringDate();
        // Both maps are TreeMaps, so keys iterate in sorted order; map is the one passed to the
        // request, params holds the values the signature covers.
        SortedMap<String, Object> map = new TreeMap<String, Object>();
        SortedMap<String, Object> params = new TreeMap<String, Object>();
        params.put("page", mCurrentCounter);
        params.put("level", level);
        map.put("createTime", time);
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        // The signature is the MD5 of the createTime string followed by the JSON of params as it
        // is after encrypt; with sorted keys, page 0 and level 1 give {"level":1,"page":0}.
        map.put("sign", MD5.getMD5Str(time + json));
        // Snapshot of the refresh count for this request; a load-more or first page that arrives
        // after a later pull or tab switch no longer matches mRefreshes and is ignored.
        final int refreshes = mRefreshes;
        new RxHttp<Base4Result<friend_listbean>>().send(ApiManager.getService().friend_list(map),
                new Response<Base4Result<friend_listbean>>(MyteamActivity.this, false, "") {
                    @Override
                    public void onNext(Base4Result<friend_listbean> result) {
                        super.onNext(result);
                        if (refreshes != mRefreshes) {
                            return;
                        }
                        // A response of "0" takes the success path: the reply's data becomes the
                        // page and data2 the header summary.
                        if (result.response.toString().equals("0")) {
                            list = result.data;
                            listtop = result.data2;
                            // type 0 clears the adapter before adding, so a refresh shows only
                            // page 0; otherwise the new page is appended after the rows already
                            // shown.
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
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            // Undoes the increment made by onLoadMore so the same page is
                            // requested next time; a refresh (type 0) starts from 0 in any case.
                            if (type != 0) { mCurrentCounter--; }
                            Intent sendbroadcast = new Intent();
                            sendbroadcast.setAction("guoer");
                            sendbroadcast.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(sendbroadcast);
                        } else {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            if (type != 0) { mCurrentCounter--; }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshes != mRefreshes) {
                            return;
                        }
                        // A failed load-more steps the page back, as the non-success replies above
                        // do.
                        if (type != 0) { mCurrentCounter--; }
                        // The page rollback above runs in every case; the views are touched only
                        // while recyclerview is still set.
                        if (recyclerview != null) {

                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Binds rows from the list held by ListBase3Adapter together with activity state: the header
     * reads listtop, and the tab row stores its views in the activity's tv_start, startline,
     * tv_endtxt and end_line fields.
     */
    public class RecycleAdapter extends ListBase3Adapter<friend_listbean> {
        private Context context;
        private List<friend_listbean> dataitem = new ArrayList<>();

        @Override
        public int getLayoutcenterId() {
            return R.layout.mytemcenter;
        }

        public RecycleAdapter(Context avtivity) {
            super(avtivity);
            this.context = avtivity;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tom_product_num = holder.getView(R.id.tv_tom_product);// 今日产品数量
            TextView month_product_num = holder.getView(R.id.tv_td_product);// 月产品数量
            TextView group_num = holder.getView(R.id.tv_th_product);// 团队人数
            // Before any successful reply the three counts keep their current text.
            if (listtop != null) {
                tom_product_num.setText(listtop.getToday());
                month_product_num.setText(listtop.getMonth());
                group_num.setText(listtop.getGroup_num());
            }

        }

        @Override
        public void onBindItem2Holder(SuperTwoViewHolder holder, final int position) {
            // Read again on each bind so the rows follow the adapter's current list after clear
            // and addAll.
            dataitem = getDataList();
            TextView tv_id = holder.getView(R.id.tv_name);// ID
            TextView tv_phone = holder.getView(R.id.tv_ID);// 手机号
            TextView remzhen = holder.getView(R.id.TV_remzhen);// 日期
            ImageView imlevel = holder.getView(R.id.IM_levle);// 等级图标
            RoundAngleImageView user_im = holder.getView(R.id.user_im);// 头像
            // Data rows start at adapter position 2, so position p shows list entry p - 2;
            // position 2, for example, is the first member.
            tv_id.setText("ID：" + dataitem.get(position - 2).getId());
            tv_phone.setText(dataitem.get(position - 2).getPhone());
            remzhen.setText(dataitem.get(position - 2).getCreatetime());
            // Set visible before the title check because RecyclerView reuses holders; only title
            // "0" hides it again, and titles "3" and "4" share one icon.
            imlevel.setVisibility(View.VISIBLE);
            if (dataitem.get(position - 2).getTitle().equals("0")) {
                imlevel.setVisibility(View.GONE);
            } else if (dataitem.get(position - 2).getTitle().equals("1")) {
                imlevel.setImageResource(R.mipmap.icon_yuanjiaobaiyin);
            } else if (dataitem.get(position - 2).getTitle().equals("2")) {
                imlevel.setImageResource(R.mipmap.icon_yuanjiaohuangjin);
            } else if (dataitem.get(position - 2).getTitle().equals("3")) {
                imlevel.setImageResource(R.mipmap.icon_bojinhuiyuan);
            } else if (dataitem.get(position - 2).getTitle().equals("4")) {
                imlevel.setImageResource(R.mipmap.icon_bojinhuiyuan);
            }
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Appending "" turns a null logo into the text "null" instead of passing null; ct_13
            // is shown when the load fails, and ALL keeps both the source and the decoded image in
            // the disk cache.
            Glide.with(MyteamActivity.this).load(dataitem.get(position - 2).getLogo() + "").apply(options).into(user_im);

        }

        @Override
        public void onBindItem3Holder(SuperViewfourHolder holder, int position) {
            // Kept in activity fields so onViewClicked can restyle this row when the lltop copy of
            // the tabs is tapped; the listeners below mirror the tv_qiugou2 and tv_endchushou2
            // cases.
            tv_start = holder.getView(R.id.tv_qiugou3);
            startline = holder.getView(R.id.qiugouline3);
            tv_endtxt = holder.getView(R.id.tv_endchushou3);
            end_line = holder.getView(R.id.chushouline3);
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected tab gets 0xff745759 text and a visible underline, and the other
                    // gets 0xff947271 with no underline; the lltop copy is set the same way so
                    // both rows agree.
                    tv_start.setTextColor(0xff745759);
                    startline.setVisibility(View.VISIBLE);
                    tv_endtxt.setTextColor(0xff947271);
                    end_line.setVisibility(View.GONE);
                    tvQiugou2.setTextColor(0xff745759);
                    qiugouline2.setVisibility(View.VISIBLE);
                    tvEndchushou2.setTextColor(0xff947271);
                    chushouline2.setVisibility(View.GONE);
                    // Switching the filter restarts from page 0 through onRefresh, which also
                    // makes replies for the old level be ignored.
                    level = 0;
                    onRefresh();
                }
            });
            tv_endtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_endtxt.setTextColor(0xff745759);
                    end_line.setVisibility(View.VISIBLE);
                    tv_start.setTextColor(0xff947271);
                    startline.setVisibility(View.GONE);
                    tvEndchushou2.setTextColor(0xff745759);
                    chushouline2.setVisibility(View.VISIBLE);
                    tvQiugou2.setTextColor(0xff947271);
                    qiugouline2.setVisibility(View.GONE);
                    level = 1;
                    onRefresh();
                }
            });
        }

        @Override
        public int getLayouttopId() {
            return R.layout.mytemtop;
        }
        @Override
        public int getLayoutId() {
            return R.layout.mytemitem;
        }
    }


    /**
     * Receives the clicks that the view injector wires for these four ids and branches on the
     * view's id.
     */
    @OnClick({R.id.back, R.id.rigster, R.id.tv_qiugou2, R.id.tv_endchushou2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rigster:

                break;
            case R.id.tv_qiugou2:
                tvQiugou2.setTextColor(0xff745759);
                qiugouline2.setVisibility(View.VISIBLE);
                tvEndchushou2.setTextColor(0xff947271);
                chushouline2.setVisibility(View.GONE);
                // Relies on the in-list tab views having been captured by onBindItem3Holder, since
                // these fields are assigned only there.
                tv_start.setTextColor(0xff745759);
                startline.setVisibility(View.VISIBLE);
                tv_endtxt.setTextColor(0xff947271);
                end_line.setVisibility(View.GONE);
                level = 0;
                onRefresh();
                break;
            case R.id.tv_endchushou2:
                tvEndchushou2.setTextColor(0xff745759);
                chushouline2.setVisibility(View.VISIBLE);
                tvQiugou2.setTextColor(0xff947271);
                qiugouline2.setVisibility(View.GONE);
                tv_endtxt.setTextColor(0xff745759);
                end_line.setVisibility(View.VISIBLE);
                tv_start.setTextColor(0xff947271);
                startline.setVisibility(View.GONE);
                level = 1;
                onRefresh();
                break;
        }
    }


}
