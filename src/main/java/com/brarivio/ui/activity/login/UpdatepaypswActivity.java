/*
 * Screen for changing the trade password with an SMS code. The user enters a phone number,
 * requests a code, then submits the phone, the code and the new password. Both requests are signed
 * the same way and sent through RxHttp. A successful code request starts TimeCount, which locks
 * the code button for 60 seconds and shows the seconds left, and a successful password change
 * closes the screen. The timer is created in initView and cancelled in onDestroy.
 */
package com.brarivio.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import java.util.SortedMap;
import java.util.TreeMap;

public class UpdatepaypswActivity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;

    @InjectView(R.id.tv_tetle)
    TextView tvTetle;
    @InjectView(R.id.et_phoneright)
    EditText etPhoneright;  @InjectView(R.id.fg_code)
    EditText fgCode;


    @InjectView(R.id.bt_getAuthCode)
    Button btGetAuthCode;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.tv_tetle2)
    TextView tvTetle2;
    @InjectView(R.id.et_pswt)
    EditText etPswt;
    @InjectView(R.id.comnit_right)
    Button comnitRight;
    @InjectView(R.id.rigshtll)
    LinearLayout rigshtll;

    @Override
    public void initView() {

        tvName.setText("修改交易密码");
        // The timer runs 60000 ms with a tick every 1000 ms, so the button counts down in whole
        // seconds. It is created here but only started after the server confirms the code was
        // sent.
        time1 = new TimeCount(60000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_updatepaypsw;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and their click listeners to this activity through the
        // injector, after the base onCreate has run.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks so they no longer update btGetAuthCode after the screen
        // is gone. This relies on time1 having been created in initView.
        time1.cancel();// 停止倒计时
    }

    @OnClick({R.id.back, R.id.bt_getAuthCode, R.id.comnit_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_getAuthCode:

                // Accepts only an 11-character entry, so a 10-digit number gets the error toast.
                // The characters themselves are not checked, and the length test alone already
                // rules out the empty string.
                if (!etPhoneright.getText().toString().equals("") && etPhoneright.getText().toString().length() == 11) {
                    setcode(etPhoneright.getText().toString());
                }else {
                    toastLong("请输入正确的手机号码");
                }

                break;
            case R.id.comnit_right:
                // Submission checks phone, code and password in that order and stops at the first
                // empty one. Here the phone is only checked for being non-empty, not for length.
                if (!etPhoneright.getText().toString().equals("")) {
                    if (!fgCode.getText().toString().equals("")) {
                        if (!etPswt.getText().toString().equals("")) {
                            forget();
                        } else {
                            toastLong("请输入登录密码");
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


    /**
     * Sends the phone number, signed like the other requests, to saleCode. The countdown starts
     * only on a "0" response, so a failed request leaves the button usable at once.
     */
    private void setcode(String phone) {

        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();


        params.put("phone", phone);
        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        // The sign hashes the timestamp followed by the sorted JSON of params. createTime in
        // sortMap carries the same timestamp so both ends can compute the same hash.
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));

        sortMap.put("sign", sign);
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().saleCode(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        if (bean.response.toString().equals("0")) {


                            toastLong("验证码已发送成功，请注意查收！");

                            time1.start();
                        } else {
                            toastLong(bean.desc);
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
     * Drives btGetAuthCode's locked state. Each tick disables the button and shows the whole
     * seconds left; finishing enables it again and restores its original text, text color and
     * background.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            btGetAuthCode.setText("获取验证码");
            btGetAuthCode.setClickable(true);
            btGetAuthCode.setTextColor(0xffED4C44);
            btGetAuthCode.setBackgroundResource(R.mipmap.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btGetAuthCode.setClickable(false);
            // Integer division truncates, so with 59400 ms left the button shows 59秒.
            btGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btGetAuthCode.setTextColor(0xff666666);
            btGetAuthCode.setBackgroundResource(R.drawable.codebtm2);
        }
    }


    /**
     * Created in initView, started by setcode after a successful send, and cancelled in onDestroy.
     */
    private TimeCount time1;


    /**
     * Reads all three fields again at send time, so the phone sent here is whatever is typed now,
     * even if it differs from the number the code went to. The entered code travels under the key
     * result, and the new trade password under salepwd.
     */
    private void forget() {

        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("phone", etPhoneright.getText().toString());
        params.put("salepwd", etPswt.getText().toString());
        params.put("result", fgCode.getText().toString());

        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));

        sortMap.put("sign", sign);
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().salePassword(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        // A "0" response shows the success toast and closes the screen; anything
                        // else shows desc and keeps the inputs for another try.
                        if (bean.response.toString().equals("0")) {

                            toastLong("密码修改成功");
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

}
