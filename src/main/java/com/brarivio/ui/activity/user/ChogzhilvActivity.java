/*
 * Shows a paged list of recharge records, labelled as phone credit or fuel card according to the
 * paytype extra. initView sets up the pull-to-refresh container and the LuRecyclerView with its
 * footer and load-more listener, then starts the first load through onRefresh. Refresh and
 * load-more both go through sellerAdd, which signs a request for page mCurrentCounter and then
 * either replaces or appends the adapter's items. mCurrentCounter is the shared page index:
 * refresh resets it to 0, load-more increments it before the request, and a failed load-more steps
 * it back.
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

public class ChogzhilvActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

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
    /**
     * Comes from the launching intent. The value "0" labels amounts as phone credit and any other
     * value as fuel card; it is also sent as the request type.
     */
    private String paytype;
    /**
     * Zero-based index of the page requested most recently.
     */
    private int mCurrentCounter = 0;
    /**
     * Wraps recycleAdapter so the list can show its footer and load-more state; change
     * notifications go to this wrapper.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    ImageView end_line, startline;
    LinearLayout llGalleryOuter;
    ViewPager vp_gallery_vp;
    TextView tv_endtxt, tv_start;
    /**
     * Holds only the page received most recently; the adapter keeps the accumulated items.
     */
    private List<Czhilvbean> list = new ArrayList<>();

    @Override
    public void initView() {
        // Callers must start this screen with extras that contain paytype. Without extras
        // getExtras returns null and this line throws, and a null paytype throws later when items
        // are bound.
        paytype = getIntent().getExtras().getString("paytype");
        tvName.setText("充值记录");
        if (swipeRefreshLayout != null) {
            // Moves the spinner 48dp down, converted to pixels for this device.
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
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and the failure paths undo it. For
                // example, after pages 0 and 1 this asks for page 2; if that fails the counter
                // returns to 1, and the next load-more asks for page 2 again.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        // Loads the first page here, so the list fills without a manual pull.
        onRefresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_chongzhilv;
    }

    public class RecycleAdapter extends ListBaseAdapter<Czhilvbean> {
        public static final int TYPE_TOP_IMAGE = 0;
        public static final int TYPE_BOTTON_IMAGE = 1;
        private Context context;
        private List<Czhilvbean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_czlvitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Reads the adapter's current list at bind time, so position indexes whatever the last
            // clear and addAll produced.
            dataitem = getDataList();
            TextView name = holder.getView(R.id.xiuname);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv_price2 = holder.getView(R.id.tv_price2);
            name.setText(dataitem.get(position).getMoney() + (paytype.equals("0") ? "元话费" : "元油卡"));
            tv_time.setText(dataitem.get(position).getCard_no());
            tv_price2.setText(dataitem.get(position).getCreatetime());
            // Status -1 shows as pending, 0 as in progress, 1 as succeeded, and any other value as
            // revoked; getStatus must not return null.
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

    @Override
    public void onRefresh() {
        // Going back to page 0 makes the reply replace the list rather than append to it.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    /**
     * A type of 0 replaces the adapter's items and any other value appends them. Only the append
     * path steps mCurrentCounter back on failure, because a refresh is already at page 0.
     */
    private void sellerAdd(int type) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap header = new TreeMap<>();
        SortedMap param = new TreeMap<>();
        param.put("page", mCurrentCounter);
        param.put("type", paytype);
        header.put("createTime", createTime);
        GlobalParams.encrypt(param, header);
        // The sign is the MD5 of createTime followed by the JSON of param after
        // GlobalParams.encrypt. Because param is a TreeMap, its keys page and type are serialized
        // in a fixed order.
        header.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(param)));
        new RxHttp<>().send(ApiManager.getService().czhilv(header), new Response<Base2Result<Czhilvbean>>(this, false, "") {
            @Override
            public void onNext(Base2Result<Czhilvbean> result) {
                super.onNext(result);
                if (result.response.toString().equals("0")) {
                    list = result.data;
                    if (type == 0) {
                        recycleAdapter.clear();
                        recycleAdapter.addAll(list);
                        // Every outcome ends both the list's refresh or load-more state and the
                        // swipe spinner, then notifies the wrapper.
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
                    // On code 40000 the list state is restored first, then an explicit broadcast
                    // with action guoer is sent to MyReceiver.
                    if (type != 0) { mCurrentCounter--; }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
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
                if (type != 0) { mCurrentCounter--; }
                // The error can arrive after the view references have become null, so the UI
                // updates are skipped in that case; the page counter is still corrected.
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
        // The generated injector calls this on a back click; it closes the screen.
        finish();
    }
}
