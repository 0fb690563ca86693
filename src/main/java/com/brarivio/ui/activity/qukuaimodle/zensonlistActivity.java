/*
 * Shows a paged, pull-to-refresh list of records from the order_list endpoint, filtered by two
 * independent toggles: category (tv_btm1 or tv_btm3, 0 or 1) and typenum (mairu or maichu, 0 or
 * 1). Any change to either toggle clears the list and reloads from page 0. Every request is built
 * the same way: arguments go into a sorted params map, which is passed with allParamsMap to
 * GlobalParams.encrypt; a sign is then added as the MD5 of createTime plus the JSON of params, and
 * the request is sent through RxHttp with a Response observer that branches on the response code.
 * Rows in category 0 have action buttons that open confirmation or password dialogs; these call
 * order_cert, order_cancel or order_sure and remove the row on success. The commit button opens a
 * dialog that takes an SMS code, requested by setsellerCode and throttled by the shared 60-second
 * TimeCount, and submits through face_seller.
 */
package com.brarivio.ui.activity.qukuaimodle;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.sellerViewbean;
import com.brarivio.bean.zensonlistbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseListResult;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBaseAdapter;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.util.AppUtil;
import com.brarivio.util.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 *
 * 赠送记录
 */


public class zensonlistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.tv_btm1)
    TextView tvBtm1;
    @InjectView(R.id.tv_btm3)
    TextView tvBtm3;
    @InjectView(R.id.im_line1)
    ImageView imLine1;
    @InjectView(R.id.im_line3)
    ImageView imLine3;
    @InjectView(R.id.mairu)
    TextView mairu;
    @InjectView(R.id.maichu)
    TextView maichu;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.fl_vis)
    TextView flVis;

    /**
     * Zero-based page number sent as "page". onRefresh resets it to 0, each load-more increments
     * it before the request, and a failed load-more decrements it again so the same page is asked
     * for next time.
     */
    private int mCurrentCounter = 0;
    /**
     * Sent as "type" and toggled between 0 (mairu) and 1 (maichu). The adapter also reads it when
     * binding and when buttons are clicked, to choose the labels and actions of button2 and
     * button3.
     */
    private int typenum = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    /**
     * Sent as "category". With 0 (tv_btm1), rows show the action bar; with 1 (tv_btm3), rows show
     * only a status and no actions.
     */
    public int category = 0;
    /**
     * Holds only the last page received, and is overwritten on every successful response. The
     * adapter keeps its own accumulated rows, which are what the list displays.
     */
    private List<zensonlistbean> list = new ArrayList<>();
    /**
     * These views belong to whichever dialog was opened last. Tosjiaoyi and Tosinfo reassign them
     * each time, and the dialog listeners read them through these fields rather than through
     * locals.
     */
    TextView tv_aliid, tv_wchatid, tv_ylname, tv_yl_shop, tv_yl_id, tv_nikname;
    EditText tv_mainum, tv_maidanjia, fg_code;
    int TotalPage;

    /**
     * One countdown shared by every code dialog. It writes to bt_getAuthCode, so it has to be
     * cancelled before a new dialog replaces that field.
     */
    private TimeCount time1;
    TextView bt_getAuthCode;

    @Override
    public int intiLayout() {
        return R.layout.activity_zensonjilu;
    }


    @Override
    public void initView() {
        tvName.setText("赠送记录");
        tvCommiy.setText("赠送");
        commit.setVisibility(View.VISIBLE);
        // 60000 ms in total with one tick every 1000 ms, which shows a countdown of about 60
        // seconds on the code button.
        time1 = new TimeCount(60000, 1000);
    }

    @Override
    public void initData() {

        // The offset moves the refresh spinner 48dp down from the top, and the listener sends
        // pull-down gestures to onRefresh.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            //设置指示器的颜色（可多个 循环播放）
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            //设置下拉刷新监听器
            swipeRefreshLayout.setOnRefreshListener(this);
        }


        // The LuRecyclerViewAdapter wraps recycleAdapter and is what the list actually shows. For
        // that reason, the request callbacks notify the wrapper rather than recycleAdapter after
        // adding rows.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        // Incrementing before sellerAdd(1) makes the request ask for the next page. Example: with
        // pages 0 and 1 shown, a scroll asks for page 2; if that fails, the counter drops back to
        // 1, and the next scroll asks for page 2 again.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                sellerAdd(1);
            }
        });

        // Starts the first load right away, so the list fills without the user pulling to refresh.
        onRefresh();
    }



    @Override
    public void onRefresh() {
        // The counter is reset and the adapter cleared before sellerAdd(0), so the response for
        // page 0 lands in an empty list instead of after stale rows from the previous filter.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        recycleAdapter.clear();
        sellerAdd(0);
    }


    /**
     * Loads one page for the current category and typenum. type 0 marks a fresh load from
     * onRefresh, which also updates the empty indicator flVis. Any other value marks a load-more,
     * which rolls mCurrentCounter back on failure. Every branch calls refreshComplete and
     * setRefreshing(false), so both loading indicators are always ended.
     */
    private void sellerAdd(final int type) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        params.put("page", mCurrentCounter);
        params.put("category", category);
        params.put("type", typenum);
        allParamsMap.put("createTime", createTime);
        // Called before the sign is computed, so the sign covers params as they stand after this
        // call. Because params is a TreeMap, Gson writes the keys in sorted order, giving the same
        // JSON for the same values every time.
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        // Snapshot of the filters this request was built for. The callbacks compare it with the
        // current fields and drop responses that arrive after the user switched tabs; without this
        // check, rows of the wrong filter would be appended.
        final int sentCategory = category, sentType = typenum;
        RxHttp<BaseListResult<zensonlistbean>> rxHttp = new RxHttp<>();
        Response<BaseListResult<zensonlistbean>> baseObserver = new Response<BaseListResult<zensonlistbean>>(this, false, "") {
            @Override
            public void onNext(BaseListResult<zensonlistbean> data) {
                super.onNext(data);
                if (sentCategory != category || sentType != typenum) return;

                // Response codes are compared as strings via toString(). Code "0" adds the page,
                // "40000" ends loading and sends the guoer broadcast, and "90000" only ends
                // loading. Any other code shows desc and makes the empty indicator visible.
                if (data.response.toString().equals("0") == true) {
                    list = data.data;
                    if (type == 0) {
                        // Only the first page sets the empty indicator. Load-more pages leave
                        // flVis as it was.
                        if (list.size() == 0) {
                            flVis.setVisibility(View.VISIBLE);
                        } else {
                            flVis.setVisibility(View.GONE);
                        }
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {

                        // Load-more appends after the rows already in the adapter, so earlier
                        // pages stay on screen.
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }

                } else if (data.response.toString().equals("40000") == true) {
                    // Only a load-more moves the counter back. A failed first load leaves the page
                    // at 0, which is the value onRefresh would set again anyway.
                    if (type != 0) { mCurrentCounter--; }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    // The explicit component sends this broadcast, with action guoer, only to the
                    // MyReceiver class in the com.brarivio package.
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {

                    if (type != 0) { mCurrentCounter--; }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();

                } else {

                    // Prefixing an empty string turns a null desc into the text "null" instead of
                    // passing null to toastLong.
                    toastLong(""+data.desc);
                    if (type != 0) { mCurrentCounter--; }
                    flVis.setVisibility(View.VISIBLE);
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Uses the same stale-filter check as onNext, so errors from a request for a tab
                // the user has left are ignored.
                if (sentCategory != category || sentType != typenum) return;
                if (type != 0) { mCurrentCounter--; }
                // The recyclerview null check protects the view updates that follow. On a failed
                // load, the empty indicator is shown and both loading indicators are ended.
                if (recyclerview != null) {
                    flVis.setVisibility(View.VISIBLE);
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

        };
        rxHttp.send(ApiManager.getService().order_list(allParamsMap), baseObserver);
    }


    /**
     * Dispatches the six injected click targets by view id. Each filter tab restyles both of its
     * buttons, sets one filter field and calls onRefresh, which reloads from page 0 while the
     * other filter keeps its value.
     */
    @OnClick({R.id.back, R.id.commit, R.id.mairu, R.id.maichu, R.id.tv_btm1, R.id.tv_btm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // The new dialog replaces bt_getAuthCode, so any running countdown is cancelled
                // first; otherwise the old timer would keep disabling and relabelling the new
                // dialog's button. Type 1 opens the SMS-code variant, and the position and strings
                // passed here are not read in that mode.
                time1.cancel();
                Tosjiaoyi(0, 1, "", "", "");
                break;
            case R.id.maichu:
                mairu.setTextColor(0xff745759);
                maichu.setTextColor(Color.WHITE);
                mairu.setBackgroundResource(R.drawable.ebtredbtm2);
                maichu.setBackgroundResource(R.drawable.ebtredbtm);
                // Switching to maichu sets typenum to 1; together with the styling above, this
                // keeps the two buttons in opposite states.
                typenum = 1;
                onRefresh();
                break;
            case R.id.mairu:
                mairu.setTextColor(Color.WHITE);
                maichu.setTextColor(0xff745759);
                mairu.setBackgroundResource(R.drawable.ebtredbtm);
                maichu.setBackgroundResource(R.drawable.ebtredbtm2);
                typenum = 0;
                onRefresh();
                break;
            case R.id.tv_btm1:
                tvBtm1.setTextColor(Color.WHITE);
                tvBtm3.setTextColor(Color.WHITE);
                imLine1.setVisibility(View.VISIBLE);
                imLine3.setVisibility(View.GONE);
                // tv_btm1 selects category 0; only the underline image shows which tab is active,
                // because both texts are set to white.
                category = 0;
                onRefresh();
                break;
            case R.id.tv_btm3:
                tvBtm1.setTextColor(Color.WHITE);
                tvBtm3.setTextColor(Color.WHITE);
                imLine1.setVisibility(View.GONE);
                imLine3.setVisibility(View.VISIBLE);
                category = 1;
                onRefresh();
                break;
        }
    }

    /**
     * Row adapter over the accumulated records. ListBaseAdapter provides the getDataList, addAll,
     * clear and remove calls that the activity callbacks use. The adapter reads the activity's
     * category and typenum when binding, and typenum again on button clicks, so rows follow the
     * filter values in effect at that moment.
     */
    public class RecycleAdapter extends ListBaseAdapter<zensonlistbean> {
        private Context context;
        private List<zensonlistbean> menu = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_zensonitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            // Re-reads the backing list on every bind, so position indexes the current data even
            // after remove calls.
            menu = getDataList();
            Button button1 = holder.getView(R.id.bt_1);
            Button button2 = holder.getView(R.id.bt_2);
            Button button3 = holder.getView(R.id.bt_3);
            TextView tv_flag = holder.getView(R.id.tv_flagtxt);
            RoundAngleImageView zensonImage = holder.getView(R.id.user_im);
            TextView tv_zensonname = holder.getView(R.id.tv_zensonname);
            TextView tv_num = holder.getView(R.id.tv_cheyounum);
            TextView tv_time = holder.getView(R.id.tv_starttime);
            LinearLayout rl_bottom = holder.getView(R.id.rl_bottom);

            tv_time.setText(menu.get(position).getCreatedate());
            tv_num.setText(menu.get(position).getNum()+"个");
            tv_zensonname.setText("代号："+menu.get(position).getGet_id());

            // Caching all variants on disk keeps avatar reloads cheap while scrolling, and ct_13
            // is shown if the load fails. The "" + concatenation turns a null logo into the text
            // "null" rather than a null model.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load("" + menu.get(position).getLogo())
                    .apply(options)
                    .into(zensonImage);

            // Every branch sets visibility explicitly because holders are recycled. Without this,
            // a row could keep another row's buttons or bottom bar.
            if (category == 0) {

                rl_bottom.setVisibility(View.VISIBLE);

                // Each of the three buttons has its own flag in ButtonView: the string "0" hides
                // the button and any other value shows it. Listeners are attached only when a
                // button is shown.
                if(menu.get(position).getButtonView().getInfo_button().equals("0")){
                    button1.setVisibility(View.GONE);
                }else{
                    button1.setVisibility(View.VISIBLE);
                    button1.setText("对方信息");
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Tosinfo(menu.get(position).getSellerView());

                        }
                    });
                }


                if(menu.get(position).getButtonView().getCancel_button().equals("0")){
                    button2.setVisibility(View.GONE);
                }else{

                    // The label is chosen at bind time, but the click handler reads typenum again
                    // when tapped. Both paths call Tos2, which ends in order_cancel; flag 1 or 2
                    // only changes the dialog message and the success toast.
                    if (typenum == 0) {
                        button2.setText("拒绝领取");
                    } else {
                        button2.setText("取消赠送");
                    }
                    button2.setVisibility(View.VISIBLE);
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (typenum == 0) {
                                Tos2(1, menu.get(position).getRow_id(),position);
                            } else {
                                Tos2(2, menu.get(position).getRow_id(),position);
                            }

                        }
                    });
                }



                // With typenum 0, the main button opens the password dialog (Tosjiaoyi with type
                // 2), prefilled with this row's num and give_id and carrying its row_id. With any
                // other value, it asks for confirmation via Tos3, which calls the order_sure
                // endpoint.
                if (typenum == 0) {

                    button3.setText("确定领取");
                    button3.setTextColor(Color.WHITE);
                    button3.setBackgroundResource(R.drawable.redbtm);
                    if(menu.get(position).getButtonView().getSure_button().equals("0")){
                        button3.setVisibility(View.GONE);
                    }else{
                        button3.setVisibility(View.VISIBLE);
                        button3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Cancelled for the same reason as in onViewClicked: Tosjiaoyi
                                // reassigns bt_getAuthCode.
                                time1.cancel();
                                Tosjiaoyi(position, 2, menu.get(position).getNum(), menu.get(position).getGive_id(), menu.get(position).getRow_id());
                            }
                        });
                    }

                } else {

                    button3.setText("确认送达");
                    button3.setTextColor(Color.WHITE);
                    button3.setBackgroundResource(R.drawable.redbtm);
                    if(menu.get(position).getButtonView().getSure_button().equals("0")){
                        button3.setVisibility(View.GONE);
                    }else{
                        button3.setVisibility(View.VISIBLE);
                        button3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Tos3(menu.get(position).getRow_id(),position);

                            }
                        });
                    }

                }

                // Category 0 rows always get this status text whatever the button flags are; the
                // colour is set again because holders are shared with category 1 rows.
                tv_flag.setText("赠送中");
                tv_flag.setTextColor(0xffc4c4c4);

            } else {

                // Category 1 rows hide the whole action bar, so the button flags are not checked
                // at all.
                rl_bottom.setVisibility(View.GONE);
                tv_flag.setText("已完成");
                tv_flag.setTextColor(0xffc4c4c4);

            }
        }
    }

    /**
     * Builds a dialog in one of two modes and stores its inputs in activity fields. In type 1, the
     * user enters a number, an id and an SMS code requested through setsellerCode, and confirming
     * calls face_seller. In any other type, the number and id come read-only from the row, only a
     * password is typed, and confirming calls order_cert with rowid and pos.
     */
    public void Tosjiaoyi(final int pos, final int type, String num, String giveId, final String rowid) {
        final Dialog dl = new Dialog(this, R.style.dialog);
        View vs = LayoutInflater.from(this).inflate(R.layout.digojiaoyi, null);
        Button quxiao_btm = vs.findViewById(R.id.quxiao);
        Button queding_btm = vs.findViewById(R.id.queding);
        TextView tv_vis = vs.findViewById(R.id.tv_vis);
        TextView tv_flag = vs.findViewById(R.id.tv_flag);
        fg_code = vs.findViewById(R.id.fg_code);
        TextView tv_texttype = vs.findViewById(R.id.tv_texttype);
        tv_mainum = vs.findViewById(R.id.tv_mainum);
        tv_maidanjia = vs.findViewById(R.id.tv_maidanjia);
        bt_getAuthCode = vs.findViewById(R.id.bt_getAuthCode);

        // In this mode tv_mainum and tv_maidanjia keep whatever the layout gives them and stay
        // editable, so their values come from the user.
        if (type == 1) {

            tv_vis.setVisibility(View.VISIBLE);
            bt_getAuthCode.setVisibility(View.VISIBLE);
            fg_code.setHint("请输入短信验证码");
            fg_code.setInputType(InputType.TYPE_CLASS_NUMBER);
            fg_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tv_flag.setText("验证码");

            bt_getAuthCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setsellerCode();//获取验证码;
                }
            });
        } else {
            // Masks the typed password. The code branch instead uses
            // HideReturnsTransformationMethod, so the digits stay visible.
            fg_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
            fg_code.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            bt_getAuthCode.setVisibility(View.GONE);
            tv_vis.setVisibility(View.GONE);
            fg_code.setHint("请输入赠送密码");
            tv_flag.setText("赠送密码");
            tv_mainum.setText(num + "果子");
            tv_maidanjia.setText(giveId);
            // Disabling the view, removing focus and dropping the key listener together keep the
            // prefilled values from being edited.
            tv_mainum.setEnabled(false);
            tv_mainum.setFocusable(false);
            tv_mainum.setKeyListener(null);
            tv_maidanjia.setEnabled(false);
            tv_maidanjia.setFocusable(false);
            tv_maidanjia.setKeyListener(null);
        }
        // Taps outside the dialog are ignored, so only quxiao or a successful queding closes it.
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(vs);
        dl.show();
        quxiao_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
            }
        });
        queding_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type == 1) {
                    // All three fields must be non-empty; otherwise a toast is shown and the
                    // dialog stays open. Only the exact empty string is rejected, so a field
                    // holding just spaces passes.
                    if (!(tv_mainum.getText().toString().equals("")) && !(tv_maidanjia.getText().toString().equals(""))&& !(fg_code.getText().toString().equals(""))) {
                        dl.dismiss();
                        face_seller(tv_mainum.getText().toString(), tv_maidanjia.getText().toString(),fg_code.getText().toString());
                    } else {
                        toastLong("请输入赠送信息");
                    }

                } else {

                    // Only the password is checked, because the other fields were filled from the
                    // row.
                    if (!(fg_code.getText().toString().equals(""))) {

                        dl.dismiss();
                        order_cert(rowid,fg_code.getText().toString(),pos);

                    } else {
                        toastLong("请输入赠送密码");
                    }
                }
            }
        });
    }


    //发起赠送
    private void face_seller(String num,String id,String result) {
        // Sends num, id and the SMS code as result to the face_seller endpoint. On code "0", the
        // whole list is reloaded through onRefresh so the new record appears; code "40000" sends
        // the guoer broadcast, "90000" does nothing, and other codes show desc.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        params.put("result", result);
        params.put("id", id);
        params.put("num", num);
        allParamsMap.put("createTime", createTime);
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        Response<BaseResult> baseObserver = new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);

                if (data.response.toString().equals("0") == true) {

                    toastLong("赠送成功");
                    onRefresh();
                } else if (data.response.toString().equals("40000") == true) {

                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {


                } else {

                    toastLong(""+data.desc);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

        };
        rxHttp.send(ApiManager.getService().face_seller(allParamsMap), baseObserver);
    }


    //领取
    private void order_cert(String row_id, String result, final int position) {
        // Sends the row id and password to order_cert. On success, the row at the position
        // captured when it was bound is removed locally, without reloading the list.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        params.put("row_id", row_id);
        params.put("result", result);
        allParamsMap.put("createTime", createTime);
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        Response<BaseResult> baseObserver = new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);

                if (data.response.toString().equals("0") == true) {
                    toastLong("领取成功");
                    recycleAdapter.remove(position);
                } else if (data.response.toString().equals("40000") == true) {

                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {


                } else {

                    toastLong(""+data.desc);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

        };
        rxHttp.send(ApiManager.getService().order_cert(allParamsMap), baseObserver);
    }


    /**
     * Builds the same request as setsellerCode with no arguments of its own, but sends it to the
     * buyCode endpoint. A "0" response starts the shared countdown on bt_getAuthCode.
     */
    private void setbuyCode() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        allParamsMap.put("createTime", createTime);
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        Response<BaseResult> baseObserver = new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);

                if (data.response.toString().equals("0") == true) {
                    toastLong("验证码已发送成功，请注意查收！");
                    time1.start();//开始计时
                } else if (data.response.toString().equals("40000") == true) {

                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {


                } else {

                    toastLong(data.desc);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

        };
        rxHttp.send(ApiManager.getService().buyCode(allParamsMap), baseObserver);
    }


    /**
     * Requests an SMS code for the type 1 dialog. params holds no arguments, so the sign is built
     * from createTime and whatever encrypt leaves in params. Success starts time1, which keeps
     * bt_getAuthCode unclickable for the countdown; a failed request leaves the button clickable.
     */
    private void setsellerCode() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        allParamsMap.put("createTime", createTime);
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        Response<BaseResult> baseObserver = new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);

                if (data.response.toString().equals("0") == true) {
                    toastLong("验证码已发送成功，请注意查收！");
                    time1.start();//开始计时
                } else if (data.response.toString().equals("40000") == true) {

                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {


                } else {

                    toastLong(data.desc);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

        };
        rxHttp.send(ApiManager.getService().sellerCode(allParamsMap), baseObserver);
    }


    /**
     * Shows the counterparty details from a row's SellerView in a dialog, with one copy button per
     * value. Only the delte image closes the dialog.
     */
    public void Tosinfo(sellerViewbean sellerViewbean) {

        final Dialog dl;
        dl = new Dialog(this, R.style.dialog);
        View vs = LayoutInflater.from(this).inflate(R.layout.userinfolayout, null);
        ImageView img_delte = vs.findViewById(R.id.delte);

        // The views are stored in fields and read back by the copy listeners, so each button
        // copies the text currently shown.
        tv_aliid = vs.findViewById(R.id.tv_aliid);
        tv_wchatid = vs.findViewById(R.id.tv_wchatid);
        tv_ylname = vs.findViewById(R.id.tv_ylname);
        tv_yl_shop = vs.findViewById(R.id.tv_yl_shop);
        tv_yl_id = vs.findViewById(R.id.tv_yl_id);
        tv_nikname = vs.findViewById(R.id.tv_nikname);

        Button bt_c1name = vs.findViewById(R.id.bt_c1name);
        Button bt_c1 = vs.findViewById(R.id.bt_c1);
        Button bt_c2 = vs.findViewById(R.id.bt_c2);
        Button bt_c3 = vs.findViewById(R.id.bt_c3);
        Button bt_c4 = vs.findViewById(R.id.bt_c4);
        Button bt_c5 = vs.findViewById(R.id.bt_c5);


        tv_aliid.setText(sellerViewbean.getAlipay_no());
        tv_wchatid.setText(sellerViewbean.getWechat_no());
        tv_ylname.setText(sellerViewbean.getBank_name());
        tv_yl_shop.setText(sellerViewbean.getBank_open());
        tv_yl_id.setText(sellerViewbean.getBank_no());
        tv_nikname.setText(sellerViewbean.getTruename());


        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(vs);
        dl.show();
        img_delte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dl.dismiss();

            }
        });

        // bt_c1name copies tv_nikname, and bt_c1 to bt_c5 copy tv_aliid, tv_wchatid, tv_ylname,
        // tv_yl_shop and tv_yl_id in that order. Each copy replaces the clipboard contents and
        // shows a toast.
        bt_c1name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_nikname.getText().toString());
                toastLong("复制成功");
            }
        });

        bt_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_aliid.getText().toString());
                toastLong("复制成功");
            }
        });
        bt_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_wchatid.getText().toString());
                toastLong("复制成功");
            }
        });
        bt_c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_ylname.getText().toString());
                toastLong("复制成功");
            }
        });
        bt_c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_yl_shop.getText().toString());
                toastLong("复制成功");
            }
        });
        bt_c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_yl_id.getText().toString());
                toastLong("复制成功");
            }
        });

    }



    /**
     * Confirmation dialog for button2. typeFlag (1 or 2) only chooses the message here and the
     * toast in order_cancel; row_id and position pass through unchanged.
     */
    public void Tos2(final int typeFlag, final String row_id,final int position) {

        final Dialog dl;
        dl = new Dialog(this, R.style.dialog);
        View vs = LayoutInflater.from(this).inflate(R.layout.tologin, null);
        TextView commit = vs.findViewById(R.id.commit);
        TextView toast = vs.findViewById(R.id.tv_message);

        TextView quxiao = vs.findViewById(R.id.qchu);
        if (typeFlag == 1) {
            toast.setText("                 是否拒绝领取？                    ");
        } else {
            toast.setText("                 是否取消赠送？                    ");
        }
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(vs);
        dl.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dl.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes before the request is sent. Choosing qchu closes it without
                // sending anything.
                dl.dismiss();
                order_cancel(typeFlag, row_id,position);

            }
        });

    }



    /**
     * Uses the same layout as Tos2 with a fixed message. Confirming closes the dialog and calls
     * order_cancel2 with the row's id and position.
     */
    public void Tos3(final String row_id,final int position) {

        final Dialog dl;
        dl = new Dialog(this, R.style.dialog);
        View vs = LayoutInflater.from(this).inflate(R.layout.tologin, null);
        TextView commit = vs.findViewById(R.id.commit);
        TextView toast = vs.findViewById(R.id.tv_message);

        TextView quxiao = vs.findViewById(R.id.qchu);
            toast.setText("                 是否确认送达？                    ");

        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(vs);
        dl.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dl.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dl.dismiss();
                order_cancel2(row_id,position);

            }
        });

    }


    /**
     * Sends only row_id to order_cancel; type is used just to pick the success toast. On success,
     * the row is removed locally without reloading, and other codes are handled as in the other
     * requests.
     */
    private void order_cancel(final int type, String row_id,final int position) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        params.put("row_id", row_id);
        allParamsMap.put("createTime", createTime);
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        Response<BaseResult> baseObserver = new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);

                if (data.response.toString().equals("0") == true) {

                    recycleAdapter.remove(position);

                    if (type == 1) {
                        toastLong("拒绝领取成功");
                    } else {
                        toastLong("取消赠送成功");
                    }


                } else if (data.response.toString().equals("40000") == true) {

                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {


                } else {

                    toastLong(""+data.desc);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

        };
        rxHttp.send(ApiManager.getService().order_cancel(allParamsMap), baseObserver);
    }


    /**
     * Sends row_id to the order_sure endpoint and removes the row at the bound position on code
     * "0". Code "40000" sends the guoer broadcast, "90000" does nothing, and other codes show
     * desc.
     */
    private void order_cancel2(String row_id,final int position) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> allParamsMap = new TreeMap<>();
        params.put("row_id", row_id);
        allParamsMap.put("createTime", createTime);
        GlobalParams.encrypt(params, allParamsMap);//需要加密的参数
        allParamsMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        Response<BaseResult> baseObserver = new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);

                if (data.response.toString().equals("0") == true) {

                    recycleAdapter.remove(position);
                    toastLong("送达成功");

                } else if (data.response.toString().equals("40000") == true) {

                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (data.response.toString().equals("90000") == true) {


                } else {

                    toastLong(""+data.desc);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

        };
        rxHttp.send(ApiManager.getService().order_sure(allParamsMap), baseObserver);
    }


    /**
     * Stopping the countdown here keeps it from ticking on and writing to a dialog button after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        time1.cancel();//停止倒计时
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds; the activity creates the timer with 60000 total and
         * 1000 per tick.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again and restores its label and style after the
            // countdown ends.
            bt_getAuthCode.setText("获取验证码");
            bt_getAuthCode.setClickable(true);
            bt_getAuthCode.setTextColor(0xffff6501);
            bt_getAuthCode.setBackgroundResource(R.drawable.codebtm1);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            bt_getAuthCode.setClickable(false); //防止重复点击
            // Integer division truncates the remaining time; for example, 59400 ms left shows
            // "59秒". Setting the label, colour and background on every tick keeps the button
            // looking disabled for the whole countdown.
            bt_getAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bt_getAuthCode.setTextColor(0xff666666);
            bt_getAuthCode.setBackgroundResource(R.drawable.codebtm2);
        }
    }

}
