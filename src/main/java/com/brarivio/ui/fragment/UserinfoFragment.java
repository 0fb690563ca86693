/*
 * Shows the user data returned by the getuser request and sends taps on the screen to other
 * activities. After each resume with a stored token, and on pull-to-refresh, it waits one second
 * and then calls getuserinfo and sign_list. Each request puts createTime and an MD5 sign into a
 * TreeMap and handles the reply code the same way: "0" stores or shows data, "40000" sends the
 * "guoer" broadcast, "90000" is ignored, and any other code toasts desc. Replies are kept in info,
 * data2 and singbean, which the click handlers read, and grid items act by position.
 */
package com.brarivio.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.Userdata2infobean;
import com.brarivio.bean.Userinfobean;
import com.brarivio.bean.Wordbean;
import com.brarivio.bean.sign_listbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.BaseuserResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.UserGVitemAdarer;
import com.brarivio.ui.activity.user.BangdtaobaoActivity;
import com.brarivio.ui.activity.user.H5Activity;
import com.brarivio.ui.activity.user.H5ContextActivity;
import com.brarivio.ui.activity.user.MyPriceActivity;
import com.brarivio.ui.activity.user.MyfxActivity;
import com.brarivio.ui.activity.user.MyorderActivty;
import com.brarivio.ui.activity.user.MysettingActivity;
import com.brarivio.ui.activity.user.MyshouyiActivity;
import com.brarivio.ui.activity.user.MyteamActivity;
import com.brarivio.ui.activity.user.MyyuguActivity;
import com.brarivio.ui.activity.user.NewxinshouActivity;
import com.brarivio.ui.activity.user.QiandaoActivity;
import com.brarivio.ui.activity.user.VipdetailActivity;
import com.brarivio.ui.activity.user.YijfkActivity;
import com.brarivio.ui.activity.user.ZhuansuActivity;
import com.brarivio.ui.activity.user.jinriActiviy;
import com.brarivio.util.AppUtil;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.RoundAngleImageView;
import com.brarivio.util.SwipeRefreshLayoutCompat;

import java.util.Calendar;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 用户中心
 */

