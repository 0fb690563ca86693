/*
 * Shows an account summary screen that reloads from the server each time it resumes and opens
 * other screens from its tiles. onResume triggers onRefresh, which calls getuserinfo after one
 * second. A successful reply fills the gold and label text, stores the user in info and decides
 * where the llDaiorder tile leads. onViewClicked dispatches tile clicks; it reads info for the
 * gold value and calls getword, whose HTML reply showPopupWindow displays in a WebView popup. The
 * reply handlers and the delayed refresh first check swipeRefresh, which ButterKnife.reset nulls
 * in onDestroyView, so late replies change nothing.
 */
package com.brarivio.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.Userinfobean;
import com.brarivio.bean.Wordbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.BaseuserResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.msagAdater;
import com.brarivio.ui.activity.qukuaimodle.GoumailvActivity;
import com.brarivio.ui.activity.qukuaimodle.MyguosActivity;
import com.brarivio.ui.activity.qukuaimodle.zensonlistActivity;
import com.brarivio.ui.activity.user.TunhuanActivity;
import com.brarivio.ui.activity.user.guozshicActivity;
import com.brarivio.util.AppUtil;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.SwipeRefreshLayoutCompat;

import java.util.SortedMap;
import java.util.TreeMap;

public class QukuaiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.tv_zonliang)
    TextView tvZonliang;
    @InjectView(R.id.convenientBanner)
    LinearLayout convenientBanner;
    @InjectView(R.id.ll_myorder)
    LinearLayout llMyorder;
    @InjectView(R.id.ll_daiorder)
    LinearLayout llDaiorder;
    @InjectView(R.id.ll_daisangmen)
    LinearLayout llDaisangmen;
    @InjectView(R.id.Im_lvs3)
    TextView ImLvs3;
    @InjectView(R.id.im_phan2)
    TextView imPhan2;
    @InjectView(R.id.rl_listiv3)
    RelativeLayout rlListiv3;
    @InjectView(R.id.ll_llbt1)
    LinearLayout llLlbt1;
    @InjectView(R.id.ll_llbt2)
    LinearLayout llLlbt2;
    @InjectView(R.id.ll_ll2)
    LinearLayout llLl2;
    @InjectView(R.id.Imyule1)
    ImageView Imyule1;
    @InjectView(R.id.Imshuo2)
    ImageView Imshuo2;
    @InjectView(R.id.Imshuo3)
    ImageView Imshuo3;
    @InjectView(R.id.Imshuo4)
    ImageView Imshuo4;
    @InjectView(R.id.scrollView)
    MyScrollView scrollView;
    @InjectView(R.id.swipeRefresh)
    SwipeRefreshLayoutCompat swipeRefresh;
    @InjectView(R.id.tv_h5top)
    TextView tvH5top;
    @InjectView(R.id.tv_gold)
    TextView tvGold;
    @InjectView(R.id.tv_zstxt)
    TextView tvZstxt;
    private PopupWindow popupmesWindow;
    /**
     * Content view of popupmesWindow, inflated once together with the close button and WebView
     * below.
     */
    private View windos;
    msagAdater data;
    private TextView Im_missnie;
    private WebView lvmssag;
    /**
     * Last HTML text fetched by getword; it is set just before being shown.
     */
    public String conetxth5;
    /**
     * Null until the first successful user-info reply; the two gold tiles in onViewClicked do
     * nothing while it is null.
     */
    Userinfobean info;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_qukuai;
    }

    @Override
    protected void initView() {
        //下拉刷新
        if (swipeRefresh != null) {

            // The spinner appears at the top and settles 48dp down, converted to pixels for the
            // device's density.
            swipeRefresh.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(), 48));
            // 设置下拉刷新的按钮的颜色
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            // The fragment itself is the listener, so a pull calls onRefresh, the same path
            // onResume uses.
            swipeRefresh.setOnRefreshListener(this);
        }
        // 解决ScrollView上下滑动冲突的问题
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only when the scroll view is at its very top. At
                // scrollY 120, for example, a downward drag scrolls the content back instead of
                // starting a refresh.
                swipeRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads user info, so gold, the label and the tile target
        // reflect the server at each resume.
        onRefresh();
    }
    @Override
    public void onRefresh() {
        // The spinner shows at once, for resume-triggered refreshes as well as pulls.
        swipeRefresh.setRefreshing(true);
        // new Handler() binds to the calling thread's looper, which is the main thread here, so
        // the runnable may touch views; it does nothing once the view is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefresh == null) return;
                getuserinfo();
                // The spinner stops as soon as getuserinfo returns, so its duration is set by the
                // one-second delay.
                swipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }


    /**
     * The sign is computed after GlobalParams.encrypt, so it covers whatever params holds at
     * that point. This order must be kept.
     */
    private void getuserinfo() {
        // createTime is both a sent parameter and the start of the signed string, so one value
        // must serve both.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        // params starts empty, so only what GlobalParams.encrypt puts into it ends up in the
        // signed JSON.
        TreeMap<String, Object> params = new TreeMap<>();
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        // params is a TreeMap, so its JSON lists keys in sorted order. The same parameters
        // always give the same signed string.
        map.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        // map, now holding createTime, sign and whatever encrypt added, is what the request sends.
        new RxHttp<BaseuserResult<Userinfobean>>().send(ApiManager.getService().getuser(map),
                new Response<BaseuserResult<Userinfobean>>(getActivity(), false, ""){
                    @Override
                    public void onNext(BaseuserResult<Userinfobean> result) {
                        super.onNext(result);
                        // An answer that comes after the view is gone is dropped.
                        if (swipeRefresh == null) return;
                        // The status is compared as text, so a numeric 0 and a string "0" both
                        // match. 0 means success, 40000 sends the broadcast below, 90000 is
                        // ignored and any other code shows desc.
                        if (result.response.toString().equals("0")) {
                            info = result.data;
                            // With open_store equal to "1", the tile gets the first label and
                            // opens zensonlistActivity; any other value gives the second label and
                            // opens guozshicActivity. Each success replaces the listener, so the
                            // latest reply decides.
                            if (info.getOpen_store().equals("1")) {
                                tvZstxt.setText("赠送");
                                llDaiorder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), zensonlistActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                tvZstxt.setText("果市");
                                llDaiorder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), guozshicActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }

                            // The same gold string is later passed from info to TunhuanActivity by
                            // the exchange tiles.
                            tvGold.setText(info.getGold());
                        }else if (result.response.toString().equals("40000")){
                            // Code 40000 sends an explicit broadcast with action guoer to
                            // MyReceiver in the com.brarivio package.
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        }else if (result.response.toString().equals("90000")){
                        }else {
                            // Concatenating with an empty string turns any desc, including null,
                            // into text for the toast.
                            toastLong(""+result.desc);
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        // Failures only print a stack trace; the screen keeps the values from the
                        // last successful reply.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });

    }
    @Override
    protected void initData() {
    }

    /**
     * 获取word
     */
    private void getword() {
        // Uses the same signing as getuserinfo, but params carries type=1, so that parameter is
        // part of the signed JSON.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params=new TreeMap<>();
        params.put("type", "1");
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        map.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        new RxHttp<BaseResult< Wordbean>>().send(ApiManager.getService().getword(map),
                new Response<BaseResult<Wordbean>>(getActivity(),false,"") {
                    @Override
                    public void onNext(BaseResult<Wordbean> result) {
                        super.onNext(result);
                        if (swipeRefresh == null) return;
                        if (result.response.toString().equals("0")){
                            // The content is kept in conetxth5 and shown over tvH5top, the view
                            // whose click started this request. Each click sends a new request and
                            // shows the popup again.
                            conetxth5=result.data.getContent();
                            showPopupWindow(tvH5top,conetxth5);
                        }else if (result.response.toString().equals("40000")){
                            Intent intent=new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        }else if (result.response.toString().equals("90000")){
                        }else {
                            toastLong(""+result.desc);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });

    }
    @OnClick({R.id.tv_h5top, R.id.ll_myorder, R.id.ll_daisangmen, R.id.ll_llbt1, R.id.ll_llbt2, R.id.ll_ll2,
            R.id.Imyule1, R.id.Imshuo2, R.id.Imshuo3, R.id.Imshuo4})
    public void onViewClicked(View view) {
            // Only six of the ten bound ids have a case; clicks on Imyule1 and Imshuo2 to Imshuo4
            // match none and do nothing.
            switch (view.getId()) {
            case R.id.ll_myorder:
                startActivity(new Intent(getActivity(), GoumailvActivity.class));
                break;
                case R.id.ll_daisangmen:
                startActivity(new Intent(getActivity(), MyguosActivity.class));
                break;
                case R.id.ll_llbt1:
                    // Before the first user-info success, info is null and the tap is ignored. The
                    // two exchange tiles open the same activity and differ only by flag: "1" here
                    // and "2" below.
                    if (info!=null){
                        Intent intent = new Intent(getActivity(), TunhuanActivity.class);
                        intent.putExtra("Gold", info.getGold());
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                    }
                break;
            case R.id.ll_llbt2:

                if (info!=null){
                    Intent intent = new Intent(getActivity(), TunhuanActivity.class);
                    intent.putExtra("Gold", info.getGold());
                    intent.putExtra("flag","2");
                    startActivity(intent);
                }
                break;
            case R.id.ll_ll2:
                    toastLong("功能正在开发中");
                break;
            case R.id.tv_h5top:
                // The popup appears only if getword's reply succeeds; other codes follow the usual
                // status handling.
                getword();
                break;
        }
    }

    /**
     * 以弹窗显示HTML内容
     */
    @SuppressLint("WrongConstant")
    public void showPopupWindow(View v,String content) {
        // Built once and reused: later calls keep the same window and WebView and only load new
        // content.
        if (popupmesWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            //绑定布局
            windos = layoutInflater.inflate(R.layout.tosmaagelist, null);
            Im_missnie = windos.findViewById(R.id.Im_missnie);
            lvmssag = windos.findViewById(R.id.lvmssag);
            popupmesWindow = new PopupWindow(windos, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

        }

        // The close button's listener is replaced on every call; each version just dismisses the
        // shared window.
        Im_missnie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupmesWindow.dismiss();
            }
        });
        // With a null base URL, relative links in the content have no base to resolve against.
        lvmssag.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);// 这种写法可以正确解码

        // Focusable, so the popup takes key input while shown, including the soft keyboard
        // configured below.
        popupmesWindow.setFocusable(true);
        popupmesWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupmesWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupmesWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centred in the window that holds v, with no offset; v only identifies that window.
        popupmesWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because it searches the view that call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed first so the popup does not outlive the view it was shown over.
        if (popupmesWindow != null) {
            popupmesWindow.dismiss();
        }
        // Nulls the bound fields; the null checks in the reply handlers and the delayed refresh
        // depend on this.
        ButterKnife.reset(this);
    }
}
