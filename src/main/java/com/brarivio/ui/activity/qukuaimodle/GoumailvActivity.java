/*
 * Shows a refreshable list of items to buy and lets the user buy one. initView sets up the swipe
 * layout and the LuRecyclerView, which wraps a RecycleAdapter whose top row shows totals from
 * enginedata and whose other rows show engineViews, then calls onRefresh to request page
 * mCurrentCounter through sellerAdd. A successful response replaces enginedata and engineViews and
 * refills the adapter, and every outcome stops the refresh spinners. Tapping a row's tamtxt opens
 * the Tosjiaoyi dialog, whose confirm button calls face_buy, and a successful purchase calls
 * onRefresh so the list reloads from page 0.
 */
package com.brarivio.ui.activity.qukuaimodle;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.engineViewsbean;
import com.brarivio.bean.enginebean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBase2Adapter;
import com.brarivio.tool.SuperTwoViewHolder;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class GoumailvActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page index sent as "page"; onRefresh resets it to 0 and onLoadMore only increments it.
     */
    private int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;

    /**
     * Sent as "level" in every list request; nothing here changes it from 0.
     */
    int level = 0;
    boolean isone = true;
    boolean istwo = false;


    /**
     * Item list from the latest successful response. Row binding and row click handlers read it by
     * index, and each response replaces the whole list rather than adding to it.
     */
    private List<engineViewsbean> engineViews = new ArrayList<>();

    /**
     * Whole payload of the latest response; the top row reads its three product totals from it and
     * leaves them unset while it is null.
     */
    enginebean enginedata;
    TextView tv_endtxt;
    TextView tv_start;
    ImageView startline;
    ImageView end_line;
    /**
     * Dialog inputs are kept as fields, so the confirm handler reads the values of the most
     * recently opened dialog.
     */
    EditText fg_code;
    EditText tv_mainum;
    int curitem = 0;

    @Override
    public void initView() {
        tvName.setText("购买果树");
        if (swipeRefreshLayout != null) {
            // Moves the spinner's resting position 48dp down, converted to pixels for this
            // screen's density.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        // Load-more sends no request: it bumps the counter and marks the list as having no more
        // items, so it stops asking for more.
        recyclerview.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                recyclerview.setNoMore(true);
            }
        });

        // Runs last so the adapter and listeners already exist when the response arrives.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Starts again from page 0, and type 0 makes sellerAdd clear the adapter before adding the
        // results.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_goumai;
    }

    /**
     * Adapter with two layouts: goumaitop rows are bound by onBindItemHolder from enginedata, and
     * goumaibottom rows by onBindItem2Holder from engineViews.
     */
    public class RecycleAdapter extends ListBase2Adapter<engineViewsbean> {
        private List<engineViewsbean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.goumaibottom;
        }

        @Override
        public int getLayouttopId() {
            return R.layout.goumaitop;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tom_product = holder.getView(R.id.tv_tom_product);
            TextView td_product = holder.getView(R.id.tv_td_product);
            TextView th_product = holder.getView(R.id.tv_th_product);

            if (enginedata != null) {
                tom_product.setText(enginedata.getTom_product());
                td_product.setText(enginedata.getTd_product());
                th_product.setText(enginedata.getTh_product());
            }

        }

        @Override
        public void onBindItem2Holder(SuperTwoViewHolder holder, int position) {
            // dataitem is refreshed here, but the row text is read from the activity's
            // engineViews.
            dataitem = getDataList();
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_issue = holder.getView(R.id.tv_issue);
            TextView tv_numzon = holder.getView(R.id.tv_numzon);
            TextView tv_danjia = holder.getView(R.id.tv_danjia);
            TextView tv_numzon2 = holder.getView(R.id.tv_numzon2);
            TextView tamtxt = holder.getView(R.id.tamtxt);
            ImageView user_im = holder.getView(R.id.user_im);

            // Rows are offset by one: the bottom row at position 1 shows engineViews element 0,
            // position 2 shows element 1, and so on.
            tv_name.setText(engineViews.get(position - 1).getName());
            tv_issue.setText("产量：" + engineViews.get(position - 1).getDaily() + "果子/天");
            tv_numzon.setText("周期：" + engineViews.get(position - 1).getDay() + "天");
            tv_danjia.setText("限购：" + engineViews.get(position - 1).getLast_num());
            tv_numzon2.setText("价格：" + engineViews.get(position - 1).getGold() + "果子");

            // Caches the logo on disk both as the downloaded data and as the resized image.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(GoumailvActivity.this)
                    .load("" + engineViews.get(position - 1).getLogo()).apply(options).into(user_im);
            // The listener reads engineViews when tapped, not when bound, so it uses whatever list
            // the latest response left.
            tamtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tosjiaoyi(engineViews.get(position - 1).getEngine_id(),engineViews.get(position - 1).getGold());
                }
            });
        }
    }

    /**
     * Requests one page of items; type 0 replaces the adapter contents and any other value appends
     * to them.
     */
    private void sellerAdd(final int type) {
        String times = MyTimeUtils.getStringDate();
        // TreeMaps keep keys sorted, so Gson writes the params in key order ("level" before
        // "page") and the signed string is the same for the same values.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        params.put("level", level);
        map.put("createTime", times);
        GlobalParams.encrypt(params,map);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        // The signature is the MD5 of the timestamp followed by the params JSON taken after
        // GlobalParams.encrypt has run, so whatever that call leaves in params is what gets
        // signed.
        map.put("sign", MD5.getMD5Str(times + strEntity));

        new RxHttp<BaseResult<enginebean>>().send(ApiManager.getService().app_engine(map), new Response<BaseResult<enginebean>>(this, false, "") {
            @Override
            public void onNext(BaseResult<enginebean> data) {
                super.onNext(data);
                // Response codes are compared as text: "0" loads data, "40000" sends a broadcast,
                // and any other code only stops the spinners.
                if (data.response.toString().equals("0")) {
                    enginedata = data.data;
                    engineViews = enginedata.getEngineViews();
                    if (type == 0) {
                        recycleAdapter.clear();
                        recycleAdapter.addAll(engineViews);
                        // Each branch, error path included, ends both the list and swipe refresh
                        // states and redraws the list.
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        recycleAdapter.addAll(engineViews);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } else if (data.response.toString().equals("40000")) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    // Explicit broadcast with action "guoer", addressed by component name to
                    // MyReceiver in this package.
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    ComponentName componentName = new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver");
                    intent.setComponent(componentName);
                    sendBroadcast(intent);
                }else {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Skips the UI work once the injected views have been cleared by reset.
                if (recyclerview != null) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    TextView bt_getAuthCode;

    /**
     * Opens a purchase dialog for one item; engid and gold are captured for the live total and for
     * the confirm call.
     */
    public void Tosjiaoyi(final String engid, final int gold) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.digojiaoyi3, null);
        Button quxiao = view.findViewById(R.id.quxiao);
        Button queding = view.findViewById(R.id.queding);
        fg_code = view.findViewById(R.id.fg_code);
        TextView tvTexttype = view.findViewById(R.id.tv_texttype);
        tv_mainum = view.findViewById(R.id.tv_mainum);
        TextView tvMaidanjia = view.findViewById(R.id.tv_maidanjia);
        // Shows the unit price; the "" + prefix passes text to setText instead of an int that
        // setText would treat as a resource id.
        tvMaidanjia.setText("" + gold);
        TextView tvMaizonlian = view.findViewById(R.id.tv_maizonlian);
        bt_getAuthCode = view.findViewById(R.id.bt_getAuthCode);

        tv_mainum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input leaves the previous total on screen. Otherwise the total is quantity
                // times unit price as a double, e.g. "3" at gold 50 shows "150.0".
                if (s.toString() != null && !s.toString().equals("")) {
                    double shuliang = Double.parseDouble(s.toString());
                    double zonjia = shuliang * gold;
                    tvMaizonlian.setText("" + zonjia);
                }
            }
        });

        // Taps outside do not close the dialog; only cancel or a valid confirm dismisses it here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is checked before the password, so an empty quantity is reported first.
                // The dialog closes before the request is sent, so trying again needs a new
                // dialog.
                if (!tv_mainum.getText().toString().equals("")) {
                    if (!fg_code.getText().toString().equals("")) {
                        dialog.dismiss();
                        // Quantity is sent as the raw typed text, not the parsed number used for
                        // the total.
                        face_buy(engid,tv_mainum.getText().toString(),fg_code.getText().toString());
                    } else {
                        toastLong("请输入交易密码");
                    }
                } else {
                    toastLong("请输入果树数量");
                }
            }
        });
    }

    /**
     * Sends the purchase with the same signing steps as sellerAdd: sorted params, encrypt, then
     * MD5 of the timestamp plus the params JSON.
     */
    private void face_buy(String engid,String num,String salePwd) {
        String times = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("engine_id", engid);
        params.put("num", num);
        params.put("salepwd", salePwd);
        map.put("createTime", times);
        GlobalParams.encrypt(params,map);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        map.put("sign", MD5.getMD5Str(times + strEntity));

        new RxHttp<BaseResult>().send(ApiManager.getService().buy(map), new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);
                // On success the list reloads from page 0. Code 90000 shows nothing, and codes
                // other than 0, 40000 and 90000 show the server's desc text.
                if (data.response.toString().equals("0")) {
                    toastLong("购买成功");
                    onRefresh();
                } else if (data.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    ComponentName componentName = new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver");
                    intent.setComponent(componentName);
                    sendBroadcast(intent);
                }else  if (!data.response.toString().equals("90000")){
                    toastLong(""+data.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * The injector also registers this method as the back view's click handler.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
