/*
 * Shows the user's matching records as a paged list split into three tabs, and runs per-row order
 * actions against the server. initView wires the swipe refresh and the LuRecyclerView, then calls
 * onRefresh, which resets the page to 0 and calls sellerAdd(0) to replace the list; scrolling to
 * the end increments mCurrentCounter and calls sellerAdd(1) to append. Every request builds a
 * createTime, hands params and map to GlobalParams.encrypt and signs with MD5.getMD5Str over
 * createTime plus the params JSON. typenum, set by the tab clicks, is shared by the list request,
 * its stale-reply check and RecycleAdapter's choice of row buttons. Row buttons open confirmation
 * dialogs whose confirm calls an order endpoint, then either reloads the list or removes the row.
 */
package com.brarivio.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.brarivio.bean.Wordbean;
import com.brarivio.bean.sellerViewbean;
import com.brarivio.bean.zensonlistbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.Base2Result;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBaseAdapter;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.ui.Adater.msagAdater;
import com.brarivio.util.AppUtil;
import com.brarivio.util.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Registered as its own refresh listener in initView, so a pull-down gesture, the tab clicks and
 * several success handlers all reload through onRefresh.
 */
public class ShiclvActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.tv_btm1)
    TextView tvBtm1;
    @InjectView(R.id.tv_btm2)
    TextView tvBtm2;
    @InjectView(R.id.tv_btm3)
    TextView tvBtm3;
    @InjectView(R.id.im_line1)
    ImageView imLine1;
    @InjectView(R.id.im_line2)
    ImageView imLine2;
    @InjectView(R.id.im_line3)
    ImageView imLine3;
    @InjectView(R.id.fl_vis)
    TextView flVis;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page index sent as page, starting at 0. onRefresh resets it, onLoadMore increments it before
     * the request, and a failed load-more decrements it again so the next scroll asks for the same
     * page.
     */
    private int mCurrentCounter = 0;
    /**
     * The wrapper actually handed to recyclerview; notifyDataSetChanged is always called on it
     * rather than on recycleAdapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    msagAdater data;

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activit_shichanglv;
    }

    @Override
    public void initView() {
        tvName.setText("匹配记录");
        tvCommiy.setText("匹配规则");
        // The header's commit view acts as the rules button here; onViewClicked routes it to
        // getword.
        commit.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null) {
            // Sets the spinner's end offset to 48dp, converted to pixels for this screen's
            // density.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // recycleAdapter must exist before it is wrapped, and the wrapper must be set on
        // recyclerview before the footer and load-more settings below.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);

        //FooterView的一些初始设置
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        //LuRecyclerView滚动监听
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so sellerAdd sends the next page; for example, after
                // a refresh at page 0 the first load-more sends page 1.
                mCurrentCounter += 1;
                sellerAdd(1);
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // Loads the first page right away; onRefresh uses swipeRefreshLayout and recyclerview, so
        // this call must stay after they are configured.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 0, and sellerAdd(0) replaces the rows instead of
        // appending.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        // Both indicators are turned on here and turned off only in sellerAdd's callbacks.
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    @OnClick({R.id.back, R.id.tv_btm1, R.id.commit, R.id.tv_btm2, R.id.tv_btm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                getword();
                break;
            // Each tab case shows only its own underline, stores the tab in typenum and reloads
            // from page 0, so both the list request and the row buttons follow the new tab.
            case R.id.tv_btm1:
                imLine1.setVisibility(View.VISIBLE);
                imLine2.setVisibility(View.GONE);
                imLine3.setVisibility(View.GONE);
                typenum = 0;
                onRefresh();
                break;
            case R.id.tv_btm2:
                imLine2.setVisibility(View.VISIBLE);
                imLine1.setVisibility(View.GONE);
                imLine3.setVisibility(View.GONE);
                typenum = 1;
                onRefresh();
                break;
            case R.id.tv_btm3:
                imLine3.setVisibility(View.VISIBLE);
                imLine2.setVisibility(View.GONE);
                imLine1.setVisibility(View.GONE);
                typenum = 2;
                onRefresh();
                break;
        }
    }

    int TotalPage;
    /**
     * 当前选中的分类：0 挂单中，1 匹配中，2 已完成
     */
    public int typenum = 0;

    /**
     * type 0 replaces the adapter's rows with the reply and any other value appends them. The
     * request carries page = mCurrentCounter and category = typenum as they are at call time.
     */
    private void sellerAdd(final int type) {
        String createTime = MyTimeUtils.getStringDate();
        // TreeMap keeps keys sorted, so the Gson JSON of params, and therefore the sign, always
        // lists category before page. map is the body actually sent and receives createTime and
        // sign.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        params.put("category", typenum);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        // createTime is read once and used both in map and in the signed string, so the two always
        // agree.
        String md5 = MD5.getMD5Str(createTime + json);
        map.put("sign", md5);
        // Snapshot of the tab this request was made for. If the user switches tab before the reply
        // arrives, typenum differs and the reply is dropped, leaving the newer request to fill the
        // list and stop the indicators; for example, a reply for tab 0 arriving after a tap on tab
        // 2 returns at once.
        final int sent = typenum;
        new RxHttp<Base2Result<zensonlistbean>>().send(ApiManager.getService().order_list2(map),
                new Response<Base2Result<zensonlistbean>>(this, false, "") {
                    @Override
                    public void onNext(Base2Result<zensonlistbean> result) {
                        super.onNext(result);
                        if (sent != typenum) return;
                        // Response code 0 is success; result.data becomes the list field as the
                        // latest page.
                        if (result.response.toString().equals("0")) {
                            list = result.data;
                            // An empty first page shows the flVis placeholder, an empty appended
                            // page leaves it unchanged, and any non-empty page hides it.
                            if (list.size() != 0) {
                                flVis.setVisibility(View.GONE);
                            } else if (type == 0) {
                                flVis.setVisibility(View.VISIBLE);
                            }
                            // type 0 clears first, so a refresh never mixes rows from another tab
                            // or from old pages; type 1 keeps the existing rows and adds the new
                            // page below them.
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
                            // Only a load-more rolls back its increment, since a refresh already
                            // sits at page 0; for example, a load-more that sent page 3 and got
                            // 40000 leaves the counter at 2.
                            if (type != 0) { mCurrentCounter--; }
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            // On code 40000 an explicit broadcast with action guoer is sent to the
                            // MyReceiver component in com.brarivio; every request handler in this
                            // class repeats this block.
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else {
                            // Any other code also stops the indicators and rolls back a
                            // load-more's page, without a message.
                            if (type != 0) { mCurrentCounter--; }
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (sent != typenum) return;
                        // Network errors roll back a load-more the same way as failure codes.
                        if (type != 0) { mCurrentCounter--; }
                        if (recyclerview != null) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Holds the rows of the most recent successful sellerAdd reply; the adapter receives them
     * through addAll.
     */
    private List<zensonlistbean> list = new ArrayList<>();

    /**
     * Binds zensonlistbean rows into R.layout.activity_shiclvcenter. Which buttons appear depends
     * on the activity's typenum read at bind time, and on each row's category and getButtonView
     * flags.
     */
    public class RecycleAdapter extends ListBaseAdapter<zensonlistbean> {

        public static final int TYPE_TOP_IMAGE = 0;
        public static final int TYPE_BOTTON_IMAGE = 1;
        private List<zensonlistbean> menu = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_shiclvcenter;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // menu is reloaded from getDataList on every bind, and the click lambdas read menu and
            // the bound position when tapped, so they act on whatever row sits at that position
            // then.
            menu = getDataList();
            Button btn1 = holder.getView(R.id.bt_1);
            Button btn0 = holder.getView(R.id.bt_0);
            Button btn2 = holder.getView(R.id.bt_2);
            Button btn3 = holder.getView(R.id.bt_3);
            TextView tv_flagtxt = holder.getView(R.id.tv_flagtxt);
            RoundAngleImageView user_im = holder.getView(R.id.user_im);
            TextView tv_zensonname = holder.getView(R.id.tv_zensonname);
            TextView tv_cheyounum = holder.getView(R.id.tv_cheyounum);
            TextView tv_fale = holder.getView(R.id.tv_fale);
            TextView tv_starttime = holder.getView(R.id.tv_starttime);
            TextView tv_name = holder.getView(R.id.tv_name);
            LinearLayout rl_bottom = holder.getView(R.id.rl_bottom);
            tv_starttime.setText(menu.get(position).getCreatedate());
            tv_cheyounum.setText(menu.get(position).getNum());
            tv_name.setText(menu.get(position).getMoney());
            tv_zensonname.setText("ID：" + menu.get(position).getId());
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The logo is concatenated with an empty string, so a null logo becomes the text null
            // instead of a null load; failed loads show R.mipmap.ct_13.
            Glide.with(context).load(menu.get(position).getLogo() + "").apply(requestOptions).into(user_im);
            // Category 0 is labelled a buy order in green, every other value a sell order in
            // orange; the colors are ARGB ints with full alpha.
            if (menu.get(position).getCategory().equals("0")) {
                tv_fale.setText("买单");
                tv_fale.setTextColor(0xff08a600);
            } else {
                tv_fale.setText("卖单");
                tv_fale.setTextColor(0xffed9044);
            }
            // Rows are recycled, so each branch sets the visibility of every button it uses. The
            // pending tab shows only btn1, as a cancel button that calls Tos with the row's
            // getRow_buy_id.
            if (typenum == 0) {
                tv_zensonname.setText("ID：" + menu.get(position).getId());
                rl_bottom.setVisibility(View.VISIBLE);
                btn0.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                tv_flagtxt.setText("挂单中");
                btn1.setText("取消");
                btn1.setTextColor(0xff745759);
                btn1.setBackgroundResource(R.mipmap.button_bg_cancel);

                btn1.setOnClickListener(v -> Tos(menu.get(position).getRow_buy_id(), position));
            } else if (typenum == 1) {
                // In tab 1 the ID shown is getSid for category 0 and getBid otherwise, replacing
                // the getId text set above.
                if (menu.get(position).getCategory().equals("0")) {
                    tv_zensonname.setText("ID：" + menu.get(position).getSid());
                } else {
                    tv_zensonname.setText("ID：" + menu.get(position).getBid());
                }
                rl_bottom.setVisibility(View.VISIBLE);
                // Each action button is shown unless its flag in getButtonView is the string 0;
                // btn1 opens the counterpart's details through Tosinfo.
                if (menu.get(position).getButtonView().getInfo_button().equals("0")) {
                    btn1.setVisibility(View.GONE);
                } else {
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("对方信息");
                    btn1.setTextColor(0xffed4c44);
                    btn1.setBackgroundResource(R.mipmap.bg_duifangxinxi);
                    btn1.setOnClickListener(v -> {
                        Tosinfo(menu.get(position).getSellerView());
                    });
                }
                if (menu.get(position).getButtonView().getAngry_button().equals("0")) {
                    btn0.setVisibility(View.GONE);
                } else {
                    btn0.setVisibility(View.VISIBLE);
                    // btn0 and btn2 both go through Tos2 with the row's getRowfast_id; the third
                    // argument picks complaint (0) or trade cancel (1).
                    btn0.setOnClickListener(v -> Tos2(menu.get(position).getRowfast_id(), position, 0));
                }
                if (menu.get(position).getButtonView().getCancel_button().equals("0")) {
                    btn2.setVisibility(View.GONE);
                } else {
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setOnClickListener(v -> Tos2(menu.get(position).getRowfast_id(), position, 1));
                }
                // btn3 shares one slot between two actions. For category 0 it starts
                // IssueOrderActivity with row_id under request code 10010, which onActivityResult
                // answers with a reload; otherwise it confirms receipt through Tos3.
                if (menu.get(position).getCategory().equals("0")) {
                    btn3.setText("上传凭证");
                    if (menu.get(position).getButtonView().getSure_button().equals("0")) {
                        btn3.setVisibility(View.GONE);
                    } else {
                        btn3.setVisibility(View.VISIBLE);
                        btn3.setOnClickListener(v -> {
                            Intent intent = new Intent(ShiclvActivity.this, IssueOrderActivity.class);
                            intent.putExtra("row_id", menu.get(position).getRowfast_id());
                            startActivityForResult(intent, 10010);
                        });
                    }
                } else {
                    btn3.setText("确认收款");
                    if (menu.get(position).getButtonView().getSure_button().equals("0")) {
                        btn3.setVisibility(View.GONE);
                    } else {
                        btn3.setVisibility(View.VISIBLE);
                        btn3.setOnClickListener(v -> {
                            Tos3(menu.get(position).getRowfast_id(), position);
                        });
                    }
                }
                tv_flagtxt.setText("匹配中");
            } else {
                // Completed rows hide the whole button bar, so none of the action listeners can be
                // reached there.
                if (menu.get(position).getCategory().equals("0")) {
                    tv_zensonname.setText("ID：" + menu.get(position).getSid());
                } else {
                    tv_zensonname.setText("ID：" + menu.get(position).getBid());
                }
                rl_bottom.setVisibility(View.GONE);
                tv_flagtxt.setText("已完成");
            }
        }
    }

    /**
     * 取消挂单
     */
    public void Tos(String row_buy_id, int post) {
        // Confirmation dialog for cancelling a pending order; only the confirm button calls
        // setorder_b_del, passing the adapter position captured at bind time. The local commit
        // shadows the activity's header field of the same name.
        final Dialog alertDialog = new Dialog(this, R.style.dialog);
        View dview = LayoutInflater.from(this).inflate(R.layout.tologin, null);
        TextView commit = dview.findViewById(R.id.commit);
        TextView tv_message = dview.findViewById(R.id.tv_message);
        TextView qchu = dview.findViewById(R.id.qchu);
        tv_message.setText("                 是否取消挂单？                    ");
        // Outside touches are ignored, so the dialog closes only through qchu or commit.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(dview);
        alertDialog.show();
        qchu.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        commit.setOnClickListener(v -> {
            alertDialog.dismiss();
            setorder_b_del(row_buy_id, post);
        });
    }

    /**
     * 投诉、取消
     */
    public void Tos2(String id, int post, int type) {
        // Shared dialog for complaint (type 0) and trade cancel (any other type); type picks both
        // the message and whether confirm calls order_angry or order_cancel.
        final Dialog alertDialog = new Dialog(this, R.style.dialog);
        View dview = LayoutInflater.from(this).inflate(R.layout.tologin, null);
        TextView commit = dview.findViewById(R.id.commit);
        TextView tv_message = dview.findViewById(R.id.tv_message);
        TextView qchu = dview.findViewById(R.id.qchu);
        if (type == 0) {
            tv_message.setText("                 您确定投诉卖家吗？                    ");
        } else {
            tv_message.setText("                 是否取消交易？                    ");
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(dview);
        alertDialog.show();
        qchu.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        commit.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (type == 0) {
                order_angry(id, post);
            } else {
                order_cancel(id, post);
            }
        });
    }

    /**
     * Confirmation dialog for receipt; confirming calls order_sure with the row's getRowfast_id.
     */
    public void Tos3(String id, int post) {
        final Dialog alertDialog = new Dialog(this, R.style.dialog);
        View dview = LayoutInflater.from(this).inflate(R.layout.tologin, null);
        TextView commit = dview.findViewById(R.id.commit);
        TextView tv_message = dview.findViewById(R.id.tv_message);
        TextView qchu = dview.findViewById(R.id.qchu);
        tv_message.setText("                 是否确认收款？                    ");
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(dview);
        alertDialog.show();
        qchu.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        commit.setOnClickListener(v -> {
            alertDialog.dismiss();
            order_sure(id, post);
        });
    }

    /**
     * Sends rowfast_id, signed the same way as sellerAdd. On 0 it reloads the whole list from page
     * 0, so the row is rebuilt from fresh server data instead of being edited in place.
     */
    private void order_sure(String id, int post) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("rowfast_id", id);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        String md5 = MD5.getMD5Str(createTime + json);
        map.put("sign", md5);
        new RxHttp<BaseResult>().send(ApiManager.getService().order_sure2(map),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            onRefresh();
                            toastLong("收款成功");
                        } else if (result.response.toString().equals("40000")) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (!result.response.toString().equals("90000")) {
                            toastLong("" + result.desc);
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
     * Cancels a matched trade by rowfast_id. On 0 the row at post is removed locally without a
     * reload, which relies on post still indexing the same row as when it was bound.
     */
    private void order_cancel(String id, int post) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("rowfast_id", id);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        String md5 = MD5.getMD5Str(createTime + json);
        map.put("sign", md5);
        new RxHttp<BaseResult>().send(ApiManager.getService().order_cancel2(map),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            recycleAdapter.remove(post);
                            toastLong("取消成功");
                        } else if (result.response.toString().equals("40000")) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (!result.response.toString().equals("90000")) {
                            toastLong("" + result.desc);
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
     * Submits a complaint for rowfast_id; success shows a toast and then reloads from page 0.
     */
    private void order_angry(String id, int post) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("rowfast_id", id);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        String md5 = MD5.getMD5Str(createTime + json);
        map.put("sign", md5);
        new RxHttp<BaseResult>().send(ApiManager.getService().order_angry(map),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            toastLong("提交成功");
                            onRefresh();
                        } else if (result.response.toString().equals("40000")) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (!result.response.toString().equals("90000")) {
                            toastLong("" + result.desc);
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
     * Cancels a pending order by row_buy_id instead of rowfast_id, then removes the row at post
     * the same way order_cancel does.
     */
    private void setorder_b_del(String id, int post) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("row_buy_id", id);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        String md5 = MD5.getMD5Str(createTime + json);
        map.put("sign", md5);
        new RxHttp<BaseResult>().send(ApiManager.getService().order_b_del(map),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            recycleAdapter.remove(post);
                            toastLong("取消成功");
                        } else if (result.response.toString().equals("40000")) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (!result.response.toString().equals("90000")) {
                            toastLong("" + result.desc);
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
     * 文案
     */
    private void getword() {
        // Fetches the rules text with type 5. On 0 it stores the content in conetxth5 and shows it
        // in the popup anchored on commit, which here is the activity's header field because this
        // method has no local of that name. Raw SortedMap types are used, but the signing steps
        // match the other requests.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap map = new TreeMap();
        SortedMap params = new TreeMap();
        String json;
        String md5;
        params.put("type", "5");
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        json = new Gson().toJson(params);

        md5 = MD5.getMD5Str(createTime + json);
        map.put("sign", md5);
        new RxHttp<BaseResult<Wordbean>>().send(ApiManager.getService().getword(map),
                new Response<BaseResult<Wordbean>>(ShiclvActivity.this, false, "") {
                    @Override
                    public void onNext(BaseResult<Wordbean> result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            conetxth5 = result.data.getContent();
                            showPopupWindow(commit, conetxth5);
                        } else if (result.response.toString().equals("40000")) {
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (!result.response.toString().equals("90000")) {
                            toastLong("" + result.desc);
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
     * Last rules HTML returned by getword.
     */
    public String conetxth5;

    @SuppressLint("WrongConstant")
    public void showPopupWindow(View v, String con) {

        // The popup and its child views are inflated once and reused; later calls only reload the
        // HTML and show the window again.
        if (popupmesWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            windos = inflater.inflate(R.layout.tosmaagelist, null);
            Im_missnie = windos.findViewById(R.id.Im_missnie);
            lvmssag = windos.findViewById(R.id.lvmssag);
            TextView tv_ll = windos.findViewById(R.id.tv_ll);
            tv_ll.setText("匹配规则");
            popupmesWindow = new PopupWindow(windos, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Set on every call, replacing the previous listener, which also only dismisses the shared
        // window.
        Im_missnie.setOnClickListener(view -> {
            popupmesWindow.dismiss();
        });
        // con is loaded as HTML text with a null base URL, so any relative links or images in it
        // have nothing to resolve against.
        lvmssag.loadDataWithBaseURL(null, con, "text/html", "utf-8", null);
        popupmesWindow.setFocusable(true);
        popupmesWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupmesWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupmesWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown full screen (MATCH_PARENT both ways), centered in the window that holds v.
        popupmesWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    private PopupWindow popupmesWindow;
    private WebView lvmssag;
    private TextView Im_missnie;
    private View windos;
    /**
     * Assigned on each Tosinfo call, so the copy buttons read the text of the most recently opened
     * dialog.
     */
    TextView tv_aliid, tv_wchatid, tv_ylname, tv_yl_shop, tv_yl_id, tv_nikname;

    /**
     * Opens a dialog listing the counterpart's payment and name details from sellerView, each with
     * its own copy button.
     */
    public void Tosinfo(sellerViewbean sellerView) {
        final Dialog alertDialog = new Dialog(this, R.style.dialog);
        View dview = LayoutInflater.from(this).inflate(R.layout.userinfolayout, null);
        ImageView delte = dview.findViewById(R.id.delte);
        tv_aliid = dview.findViewById(R.id.tv_aliid);
        tv_wchatid = dview.findViewById(R.id.tv_wchatid);
        tv_ylname = dview.findViewById(R.id.tv_ylname);
        tv_yl_shop = dview.findViewById(R.id.tv_yl_shop);
        tv_yl_id = dview.findViewById(R.id.tv_yl_id);
        tv_nikname = dview.findViewById(R.id.tv_nikname);
        Button bt_c1name = dview.findViewById(R.id.bt_c1name);
        Button bt_c1 = dview.findViewById(R.id.bt_c1);
        Button bt_c2 = dview.findViewById(R.id.bt_c2);
        Button bt_c3 = dview.findViewById(R.id.bt_c3);
        Button bt_c4 = dview.findViewById(R.id.bt_c4);
        Button bt_c5 = dview.findViewById(R.id.bt_c5);
        tv_aliid.setText(sellerView.getAlipay_no());
        tv_wchatid.setText(sellerView.getWechat_no());
        tv_ylname.setText(sellerView.getBank_name());
        tv_yl_shop.setText(sellerView.getBank_open());
        tv_yl_id.setText(sellerView.getBank_no());
        tv_nikname.setText(sellerView.getTruename());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(dview);
        alertDialog.show();
        delte.setOnClickListener(v -> alertDialog.dismiss());
        // Each copy button puts the text currently shown in its TextView on the clipboard:
        // bt_c1name the getTruename value, and bt_c1 to bt_c5 the getAlipay_no, getWechat_no,
        // getBank_name, getBank_open and getBank_no values in that order.
        bt_c1name.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) ShiclvActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv_nikname.getText().toString());
            toastLong("复制成功");
        });
        bt_c1.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) ShiclvActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv_aliid.getText().toString());
            toastLong("复制成功");
        });
        bt_c2.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) ShiclvActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv_wchatid.getText().toString());
            toastLong("复制成功");
        });
        bt_c3.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) ShiclvActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv_ylname.getText().toString());
            toastLong("复制成功");
        });
        bt_c4.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) ShiclvActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv_yl_shop.getText().toString());
            toastLong("复制成功");
        });
        bt_c5.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) ShiclvActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv_yl_id.getText().toString());
            toastLong("复制成功");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent triggers a reload, whatever resultCode is; a null Intent, such as
        // after a plain back press, reloads nothing.
        if (data == null) return;
        switch (requestCode) {
            // 10010 is the request code used by the upload button in RecycleAdapter.
            case 10010:
                onRefresh();
                break;
        }
    }
}
