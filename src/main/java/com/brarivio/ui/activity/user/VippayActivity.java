/*
 * Loads the user's VIP data from the server each time the screen resumes and fills in the avatar,
 * ID, verification text, level badge and the list of VIP options. getinfo builds a sorted
 * parameter map holding a timestamp and an MD5 sign and sends it through RxHttp. The Response
 * callback branches on the returned code: "0" fills the views, "40000" sends a broadcast, "90000"
 * does nothing and any other code toasts the server's desc. The views are injected in onCreate,
 * which runs before onResume, so they are bound before the callback touches them.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.appvipbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.VippayAadter;
import com.brarivio.util.Ipd_Mylistview;
import com.brarivio.util.RoundAngleImageView;

import java.util.SortedMap;
import java.util.TreeMap;

public class VippayActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.user_im)
    RoundAngleImageView userIm;
    @InjectView(R.id.tv_name2)
    TextView tvName2;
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
    @InjectView(R.id.lltop1)
    LinearLayout lltop1;
    @InjectView(R.id.lltop2)
    LinearLayout lltop2;
    @InjectView(R.id.lltop3)
    LinearLayout lltop3;
    @InjectView(R.id.fl_1)
    FrameLayout fl1;
    @InjectView(R.id.fl_2)
    FrameLayout fl2;
    @InjectView(R.id.fl_3)
    FrameLayout fl3;
    @InjectView(R.id.lv_guo)
    Ipd_Mylistview lvGuo;

    /**
     * Last successful payload; it is replaced on each "0" response and read only inside the
     * callback.
     */
    appvipbean info;
    /**
     * Built anew with the payload's vips list on each successful response rather than updated in
     * place.
     */
    VippayAadter vippayAadter;
    @Override
    public void initData() {

    }
    @Override
    public void initView() {

    }
    @Override
    public int intiLayout() {
        return R.layout.activity_vippay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate repeats the request every time the activity comes
        // back to the foreground.
        getinfo();
    }

    private void getinfo() {

        // The same timestamp is sent as a parameter and prefixed to the signed text, so both must
        // come from this one value.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        // data starts empty and is passed to GlobalParams.encrypt along with sortedMap; what it
        // holds afterwards is serialized and signed. Being a TreeMap, it serializes in key order,
        // so the JSON does not depend on insertion order.
        TreeMap<String, Object> data = new TreeMap<>();
        sortedMap.put("createTime",createTime);
        GlobalParams.encrypt(data, sortedMap);
        String json = new Gson().toJson(data);
        // The sign covers createTime immediately followed by the JSON text, with no separator;
        // changing either string changes the sign.
        String sign = MD5.getMD5Str(createTime + json);
        // Added after hashing, so the sign is not part of the text it covers.
        sortedMap.put("sign", sign);
        RxHttp rxHttp= new RxHttp<BaseResult<appvipbean>>();
        rxHttp.send(ApiManager.getService().getpay(sortedMap), new Response<BaseResult<appvipbean>>(this,false,"") {
            @Override
            public void onNext(BaseResult<appvipbean> result) {
                super.onNext(result);
                // Compares the code as text. Only exact matches of "0", "40000" and "90000" take
                // their own paths; every other code falls to the toast.
                if (result.response.toString().equals("0")){
                    info=result.data;
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.ct_13).diskCacheStrategy(DiskCacheStrategy.ALL);
                    //头像
                    Glide.with(VippayActivity.this).load(""+info.getLogo()).apply(options).into(userIm);
                    tvID.setText("ID："+info.getId());
                    //实名认证
                    if (info.getFinish().equals("0")){
                        // Only a finish value of exactly "0" counts as unverified; any other value
                        // shows the verified text.
                        TVRemzhen.setText("未实名");
                    }else {
                        TVRemzhen.setText("已实名");
                    }
                    //等级
                    if (info.getLevel().equals("0")){
                        // Level "0" hides the badge and "1" to "4" show an icon, with "3" and "4"
                        // sharing the same one. Any other value leaves the badge's visibility and
                        // image as they were.
                        IMLevle.setVisibility(View.GONE);
                    }else  if (info.getLevel().equals("1")){
                        IMLevle.setVisibility(View.VISIBLE);
                        IMLevle.setImageResource(R.mipmap.icon_yuanjiaobaiyin);
                    }else  if (info.getLevel().equals("2")){
                        IMLevle.setVisibility(View.VISIBLE);
                        IMLevle.setImageResource(R.mipmap.icon_yuanjiaohuangjin);
                    }else  if (info.getLevel().equals("3")){
                        IMLevle.setVisibility(View.VISIBLE);
                        IMLevle.setImageResource(R.mipmap.icon_bojinhuiyuan);
                    }else  if (info.getLevel().equals("4")){
                        IMLevle.setVisibility(View.VISIBLE);
                        IMLevle.setImageResource(R.mipmap.icon_bojinhuiyuan);
                    }
                    vippayAadter= new VippayAadter(VippayActivity.this,info.getVips());
                    lvGuo.setAdapter(vippayAadter);
                }else if (result.response.toString().equals("40000")){
                    // This code shows nothing on this screen; the reaction is left to the receiver
                    // addressed below.
                    Intent broadCastIntent = new Intent();
                    broadCastIntent.setAction("guoer");
                    // The explicit component means only MyReceiver in com.brarivio receives this
                    // broadcast.
                    broadCastIntent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(broadCastIntent);
                }else if (result.response.toString().equals("90000")){

                }else {
                    // Concatenating with "" turns a null desc into the text "null" instead of
                    // passing null.
                    toastLong(""+result.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after Response's own onError; this screen only prints the trace and leaves
                // its views unchanged.
                e.printStackTrace();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields stay null until this returns, and onResume, which starts the request, runs after
        // onCreate.
        ButterKnife.inject(this);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
