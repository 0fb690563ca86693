/*
 * Submits real-name verification: the true name, the ID card number and an SMS code. The code
 * button requests a code with an empty signed parameter set and starts a 60-second countdown on
 * success. Submit checks the fields in order and calls the finish endpoint. Both callbacks treat 0
 * as success, call guoer on 40000, stay silent on 90000 and otherwise show the server's desc.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 实名认证：姓名 + 身份证号 + 发到登录手机的验证码
 */
public class ShimrenzActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout back;
    TextView tvName;
    EditText edTruename;
    EditText edCardNo;
    EditText fgCode;
    Button btGetAuthCode;
    Button comnit;
    /**
     * Created once in initView; while it ticks, the code button stays unclickable.
     */
    private TimeCount codeTimer;

    @Override
    public int intiLayout() {
        return R.layout.activity_shimrenz;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tv_name);
        edTruename = findViewById(R.id.ed_truename);
        edCardNo = findViewById(R.id.ed_card_no);
        fgCode = findViewById(R.id.fg_code);
        btGetAuthCode = findViewById(R.id.bt_getAuthCode);
        comnit = findViewById(R.id.comnit);
        back.setOnClickListener(this);
        btGetAuthCode.setOnClickListener(this);
        comnit.setOnClickListener(this);
        tvName.setText("实名认证");
        // 60000 ms with 1000 ms ticks gives a 60-second countdown with one label update per
        // second.
        codeTimer = new TimeCount(60000, 1000);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_getAuthCode:
                // Nothing is checked before asking for a code, since this screen takes no phone
                // number.
                setcode();
                break;
            case R.id.comnit:
                // Fields are checked in the order name, ID number, code, and only the first empty
                // one is reported. Values are checked only for emptiness, so a mistyped ID number
                // reaches the server as typed.
                if (!edTruename.getText().toString().equals("")) {
                    if (!edCardNo.getText().toString().equals("")) {
                        if (!fgCode.getText().toString().equals("")) {
                            renzhen();
                        } else {
                            toastLong("请输入验证码");
                        }
                    } else {
                        toastLong("请输入身份证号");
                    }
                } else {
                    toastLong("请输入真实姓名");
                }
                break;
        }
    }

    private void setcode() {
        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        // params holds no entries of its own. It is still passed to encrypt, and its JSON is still
        // part of the sign.
        SortedMap<String, Object> params = new TreeMap<>();

        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));
        sortMap.put("sign", sign);

        new RxHttp<BaseResult>().send(ApiManager.getService().certCode(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        if (bean.response.toString().equals("0")) {
                            toastLong("验证码已发送成功，请注意查收！");
                            // The countdown starts only after response 0, so a rejected request
                            // can be retried at once.
                            codeTimer.start();
                        } else if (bean.response.toString().equals("40000")) {
                            guoer();
                        } else if (!bean.response.toString().equals("90000")) {
                            toastLong("" + bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    private void renzhen() {
        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        // The finish endpoint receives the keys truename, card_no and code. The TreeMap orders
        // them card_no, code, truename in the signed JSON.
        params.put("truename", edTruename.getText().toString());
        params.put("card_no", edCardNo.getText().toString());
        params.put("code", fgCode.getText().toString());

        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));
        sortMap.put("sign", sign);

        new RxHttp<BaseResult>().send(ApiManager.getService().finish(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        if (bean.response.toString().equals("0")) {
                            // On success the server's desc is shown before the screen closes.
                            toastLong("" + bean.desc);
                            finish();
                        } else if (bean.response.toString().equals("40000")) {
                            guoer();
                        } else if (!bean.response.toString().equals("90000")) {
                            toastLong("" + bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    // 登录失效，通知MyReceiver
    private void guoer() {
        Intent intent = new Intent();
        intent.setAction("guoer");
        // Naming MyReceiver by package and class makes the broadcast explicit, so only that
        // receiver gets it.
        ComponentName componentName = new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver");
        intent.setComponent(componentName);
        sendBroadcast(intent);
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btGetAuthCode.setText("获取验证码");
            // Makes the button clickable again after the 60 seconds, so a new code can be
            // requested.
            btGetAuthCode.setClickable(true);
            btGetAuthCode.setTextColor(0xFFED4C44);
            btGetAuthCode.setBackgroundResource(R.mipmap.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btGetAuthCode.setClickable(false);
            // Integer division drops the remainder: 1500 ms left shows 1秒.
            btGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btGetAuthCode.setTextColor(0xFF666666);
            btGetAuthCode.setBackgroundResource(R.drawable.codebtm2);
        }
    }
}
