/*
 * Lets the user pick one of three payment methods and pay an amount passed in through the
 * launching Intent. initData reads the extras and shows the amount, onViewClicked records the
 * chosen method and dispatches on comnit2, and payPhoneBill or payFuelCard send a signed request
 * and act on the server's response code. A paytype of "0" uses the phone endpoint and any other
 * value the card endpoint. The outcome of an external payment comes back through onpay or through
 * the receiver that initView registers and onDestroy unregisters.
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

import java.text.DecimalFormat;
import java.util.SortedMap;
import java.util.TreeMap;

public class ChongzhiPussActivity extends BaseActivity implements paytool {
    /**
     * Amount from the "paymorry" extra, parsed only for display; it is not part of the request
     * sent by payPhoneBill or payFuelCard.
     */
    private String paymorry;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.aliicom)
    ImageView aliicom;
    @InjectView(R.id.user_alipay)
    RelativeLayout userAlipay;
    @InjectView(R.id.wchatiucon)
    ImageView wchatiucon;
    @InjectView(R.id.user_wchatpay)
    RelativeLayout userWchatpay;
    @InjectView(R.id.yuericom)
    ImageView yuericom;
    @InjectView(R.id.user_yuyepay)
    RelativeLayout userYuyepay;
    @InjectView(R.id.comnit2)
    Button comnit2;
    /**
     * num and month come from the extras and, with the payment method, are the only order data
     * placed in the signed request.
     */
    private String num;
    private String month;
    /**
     * Selected payment method: -1 until a row is tapped, then 0, 1 or 2 depending on the row;
     * comnit2 will not submit while it is still -1.
     */
    public int type = -1;

    @Override
    public void initView() {
        tvName.setText("付款");
        // Registration here pairs with unregisterReceiver in onDestroy, which throws
        // IllegalArgumentException for a receiver that was never registered, so initView must run
        // before the activity is destroyed.
        registerBoradcastReceiver();
    }

    @Override
    public void initData() {

        // getExtras() must be non-null and paymorry must parse as a double, or initData throws
        // before any amount is shown.
        month = getIntent().getExtras().getString("month");
        num = getIntent().getExtras().getString("num");
        paymorry = getIntent().getExtras().getString("paymorry");
        paytype = getIntent().getExtras().getString("paytype");
        // "#.00" always prints two decimals and no leading zero below one: 12.5 becomes "12.50"
        // and 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        comnit2.setText("支付￥" + df.format(Double.parseDouble(paymorry)));
        tvPrice.setText("￥" + df.format(Double.parseDouble(paymorry)));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The @InjectView fields stay null until this returns; ButterKnife.inject runs
        // ChongzhiPussActivity$$ViewInjector.inject for this class.
        ButterKnife.inject(this);
    }


    public void registerBoradcastReceiver() {

        //注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("发送广播");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A "type" extra of "1" counts as success and closes the screen; any other value only
            // shows the failure toast and keeps the screen open for another try.
            String type = intent.getExtras().getString("type");
            if (type.equals("1")) {
                toastLong("充值成功");
                finish();
            } else {
                toastLong("支付失败");
            }


        }
    };
    /**
     * Created and registered only on the type 1 path, just before WeChatUtils.genPayReq is called.
     */
    private IWXAPI mApi;

    /**
     * paytool callback with the same contract as the receiver: "1" finishes with a success toast,
     * anything else stays with a failure toast. This activity is the paytool passed to
     * PayUtils.payV2.
     */
    @Override
    public void onpay(String type) {
        if (type.equals("1")) {
            toastLong("充值成功");
            finish();
        } else {
            toastLong("支付失败");
        }

    }

    @OnClick({R.id.back, R.id.user_alipay, R.id.user_wchatpay, R.id.user_yuyepay, R.id.comnit2})
    public void onViewClicked(View view) {
        // Each row sets type and shows the selected icon on itself and the default icon on the
        // other two, so exactly one icon looks selected.
        switch (view.getId()) {
            case R.id.user_alipay:
                wchatiucon.setImageResource(R.mipmap.icon_default222);
                yuericom.setImageResource(R.mipmap.icon_default222);
                aliicom.setImageResource(R.mipmap.icon_selected222);
                type = 0;
                break;
            case R.id.user_wchatpay:
                wchatiucon.setImageResource(R.mipmap.icon_selected222);
                yuericom.setImageResource(R.mipmap.icon_default222);
                aliicom.setImageResource(R.mipmap.icon_default222);
                type = 1;
                break;
            case R.id.user_yuyepay:
                wchatiucon.setImageResource(R.mipmap.icon_default222);
                yuericom.setImageResource(R.mipmap.icon_selected222);
                aliicom.setImageResource(R.mipmap.icon_default222);
                type = 2;
                break;
            case R.id.back:
                finish();
                break;
            case R.id.comnit2:
                // Every type from 0 to 2 reaches the same method; paytype alone decides whether
                // that is payPhoneBill or payFuelCard.
                if (paytype.equals("0")) {
                    if (type != -1) {
                        if (type == 0) {
                            payPhoneBill(type);
                        } else if (type == 1) {
                            payPhoneBill(type);
                        } else {
                            payPhoneBill(type);
                        }
                    } else {
                        toastLong("请选择充值方式");
                    }
                } else {
                    if (type != -1) {
                        if (type == 0) {
                            payFuelCard(type);
                        } else if (type == 1) {
                            payFuelCard(type);
                        } else {
                            payFuelCard(type);
                        }
                    } else {
                        toastLong("请选择充值方式");
                    }
                }


                break;
        }
    }

    //pay_type: 0支付宝付款 1微信付款

    private void payFuelCard(final int type) {
        // createTime goes into map and is also prefixed to the signed text, so both must use this
        // same value.
        String createTime = MyTimeUtils.getStringDate();
        // TreeMap keeps keys sorted, so Gson writes request as month, num, pay_type every time and
        // the signature is reproducible.
        final SortedMap<String, Object> map = new TreeMap<String, Object>();
        SortedMap<String, Object> request = new TreeMap<String, Object>();
        request.put("num", num);
        request.put("month", month);
        request.put("pay_type", type);
        map.put("createTime", createTime);
        GlobalParams.encrypt(request, map);
        // MD5 of createTime followed by request's JSON as it stands after GlobalParams.encrypt;
        // createTime T with num "5", month "3", pay_type 1 signs T +
        // {"month":"3","num":"5","pay_type":1}.
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(request));
        map.put("sign", sign);
        new RxHttp<BaseResult<String>>().send(ApiManager.getService().card(map),
                new Response<BaseResult<String>>(this, false, "") {
                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        super.onNext(baseResult);
                        // Response "0" means the order was accepted, and type picks the next step.
                        // Type 0 hands baseResult.data to PayUtils.payV2 with this activity as
                        // callback, type 1 sets up IWXAPI and passes data to
                        // WeChatUtils.genPayReq, and type 2 needs no further payment and finishes
                        // at once.
                        if (baseResult.response.toString().equals("0")) {
                            if (type == 0) {
                                new PayUtils().payV2(ChongzhiPussActivity.this, baseResult.data, ChongzhiPussActivity.this, "1");
                            } else if (type == 1) {
                                mApi = WXAPIFactory.createWXAPI(ChongzhiPussActivity.this, null);
                                mApi.registerApp("YOUR_WECHAT_APP_ID");
                                new WeChatUtils().genPayReq(ChongzhiPussActivity.this, baseResult.data);
                            } else {
                                toastLong("充值成功");
                                finish();
                            }
                        } else if (baseResult.response.toString().equals("40000")) {
                            Intent i =new Intent();
                            i.setAction("guoer");
                            i.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(i);
                        }  else if (baseResult.response.toString().equals("90000")) {

                        } else {
                            // Any other code shows the server's desc; the "" prefix turns a null
                            // desc into the text "null".
                            toastLong("" + baseResult.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After super.onError the failure is only logged; type and the screen stay
                        // as they were, so comnit2 can be tapped again.
                        super.onError(e);
                        e.printStackTrace();

                    }
                });
    }

    /**
     * From the "paytype" extra; it must be non-null by the time comnit2 is tapped, because it is
     * compared with equals there.
     */
    private String paytype;

    /**
     * Builds, signs and handles the response exactly as payFuelCard does, but sends the request to
     * ApiManager.getService().phone instead of card.
     */
    private void payPhoneBill(final int type) {
        String createTime = MyTimeUtils.getStringDate();
        final SortedMap<String, Object> map = new TreeMap<String, Object>();
        SortedMap<String, Object> request = new TreeMap<String, Object>();
        request.put("num", num);
        request.put("month", month);
        request.put("pay_type", type);
        map.put("createTime", createTime);
        GlobalParams.encrypt(request, map);

        String sign = MD5.getMD5Str(createTime + new Gson().toJson(request));
        map.put("sign", sign);
        new RxHttp<BaseResult<String>>().send(ApiManager.getService().phone(map),
                new Response<BaseResult<String>>(this, false, "") {
                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        super.onNext(baseResult);
                        if (baseResult.response.toString().equals("0")) {
                            if (type == 0) {
                                new PayUtils().payV2(ChongzhiPussActivity.this, baseResult.data, ChongzhiPussActivity.this, "1");
                            } else if (type == 1) {
                                mApi = WXAPIFactory.createWXAPI(ChongzhiPussActivity.this, null);
                                mApi.registerApp("YOUR_WECHAT_APP_ID");
                                new WeChatUtils().genPayReq(ChongzhiPussActivity.this, baseResult.data);
                            } else {
                                toastLong("充值成功");
                                finish();
                            }
                        } else if (baseResult.response.toString().equals("40000")) {
                            Intent i =new Intent();
                            i.setAction("guoer");
                            i.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(i);
                        }  else if (baseResult.response.toString().equals("90000")) {
                        } else {
                            toastLong("" + baseResult.desc);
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
    public int intiLayout() {
        // Must contain every id bound in ChongzhiPussActivity$$ViewInjector, since each lookup
        // there is required.
        return R.layout.activity_chongzhipaysucc;
    }


}
