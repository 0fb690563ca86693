/*
 * Lets a user reset the login password with a phone number, an SMS code and a new password. The
 * code button checks the number and requests a code. On success it starts a 60-second countdown
 * that keeps the button unclickable. The submit button checks the three fields in order and sends
 * the reset. Both requests are built the same way: createTime, GlobalParams.encrypt over the
 * params, then an MD5 sign put into the request map.
 */
package com.brarivio.ui.activity.login;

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
 * 忘记密码：短信验证码找回登录密码，成功后回到登录页用新密码登录
 */
public class forgetpswActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout back;
    TextView tvName;
    EditText etPhone;
    EditText fgCode;
    Button btGetAuthCode;
    EditText etPsw;
    Button comnit;
    /**
     * There is one timer for the screen, created in initView. A second start while it runs is
     * prevented only because the button is unclickable during ticks.
     */
    private TimeCount time1;

    @Override
    public int intiLayout() {
        return R.layout.activity_forgetpsw;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tv_name);
        etPhone = findViewById(R.id.et_phone);
        fgCode = findViewById(R.id.fg_code);
        btGetAuthCode = findViewById(R.id.bt_getAuthCode);
        etPsw = findViewById(R.id.et_psw);
        comnit = findViewById(R.id.comnit);
        back.setOnClickListener(this);
        btGetAuthCode.setOnClickListener(this);
        comnit.setOnClickListener(this);
        tvName.setText("找回密码");
        // 60000 ms in total with 1000 ms ticks gives the displayed 60-second countdown.
        time1 = new TimeCount(60000, 1000);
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
            case R.id.bt_getAuthCode://验证码
                // Only a length of exactly 11 characters is accepted, and there is no digit check.
                // For example, ten digits gets the toast and no request is sent.
                if (!etPhone.getText().toString().equals("") && etPhone.getText().toString().length() == 11) {
                    setcode(etPhone.getText().toString());
                } else {
                    toastLong("请输入正确的手机号码");
                }
                break;
            case R.id.comnit:
                // Fields are checked phone, then code, then password, and only the first empty one
                // is reported. The phone length is not checked again here.
                if (!etPhone.getText().toString().equals("")) {
                    if (!fgCode.getText().toString().equals("")) {
                        if (!etPsw.getText().toString().equals("")) {
                            forget();
                        } else {
                            toastLong("请输入新密码");
                        }
                    } else {
                        toastLong("请输入验证码");
                    }
                } else {
                    toastLong("请输入手机号");
                }
                break;
        }
    }

    private void setcode(String phone) {
        // The same timestamp is sent as createTime and used in the sign, so both come from this
        // one value.
        String currentTime = MyTimeUtils.getStringDate();

        // TreeMaps keep their keys sorted, so the Gson JSON of params, and with it the sign,
        // always has the same key order.
        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);

        sortMap.put("createTime", currentTime);
        // encrypt runs before the sign is computed, so the sign covers params as they stand after
        // that call.
        GlobalParams.encrypt(params, sortMap);
        // The sign is the MD5 of the timestamp string followed directly by the params JSON, with
        // no separator.
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));
        sortMap.put("sign", sign);

        new RxHttp<BaseResult>().send(ApiManager.getService().findCode(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        // Only response "0" counts as sent. The countdown starts only then, so a
                        // failed request leaves the button usable right away.
                        if (bean.response.toString().equals("0")) {
                            toastLong("验证码已发送成功，请注意查收！");
                            time1.start();
                        } else {
                            // Any other response shows the server's desc. This screen has no
                            // separate branch for 40000.
                            toastLong("" + bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors go to the base Response handling plus a stack trace; no toast is
                        // shown by this override.
                        e.printStackTrace();
                    }
                });
    }

    private void forget() {
        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        // The text fields are read again at send time, so the values submitted are the ones
        // onClick just checked.
        params.put("phone", etPhone.getText().toString());
        params.put("code", fgCode.getText().toString());
        params.put("password", etPsw.getText().toString());

        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));
        sortMap.put("sign", sign);

        new RxHttp<BaseResult>().send(ApiManager.getService().findPassword(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        if (bean.response.toString().equals("0")) {
                            toastLong("密码重置成功，请重新登录");
                            // On success the screen closes and the previous screen on the back
                            // stack comes back.
                            finish();
                        } else {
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

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btGetAuthCode.setText("获取验证码");
            // The button becomes clickable again only here. Every tick turns clickable off, which
            // keeps a second request from being sent during the 60 seconds.
            btGetAuthCode.setClickable(true);
            btGetAuthCode.setTextColor(0xFFED4C44);
            btGetAuthCode.setBackgroundResource(R.mipmap.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btGetAuthCode.setClickable(false);
            // Integer division drops the remainder: 59400 ms left shows 59秒.
            btGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btGetAuthCode.setTextColor(0xFF666666);
            btGetAuthCode.setBackgroundResource(R.drawable.codebtm2);
        }
    }
}
