/*
 * Shows goods that match a search keyword, fetched from the findKeyword service, with
 * pull-to-refresh, load-more paging and a tap that opens OrderdetailActuvity for the item's
 * num_iid. The starting keyword comes from the launching intent. Editing the text field or
 * pressing search changes keyword and requests page 0 again. Every request goes through sellerAdd,
 * which signs page and keyword, then replaces rows (type 0) or appends them (type 1) in
 * RecycleAdapter. The input listeners and the reply callbacks share keyword and mCurrentCounter,
 * and the callbacks ignore replies for a keyword that is no longer current.
 */
package com.brarivio.ui.activity.homemodle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.http.ApiManager;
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

/**
 * Implements OnRefreshListener so that a pull on the swipe layout calls onRefresh.
 */
public class SousuoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.llousuo)
    LinearLayout llousuo;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    RecycleAdapter recycleAdapter;
    /**
     * The wrapper that is attached to the list; it delivers item clicks and is the adapter the
     * reply callbacks notify. It stays null until initView runs.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    @InjectView(R.id.ed_keyword)
    EditText edKeyword;
    /**
     * The current search text. sellerAdd reads it to build a request, and the callbacks compare
     * against it to spot stale replies. It is overwritten from the intent in initView.
     */
    private String keyword = "";

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        // The layout must contain every id the injector requires, or binding fails.
        return R.layout.activity_sousuo;
    }

    /**
     * Holds only the data of the last successful page; the adapter keeps all rows.
     */
    private List<HotGoodsbean> list = new ArrayList<>();

    /**
     * Zero-based page number sent as "page". It is reset to 0 on refresh or search and raised by
     * one before each load-more request, and lowered again when that request fails.
     */
    private int mCurrentCounter = 0;


    @Override
    public void initView() {
        // The launching intent must carry extras, because the Bundle is used without a null check;
        // a missing "keyword" entry leaves keyword null.
        keyword = getIntent().getExtras().getString("keyword");
        // The text is set before the TextWatcher is added below, so filling in the starting
        // keyword does not start a search by itself; the first search comes from onRefresh at the
        // end.
        edKeyword.setText(keyword);
        if (swipeRefreshLayout != null) {
            // The spinner travels from 0 to 48dp, converted to pixels for this screen.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.paihjindu);
        // Footer texts for loading, for everything loaded, and for a network error with tap to
        // retry.
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before sending, so after page 0 the next request asks for
                // page 1. A failed reply for the current keyword lowers it back to 0.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(SousuoActivity.this, OrderdetailActuvity.class);
                // position indexes the inner adapter's data list, and that item's num_iid goes to
                // the detail screen as "numid".
                intent.putExtra("numid", recycleAdapter.getDataList().get(position).getNum_iid());
                startActivity(intent);
            }
        });

        edKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the field, updates keyword and restarts from page
                // 0 with the indicators on. Replies already in flight for the old text then fail
                // the keyword check and are dropped.
                keyword = edKeyword.getText().toString();
                onRefresh();
            }
        });

        edKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the unspecified and search actions are handled here; any other action just
                // returns false.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs only when a KeyEvent comes with the action.
                    if (keyEvent != null) {
                        //发送搜索请求
                        keyword = textView.getText().toString();
                        mCurrentCounter = 0;
                        // Requests page 0 and replaces the rows, but unlike onRefresh it does not
                        // switch the refresh indicators on.
                        sellerAdd(0);
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                }
                return false;
            }
        });

        // Issues the first request once the adapters and listeners are in place.
        onRefresh();
    }


    /**
     * 撞见下来刷新
     */
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 0 and, through type 0, replaces all rows.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }


    //商品
    private void sellerAdd(final int type) {

        // type 0 replaces the rows with the reply and any other value appends them. map is the
        // request that is sent; params holds page and keyword, the fields that are signed.
        String stringDate = MyTimeUtils.getStringDate();
        // TreeMaps keep keys in sorted order, so the signed JSON is stable: keyword comes before
        // page.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        // The keyword goes into params, so it is part of the signed JSON.
        params.put("keyword", keyword);
        // An answer comes back for this keyword; one that arrives after the keyword changed is
        // dropped, since the request for the new keyword fills the list.
        final String sent = keyword;
        map.put("createTime", stringDate);
        // The sign is built from the JSON of params after this call, so request fields must be
        // added to params before it.
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        // For example, sign is the MD5 of the date string followed by
        // {"keyword":"shoes","page":0}.
        map.put("sign", MD5.getMD5Str(stringDate + json));
        RxHttp<BasehomeResult<HotGoodsbean>> rxHttp = new RxHttp<>();
        // onNext handles a decoded reply and onError a failed call; both check the keyword first.
        rxHttp.send(ApiManager.getService().findKeyword(map), new Response<BasehomeResult<HotGoodsbean>>(this, false, "") {
            @Override
            public void onNext(BasehomeResult<HotGoodsbean> baseResult) {
                super.onNext(baseResult);
                // The stale check comes before any change to state, so a dropped reply neither
                // alters the rows nor rolls back mCurrentCounter, which the newer request has
                // already reset.
                if (!TextUtils.equals(sent, keyword)) {
                    return;
                }
                // Code "0" means success. "40000" and any other code end the loading state, take
                // back a load-more's page and keep the current rows.
                if (baseResult.response.toString().equals("0")) {
                    list = baseResult.data;
                    if (type == 0) {
                        // Clearing first makes a new search or refresh drop rows from earlier
                        // pages and from earlier keywords.
                        recycleAdapter.clear();
                        recycleAdapter.addAll(list);
                        // Ends the list's refresh or load-more state in either branch.
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();

                    }
                } else if (baseResult.response.toString().equals("40000")) {
                    if (type != 0) { mCurrentCounter--; }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();

                    // A 40000 reply also sends a broadcast with action guoer. setComponent makes
                    // it explicit, so it goes only to the MyReceiver component in the com.brarivio
                    // package.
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
                // An error for an old keyword leaves the counter and the indicators to the current
                // request.
                if (!TextUtils.equals(sent, keyword)) {
                    return;
                }
                // A failed load-more gives its page back, so from page 2 the counter returns to 1
                // and the next scroll asks for page 2 again.
                if (type != 0) { mCurrentCounter--; }
                // recyclerview is null once the injector's reset has cleared the bindings, and the
                // UI steps are skipped in that case.
                if (recyclerview != null) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Row adapter over the HotGoodsbean list kept by ListBaseAdapter. onBindItemHolder fills one
     * row from the item at position.
     */
    public class RecycleAdapter extends ListBaseAdapter<HotGoodsbean> {
        private List<HotGoodsbean> menu = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Reads the current list on every bind, so rows appended by addAll are seen directly.
            menu = getDataList();
            ImageView userPhoto = holder.getView(R.id.userphoto);
            TextView tvUsername = holder.getView(R.id.tv_username);
            TextView tvUserphone = holder.getView(R.id.tv_userphone);
            TextView tvQuan = holder.getView(R.id.tv_quan);
            TextView tvQuanhiumorry = holder.getView(R.id.tv_quanhiumorry);
            TextView tvNum = holder.getView(R.id.tv_num);
            // A failed image load shows ct_13, and DiskCacheStrategy.ALL keeps the loaded image in
            // the disk cache.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(menu.get(position).getPict_url() + "")
                    .apply(options)
                    .into(userPhoto);
            tvUsername.setText(menu.get(position).getTitle());
            // ORing in strike-through keeps the other paint flags and marks zk_final_price as the
            // price before the coupon; repeating it on a reused row changes nothing.
            tvUserphone.getPaint().setFlags(tvUserphone.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvUserphone.setText("￥" + menu.get(position).getZk_final_price());
            // Coupon text is expected as condition, 减, amount and unit: "满10元减5元" gives 5. The
            // amount is the first number after the last 减, or in the whole text when there is none
            // ("10元无条件券"), and may have decimals.
            if (menu.get(position).getCoupon_info() != null && !menu.get(position).getCoupon_info().equals("")) {
                double coupon = AppUtil.couponAmount(menu.get(position).getCoupon_info());
                // The #.## pattern drops trailing zeros: 5.0 shows as ￥5 and 5.5 as ￥5.5.
                tvQuan.setText("￥" + new DecimalFormat("#.##").format(coupon));
                // zk_final_price must parse as a number here. With a price of 29.9 and a coupon of
                // 5, the #.00 pattern gives ￥24.90.
                Double price = Double.parseDouble(menu.get(position).getZk_final_price());
                Double afterCoupon = price - coupon;
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                tvQuanhiumorry.setText("￥" + decimalFormat.format(afterCoupon));
            } else {
                // Without a coupon the discount reads ￥0.0 and the after-coupon price is
                // zk_final_price.
                tvQuan.setText("￥0.0");
                tvQuanhiumorry.setText("￥" + menu.get(position).getZk_final_price());
            }
            // Shows monthly sales as 月销量, then volume, then 件.
            tvNum.setText("月销量" + menu.get(position).getVolume() + "件");
        }

        @Override
        public int getLayoutId() {
            // The row layout must contain the six ids looked up in onBindItemHolder.
            return R.layout.activityqitaitem;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes this screen; the injector wires this method to the back view's click.
        finish();
    }
}
