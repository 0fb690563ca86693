/*
 * Lets the user pick one of three payment methods for a VIP purchase and submit it. The amount
 * morry and vip_id come from intent extras in initData. Tapping a row records type 0, 1 or 2 and
 * swaps the icons, and comnit2 sends a signed cost request with that type. On a success reply,
 * type 0 hands result.data to PayUtils.payV2, type 1 hands it to WeChatUtils.genPayReq, and type 2
 * finishes at once. The payment outcome comes back either through onpay or through a broadcast on
 * the action registered in initView; both treat "1" as success.
 */
package com.brarivio.ui.activity.user;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.pay.PayUtils;
import com.brarivio.pay.WeChatUtils;
import com.brarivio.pay.paytool;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.SortedMap;
import java.util.TreeMap;

public class PaySuccActivity extends BaseActivity implements paytool {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.user_alipay)
    RelativeLayout userAlipay;
    @InjectView(R.id.user_wchatpay)
    RelativeLayout userWchatpay;
    @InjectView(R.id.user_yuyepay)
    RelativeLayout userYuyepay;
    @InjectView(R.id.comnit2)
    Button comnit2;
    @InjectView(R.id.aliicom)
    ImageView aliicom;
    @InjectView(R.id.wchatiucon)
    ImageView wchatiucon;
    @InjectView(R.id.yuericom)
    ImageView yuericom;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Shown as text with a ￥ prefix; it is never parsed as a number.
     */
    private String morry;
    private String vip_id;
    /**
     * -1 means no method is chosen; comnit2 refuses to submit until a row sets 0, 1 or 2.
     */
    public int type = -1;
    //    微信
    private IWXAPI mApi;
    @Override
    public int intiLayout() {
        return R.layout.activity_paysucc;
    }

    @Override
    public void initView() {
        tvName.setText("付款");
        // Registered here and unregistered in onDestroy; the pair must stay matched, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerBoradcastReceiver();
    }

    @Override
    public void initData() {
        // The intent must carry extras; if a key is missing, getString returns null and the texts
        // show "null" after the ￥.
        morry = getIntent().getExtras().getString("morry");
        vip_id = getIntent().getExtras().getString("vip_id");
        comnit2.setText("支付￥" + morry);
        tvPrice.setText("￥" + morry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        //设置接收广播的类型
        filter.addAction("发送广播");
        //调用Context的registerReceiver（）方法进行动态注册
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry a "type" extra. Only "1" closes the screen; any other value
            // shows a failure and leaves the screen open so another method can be tried.
            if(intent.getExtras().getString("type").equals("1")){
                toastLong("充值成功");
                finish();
            }else {
                toastLong("支付失败");
            }
        }
    };
    @Override
    public void onpay(String payResult) {
        // Same rule as the broadcast receiver: "1" finishes the screen, anything else keeps it
        // open.
        if(payResult.equals("1")){
            toastLong("充值成功");
            finish();
        }else {
            toastLong("支付失败");
        }
    }
    @OnClick({R.id.back, R.id.comnit2, R.id.user_alipay, R.id.user_wchatpay, R.id.user_yuyepay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnit2:
                // type stays -1 until one of the method rows has been tapped.
                if(type!=-1) {
                    if (type == 0) {
                        cost(type);
                    } else if (type == 1) {
                        cost(type);
                    } else {
                        cost(type);
                    }
                }else {
                    toastLong("请选择充值方式");
                }
                break;
            case R.id.user_alipay:
                // Exactly one icon shows the selected image at a time, matching the value stored
                // in type.
                wchatiucon.setImageResource(R.mipmap.icon_default222);
                yuericom.setImageResource(R.mipmap.icon_default222);
                aliicom.setImageResource(R.mipmap.icon_selected222);
                type=0;
                break;
            case R.id.user_wchatpay:
                wchatiucon.setImageResource(R.mipmap.icon_selected222);
                yuericom.setImageResource(R.mipmap.icon_default222);
                aliicom.setImageResource(R.mipmap.icon_default222);
                type=1;
                break;
            case R.id.user_yuyepay:
                wchatiucon.setImageResource(R.mipmap.icon_default222);
                yuericom.setImageResource(R.mipmap.icon_selected222);
                aliicom.setImageResource(R.mipmap.icon_default222);
                type=2;
                break;
        }
    }
    private void cost(final int pay_type) {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        // pay_type is sent as an int together with the vip_id taken from the intent.
        params.put("pay_type",  pay_type);
        params.put("vip_id", vip_id);
        sortedMap.put("createTime", stringDate);
        GlobalParams.encrypt(params, sortedMap);
        String json = new Gson().toJson(params);
        // Same signing scheme as the list screen: the MD5 of the timestamp followed by the JSON of
        // params after encrypt.
        String signSource = stringDate + json;
        String md5Str = MD5.getMD5Str(signSource);
        sortedMap.put("sign", md5Str);
        RxHttp<Response<BaseResult<String>>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().cost(sortedMap), new Response<BaseResult<String>>(this, false, "") {
            @Override
            public void onNext(BaseResult<String> result) {
                super.onNext(result);
                if (result.response.toString().equals("0")) {
                    if (pay_type == 0) {
                        PayUtils aliPay=new PayUtils();
                        // The activity is passed both as the Context and as the paytool callback,
                        // so onpay receives the result.
                        aliPay.payV2(PaySuccActivity.this,result.data,PaySuccActivity.this,"1");
                    }else if (pay_type == 1) {
                        // The API object is created and registered before genPayReq runs.
                        mApi = WXAPIFactory.createWXAPI(PaySuccActivity.this, null);
                        mApi.registerApp("YOUR_WECHAT_APP_ID");
                        WeChatUtils weChatPay=new WeChatUtils();
                        weChatPay.genPayReq(PaySuccActivity.this, result.data);
                    } else {
                        toastLong("充值成功");
                        finish();
                    }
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
                // Errors are only logged; the screen stays open and the user can submit again.
                super.onError(e);
                e.printStackTrace();
            }
        });
    }
}
