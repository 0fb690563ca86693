/*
 * Shows a paged, pull-to-refresh list of lead_listbean items. Tapping an item opens
 * H5ContextActivity with the item's content as "url" and its title as "name", and each row's share
 * area opens a share sheet. initView wires the refresh layout, the LuRecyclerView with its
 * wrapping adapter, and the load-more and item-click listeners, then calls onRefresh for the first
 * page. Both refresh and load-more go through sellerAdd, which signs a request for page
 * mCurrentCounter and, on reply, replaces the rows (i == 0) or appends to them (any other i).
 * mCurrentCounter is the shared page cursor: reset to 0 on refresh, raised before each load-more
 * and lowered again when that load-more fails.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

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
import com.brarivio.bean.lead_listbean;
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

public class NewxinshouActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Wraps recycleAdapter; item clicks and notifyDataSetChanged go through this wrapper rather
     * than the inner adapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    private List<lead_listbean> list = new ArrayList<>();
   /**
    * Page number sent as "page" in sellerAdd; 0 is the first page.
    */
   private int mCurrentCounter = 0;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.fl_vis)
    TextView flVis;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Item clicks index into this adapter's getDataList(), so its list must line up with the
     * positions LuRecyclerViewAdapter reports.
     */
    RecycleAdapter recycleAdapter;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvName.setText("新手指引");
        // Refresh is wired only when the layout has this view, but onRefresh and sellerAdd use
        // swipeRefreshLayout without a check, so the layout must contain it.
        if (swipeRefreshLayout != null) {
            //OffSet
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            //设置刷新圆圈的颜色
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            //设置刷新监听
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.paihjindu);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so sellerAdd sends the next page
                // number. For example, after page 0 the first load-more asks for page 1; if that
                // fails, the counter drops back to 0 and the next try asks for page 1 again.
                mCurrentCounter++;
              sellerAdd(1);
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewxinshouActivity.this, H5ContextActivity.class);
                // position is used directly as an index into recycleAdapter's list.
                intent.putExtra("url", recycleAdapter.getDataList().get(position).getContent());
                intent.putExtra("name", recycleAdapter.getDataList().get(position).getTitle());
                startActivity(intent);
            }
        });
        // Loads the first page as soon as the views are set up.
        onRefresh();
    }
    @Override
    public void onRefresh() {
        // Resetting the cursor makes sellerAdd(0) ask for page 0 and replace the rows rather than
        // append to them.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
       sellerAdd(0);
    }
    @Override
    public int intiLayout() {
        return R.layout.activit_newxinshou;
    }
    public class RecycleAdapter extends ListBaseAdapter<lead_listbean> {
        /**
         * Reassigned to getDataList() on every bind, so the share click reads the adapter's
         * current data.
         */
        private List<lead_listbean> menu = new ArrayList<>();
        private Context context;
        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }
        @Override
        public int getLayoutId() {
            return R.layout.activitynewxinshouitem;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            menu = getDataList();
            ImageView imageView = holder.getView(R.id.Im_photo);
            TextView tv_tetle = holder.getView(R.id.tv_tetle);
            RelativeLayout rl_fxiang=holder.getView(R.id.rl_fxiang);
            tv_tetle.setText(menu.get(position).getTitle());
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The string concatenation turns a null pic into the text "null" rather than passing
            // null to load; a failed load shows ct_13.
            Glide.with(mContext).load(""+menu.get(position).getPic()).apply(options).into(imageView);
            rl_fxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final when the row is bound and is used when the
                    // share area is tapped.
                    showShare(menu.get(position));
                }
            });
        }
    }
    /**
     * i selects replace (0) or append (any other value). The signature is the MD5 of the
     * createTime timestamp followed by the JSON of params. params is serialized after
     * GlobalParams.encrypt has run, so whatever encrypt leaves in params is what gets signed.
     * TreeMap keeps the keys sorted, which makes the JSON key order stable.
     */
    private void sellerAdd(final int i) {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        sortedMap.put("createTime", stringDate);
        GlobalParams.encrypt(params, sortedMap);
        String json = new Gson().toJson(params);
        String signSource = stringDate + json;
        String md5Str = MD5.getMD5Str(signSource);
        sortedMap.put("sign", md5Str);
        RxHttp<Response<Base2Result<lead_listbean>>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().lead_list(sortedMap), new Response<Base2Result<lead_listbean>>(this, false, "") {
            @Override
            public void onNext(Base2Result<lead_listbean> result) {
                super.onNext(result);
                // "0" is the success code; every branch below ends both the footer loading state
                // and the swipe spinner.
                if (result.response.toString().equals("0")) {
                    list=result.data;
                    // A refresh clears the old rows first, so page 0 is not appended to the
                    // previous list.
                    if (i==0){
                        recycleAdapter.clear();
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }else {
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } else if (result.response.toString().equals("40000")) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    // Only load-more requests undo their increment; a refresh already sits at page
                    // 0.
                    if (i != 0) { mCurrentCounter--; }
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    if (i != 0) { mCurrentCounter--; }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment so the same page is asked for again on retry.
                if (i != 0) { mCurrentCounter--; }
                // Only recyclerview is checked; swipeRefreshLayout and the wrapping adapter are
                // used on the assumption that they exist whenever it does.
                if (recyclerview != null) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * The share uses the item's share link as the title URL, its title, an empty text and its pic
     * as the image.
     */
    private void showShare(final lead_listbean lead) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitleUrl(lead.getShare());
        oks.setTitle(lead.getTitle());
        oks.setText("");
        oks.setImageUrl(lead.getPic());
        oks.show(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through NewxinshouActivity$$ViewInjector.inject, with this
        // activity as the view source.
        ButterKnife.inject(this);
    }
    /**
     * The injector also routes clicks on R.id.back here.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