public class UserinfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view fields below are filled by UserinfoFragment$$ViewInjector.inject from the id in
     * each annotation and nulled by its reset, so each id and field type must agree with the
     * layout.
     */
    @InjectView(R.id.Im_setting)
    ImageView ImSetting;
    @InjectView(R.id.user_im)
    RoundAngleImageView userIm;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.IM_levle)
    ImageView IMLevle;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.tv_ID)
    TextView tvID;
    @InjectView(R.id.TV_remzhen)
    TextView TVRemzhen;
    @InjectView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @InjectView(R.id.tv_td_product)
    TextView tvTdProduct;
    @InjectView(R.id.tv_th_product)
    TextView tvThProduct;
    @InjectView(R.id.TV_qiandao)
    TextView TVQiandao;
    @InjectView(R.id.ll_llbt1)
    LinearLayout llLlbt1;
    @InjectView(R.id.ll_llbt2)
    LinearLayout llLlbt2;
    @InjectView(R.id.ll_ll3)
    LinearLayout llLl3;
    @InjectView(R.id.ll_ll4)
    LinearLayout llLl4;
    @InjectView(R.id.Imyule1)
    ImageView Imyule1;
    /**
     * Grid whose adapter and position-based click handling are set in initView.
     */
    @InjectView(R.id.gvbotton)
    Ipd_Gridview gvbotton;
    /**
     * Enabled only while scrollView sits at the top; the scroll listener in initView toggles it.
     */
    @InjectView(R.id.swipeRefresh)
    SwipeRefreshLayoutCompat swipeRefresh;
    @InjectView(R.id.scrollView)
    MyScrollView scrollView;
    @InjectView(R.id.ll1_yjinri)
    LinearLayout ll1Yjinri;

    @InjectView(R.id.ll2_yugu)
    LinearLayout ll2Yugu;

    @InjectView(R.id.ll_jinri)
    LinearLayout llJinri;

    @InjectView(R.id.llitem1)
    LinearLayout llitem1;
    @InjectView(R.id.llitem2)
    LinearLayout llitem2;
    @InjectView(R.id.llitem3)
    LinearLayout llitem3;
    @InjectView(R.id.tv_jinrimorry)
    TextView tvJinrimorry;
    @InjectView(R.id.tv_yugumorry)
    TextView tvYugumorry;
    @InjectView(R.id.tv_zengl1)
    TextView tvZengl1;
    @InjectView(R.id.tv_zengl2)
    TextView tvZengl2;
    @InjectView(R.id.tv_zengl3)
    TextView tvZengl3;
    @InjectView(R.id.Imyule2)
    ImageView Imyule2;
    @InjectView(R.id.Imyule3)
    ImageView Imyule3;

    /**
     * Content string from the last successful getword reply, which is passed on as the "url" extra
     * to H5ContextActivity.
     */
    public String conetxth5;
    UserGVitemAdarer userGVitemAdarer;
    /**
     * Set by getuserinfo on a "0" reply and read by the ll_llbt1 click; it is null until the first
     * such reply.
     */
    Userinfobean info;
    /**
     * Set by sign_list on a "0" reply; the TV_qiandao click does nothing while it is null.
     */
    sign_listbean singbean;
    /**
     * Assigned in onResume. The grid click at position 1 reads "QQkey" from it, so that click
     * relies on onResume having run first.
     */
    private SharedPreferences sp;

    @Override
    protected int intiLayout() {
        // Every id named by the view fields must exist in this layout, because the injector
        // requires each one.
        return R.layout.fragment_userinfo;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {


        if (swipeRefresh != null) {
            // 48 dp is converted to pixels with AppUtil.dip2px and passed as the end position the
            // spinner moves to when pulled.
            swipeRefresh.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(), 48));
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefresh.setOnRefreshListener(this);
        }
        // Lets a pull start a refresh only at scrollY 0. At any scrolled position, for example
        // scrollY 120, refresh is disabled, so a downward drag scrolls the content instead.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() == 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });

        // Positions handled in the item listener below follow the item order of this adapter.
        userGVitemAdarer = new UserGVitemAdarer(getActivity());
        gvbotton.setAdapter(userGVitemAdarer);

        // Positions 0 to 7 each open an activity or start a request; any other position only shows
        // a toast.
        gvbotton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                                if (position == 5) {
                                                    Intent intent = new Intent(getActivity(), YijfkActivity.class);
                                                    startActivity(intent);
                                                } else if (position == 2) {
                                                    Intent intent = new Intent(getActivity(), ZhuansuActivity.class);
                                                    startActivity(intent);
                                                } else if (position == 1) {

                                                    // Position 1 acts only when a non-empty "QQkey" is
                                                    // stored. The boolean that joinQQGroup returns is
                                                    // not used here, so a link that no app handles shows
                                                    // no message.
                                                    if (sp.getString("QQkey", "") != null && !sp.getString("QQkey", "").equals("")) {

                                                        joinQQGroup(sp.getString("QQkey", ""));
                                                    }

                                                } else if (position == 3) {
                                                    // resolve with an absolute path replaces the whole
                                                    // path of the server value, so only its scheme, host
                                                    // and port carry over.
                                                    Intent intent = new Intent(getActivity(), H5Activity.class);
                                                    // 设了 brarivio.server（同 ApiManager）时用该服务器上的页面
                                                    intent.putExtra("url", System.getProperty("brarivio.server") == null ? "http://image.example:8888/app/question.html"
                                                            : okhttp3.HttpUrl.parse(System.getProperty("brarivio.server")).resolve("/app/question.html").toString());
                                                    intent.putExtra("name", "常见问题");
                                                    startActivity(intent);

                                                } else if (position == 0) {
                                                    Intent intent = new Intent(getActivity(), NewxinshouActivity.class);
                                                    startActivity(intent);
                                                } else if (position == 4) {
                                                    // Positions 4 and 6 load page content through
                                                    // getword with types 4 and 3; getword picks the
                                                    // screen title from that type.
                                                    getword(4);
                                                } else if (position == 6) {
                                                    getword(3);
                                                } else if (position == 7) {
                                                    Intent intent = new Intent(getActivity(), BangdtaobaoActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    toastLong("功能正在开发中");
                                                }

                                            }
                                        }

        );
    }


    /**
     * typeflag is sent as "type" and also picks the title when the reply opens H5ContextActivity:
     * 4 gives one title, and any other value gives the other.
     */
    private void getword(final int typeflag) {
        // One local value feeds both the "createTime" entry and the start of the signed string, so
        // the two always match.
        String creatTime = MyTimeUtils.getStringDate();
        // parames is the map handed to the API call; params holds the request fields and is passed
        // to GlobalParams.encrypt together with it.
        SortedMap<String, Object> parames = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("type", typeflag);
        parames.put("createTime", creatTime);
        // encrypt runs before the sign is built, so the signature covers params as it stands
        // after that call.
        GlobalParams.encrypt(params, parames);
        // The sign is the MD5 of createTime followed by the JSON of params. TreeMap keeps keys
        // sorted, so the JSON and the signature are the same on every call. For type 4 the input
        // is createTime followed by {"type":4}.
        String sign = MD5.getMD5Str(creatTime + new Gson().toJson(params));
        parames.put("sign", sign);
        RxHttp<String> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().getword(parames),
                new Response<BaseResult<Wordbean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseResult<Wordbean> o) {
                        super.onNext(o);
                        // Reply codes arrive as response and are compared as strings. "0" is
                        // success, "40000" triggers the broadcast below, "90000" is dropped
                        // without a message, and any other code shows desc.
                        if (o.response.toString().equals("0")) {

                            // Kept in the field and then sent as the extra. "" + turns a null
                            // content into the text "null" rather than passing null.
                            conetxth5 = o.data.getContent();
                            if (typeflag == 4) {
                                Intent intent1 = new Intent(getActivity(), H5ContextActivity.class);
                                intent1.putExtra("url", "" + conetxth5);
                                intent1.putExtra("name", "官方公告");
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(getActivity(), H5ContextActivity.class);
                                intent1.putExtra("url", "" + conetxth5);
                                intent1.putExtra("name", "关于我们");
                                startActivity(intent1);
                            }

                        } else if (o.response.toString().equals("40000")) {
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            // setComponent makes this an explicit broadcast, delivered only to
                            // that receiver class in package com.brarivio.
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        } else if (o.response.toString().equals("90000")) {

                        } else {
                            toastLong("" + o.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();

                    }
                });
    }

    @Override
    public void onRefresh() {
        // The spinner shows at once, and the two requests start after 1000 ms.
        // setRefreshing(false) runs right after they are sent, so the spinner hides before their
        // replies arrive. Unlike onResume, this path does not check for a token.
        swipeRefresh.setRefreshing(true);
        // A Handler built with no Looper uses the current thread's looper. onRefresh runs on the
        // UI thread, so run() runs there too and may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getuserinfo();
                sign_list();
                swipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume from the private "guoerInfo" file, so the token check sees a
        // value saved while another screen was in front.
        sp = getActivity().getSharedPreferences("guoerInfo", getActivity().MODE_PRIVATE);
        // With no stored token, nothing is requested and the views keep what they showed before.
        if (sp.getString("token", "") != null && !sp.getString("token", "").equals("") ) {
            // Requests start one second after resume, and each resume schedules its own round, so
            // two quick resumes send both requests twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    getuserinfo();
                    sign_list();
                }
            }, 1000);
        }

    }

    private void getuserinfo() {
        String creatTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> parames = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        parames.put("createTime", creatTime);
        GlobalParams.encrypt(params, parames);
        // params stays empty, so its JSON is "{}" and the sign is the MD5 of createTime + "{}".
        String sign = MD5.getMD5Str(creatTime + new Gson().toJson(params));
        parames.put("sign", sign);
        RxHttp<String> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().getuser(parames),
                new Response<BaseuserResult<Userinfobean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseuserResult<Userinfobean> o) {
                        super.onNext(o);
                        if (o.response.toString().equals("0")) {
                            // Both fields are replaced only on code "0"; any other reply keeps the
                            // previous values for the click handlers.
                            info = o.data;
                            data2 = o.data2;
                            // error() shows R.mipmap.ct_13 when the logo load fails. "" + turns a
                            // null logo into the text "null" instead of passing null to load.
                            RequestOptions options = new RequestOptions().error(R.mipmap.ct_13).diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(getActivity()).load(info.getLogo() + "").apply(options).into(userIm);
                            tvName.setText(info.getNickname());
                            tvID.setText("ID：" + info.getId());
                            // Any finish value other than "0" shows the second label. finish must
                            // not be null, since equals is called on it.
                            if (info.getFinish().equals("0")) {

                                TVRemzhen.setText("未实名");
                            } else {
                                TVRemzhen.setText("已实名");
                            }
                            tvJinrimorry.setText(data2.getTodayMoney());
                            tvYugumorry.setText(data2.getPreMoney());

                            tvZengl1.setText(data2.getTodayFruit());
                            tvZengl2.setText(data2.getPreFruit());
                            tvZengl3.setText(data2.getReFruit());
                            // "0" hides the badge. "1" to "4" show it, and "3" and "4" use the
                            // same icon. Any other value leaves the badge's visibility and image
                            // as they were, and a null level throws at equals.
                            if (info.getLevel().equals("0")) {
                                IMLevle.setVisibility(View.GONE);
                            } else {
                                if (info.getLevel().equals("1")) {
                                    IMLevle.setVisibility(View.VISIBLE);

                                    IMLevle.setImageResource(R.mipmap.icon_yuanjiaobaiyin);
                                } else if (info.getLevel().equals("2")) {
                                    IMLevle.setVisibility(View.VISIBLE);

                                    IMLevle.setImageResource(R.mipmap.icon_yuanjiaohuangjin);
                                } else if (info.getLevel().equals("3")) {
                                    IMLevle.setVisibility(View.VISIBLE);

                                    IMLevle.setImageResource(R.mipmap.icon_bojinhuiyuan);
                                } else if (info.getLevel().equals("4")) {
                                    IMLevle.setVisibility(View.VISIBLE);

                                    IMLevle.setImageResource(R.mipmap.icon_bojinhuiyuan);
                                }
                            }
                            // A new listener replaces the previous one on each successful reply;
                            // tapping the badge opens VipdetailActivity.
                            IMLevle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(getActivity(), VipdetailActivity.class);
                                   startActivity(intent);
                                }
                            });
                            // Of Imyule1 to Imyule3, those with no image in the list keep showing
                            // what they last held.
                            if (data2.getImages().size() != 0) {
                                RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                                Glide.with(getActivity()).load(data2.getImages().get(0).getImage() + "").apply(options1).into(Imyule1);
                                // A two-item list fills Imyule1 and Imyule2. Entries after the
                                // third are never loaded.
                                if (data2.getImages().size() > 1) {
                                    Glide.with(getActivity()).load(data2.getImages().get(1).getImage() + "").apply(options1).into(Imyule2);
                                }
                                if (data2.getImages().size() > 2) {
                                    Glide.with(getActivity()).load(data2.getImages().get(2).getImage() + "").apply(options1).into(Imyule3);
                                }
                            }
                        } else if (o.response.toString().equals("40000")) {
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        } else if (o.response.toString().equals("90000")) {

                        } else {
                            toastLong("" + o.desc);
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
     * Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * sign_list sends this value as "year".
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }


    /**
     * Requests the sign_list data for the current year and keeps it for the TV_qiandao click; its
     * reply changes no view.
     */
    private void sign_list() {
        String creatTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> parames = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("year", getYear());
        parames.put("createTime", creatTime);
        GlobalParams.encrypt(params, parames);
        // params holds only "year", so the signed text is createTime followed by {"year":N}, where
        // N is the current year that Gson writes as a bare number.
        String sign = MD5.getMD5Str(creatTime + new Gson().toJson(params));
        parames.put("sign", sign);
        RxHttp<String> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().sign_list(parames),
                new Response<BaseResult<sign_listbean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseResult<sign_listbean> o) {
                        super.onNext(o);
                        if (o.response.toString().equals("0")) {
                            singbean = o.data;
                        } else if (o.response.toString().equals("40000")) {
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        } else if (o.response.toString().equals("90000")) {

                        } else {
                            toastLong("" + o.desc);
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
     * Adds a leading zero only below 10: 7 gives "07", 12 gives "12", and 100 stays "100".
     */
    private String getDisPlayNumber(int num) {
        return (num < 10 ? "0" : "") + num;
    }

    /**
     * Values and image list from the data2 part of the getuser reply; it is set together with
     * info.
     */
    public Userdata2infobean data2;

    @OnClick({R.id.Im_setting, R.id.TV_qiandao, R.id.ll_llbt1, R.id.ll_llbt2, R.id.ll_ll3, R.id.rl_userinfo, R.id.ll_ll4, R.id.Imyule1, R.id.ll1_yjinri, R.id.ll2_yugu, R.id.ll_jinri, R.id.llitem1, R.id.llitem2, R.id.llitem3, R.id.Imyule2, R.id.Imyule3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Imyule2:
                Intent intent2 = new Intent(getActivity(), VipdetailActivity.class);
                startActivity(intent2);

                break;
            case R.id.Imyule3:
                Intent intent3 = new Intent(getActivity(), VipdetailActivity.class);
                startActivity(intent3);

                break;
            // llitem1 to llitem3 open the same activity and differ only by the name extra and the
            // scene string "0", "1" or "2".
            case R.id.llitem1:
                Intent intent4 = new Intent(getActivity(), jinriActiviy.class);
                intent4.putExtra("name", "今日增量");
                intent4.putExtra("scene", 0 + "");
                startActivity(intent4);
                break;
            case R.id.llitem2:

                Intent intent5 = new Intent(getActivity(), jinriActiviy.class);
                intent5.putExtra("name", "待返");
                intent5.putExtra("scene", 1 + "");
                startActivity(intent5);
                break;
            case R.id.llitem3:
                Intent intent6 = new Intent(getActivity(), jinriActiviy.class);
                intent6.putExtra("name", "已返");
                intent6.putExtra("scene", 2 + "");
                startActivity(intent6);
                break;
            case R.id.Imyule1:
                Intent intent1 = new Intent(getActivity(), VipdetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.Im_setting:
                startActivity(new Intent(getActivity(), MysettingActivity.class));
                break;
            case R.id.TV_qiandao:
                // Opens QiandaoActivity only after sign_list has succeeded, passing singbean as
                // the "signs" extra. That putExtra call compiles only if sign_listbean is
                // Serializable or Parcelable.
                if (singbean!=null){
                Intent intent = new Intent(getActivity(), QiandaoActivity.class);
                intent.putExtra("signs", singbean);
                startActivity(intent);
            }
                break;
            case R.id.rl_userinfo:

                break;
            case R.id.ll_llbt1:
                // Before getuserinfo succeeds, info is null and the tap is ignored. After that,
                // finish "0" shows a toast instead of opening MyPriceActivity.
                if (info != null) {
                    if (info.getFinish().equals("0")) {
                        toastLong("请先实名认证");
                    } else {
                        Intent intent = new Intent(getActivity(), MyPriceActivity.class);

                        startActivity(intent);

                    }
                }
                break;
            case R.id.ll_llbt2:
                Intent intent9 = new Intent(getActivity(), MyorderActivty.class);
                startActivity(intent9);
                break;
            case R.id.ll_ll3:
                Intent intent10 = new Intent(getActivity(), MyteamActivity.class);
                startActivity(intent10);
                break;
            case R.id.ll_ll4:
                Intent intent11 = new Intent(getActivity(), MyfxActivity.class);
                startActivity(intent11);
                break;
            case R.id.ll1_yjinri:

                Intent intent7 = new Intent(getActivity(), MyshouyiActivity.class);
                startActivity(intent7);
                break;
            case R.id.ll2_yugu:
                Intent intent8 = new Intent(getActivity(), MyyuguActivity.class);
                startActivity(intent8);
                break;

        }
    }

    /**
     * Starts a view intent for a custom-scheme URI and reports whether an activity could be
     * started. startActivity throws when no installed app handles the scheme; that exception is
     * caught and turned into false.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // key is appended to the fixed prefix as given, without escaping, so it must already be
        // fit to sit in a URI query.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }


}
