/*
 * Runs a two-tab login and registration screen. Users can sign in by phone and password, register
 * a new account, or log in through Wechat or QQ authorization. Every click from the bound views
 * arrives in onViewClicked, which switches tabs, validates input and starts setcode, Login,
 * register or a third-party authorization. Each request builds a sorted param map and a sorted
 * header map holding createTime, passes both through GlobalParams.encrypt, signs createTime plus
 * the JSON of param, and sends the result through RxHttp. A third-party success stores openId and
 * loginType and broadcasts the Nologon2 action; the receiver registered in initView then calls
 * open with those two values. Any successful login or registration saves the returned user data to
 * private preferences, opens MainActivity and finishes this screen.
 */
package com.brarivio.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.brarivio.MainActivity;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Userinfobean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.util.AppManager;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {
    @InjectView(R.id.logon_tv)
    TextView logonTv;
    @InjectView(R.id.right_tv)
    TextView rightTv;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_psw)
    EditText etPsw;
    @InjectView(R.id.comnit)
    Button comnit;
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.ll_botton)
    LinearLayout llBotton;
    @InjectView(R.id.tv_wchat)
    TextView tvWchat;
    @InjectView(R.id.tv_QQ)
    TextView tvQQ;
    @InjectView(R.id.tv_taobao)
    TextView tvTaobao;
    @InjectView(R.id.ll_bootom)
    LinearLayout llBootom;
    @InjectView(R.id.loginll)
    LinearLayout loginll;
    @InjectView(R.id.tv_tetle)
    TextView tvTetle;
    @InjectView(R.id.et_phoneright)
    EditText etPhoneright;
    @InjectView(R.id.fg_code)
    EditText fgCode;
    @InjectView(R.id.bt_getAuthCode)
    Button btGetAuthCode;
    @InjectView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @InjectView(R.id.tv_tetle2)
    TextView tvTetle2;
    @InjectView(R.id.et_pswt)
    EditText etPswt;
    @InjectView(R.id.tv_tetle3)
    TextView tvTetle3;
    @InjectView(R.id.et_pswt2)
    EditText etPswt2;
    @InjectView(R.id.tv_tetle4)
    TextView tvTetle4;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.comnit_right)
    Button comnitRight;
    @InjectView(R.id.cb_agree)
    CheckBox cbAgree;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @InjectView(R.id.rigshtll)
    LinearLayout rigshtll;
    /**
     * Sixty-second countdown that initView creates. It is started only after the server accepts a
     * code request, and onDestroy cancels it, so it must exist by then.
     */
    private TimeCount time1;
    private SharedPreferences sp;
    Userinfobean userinfo;
    /**
     * openId and loginType are written by the Wechat or QQ completion callback and read by the
     * Nologon2 receiver. They are plain fields, not broadcast extras, so open always uses whatever
     * the most recent completion stored.
     */
    private String openId;
    private String loginType;

    @InjectView(R.id.Imzhangyan)
    ImageView Imzhangyan;
    /**
     * When true, the next Imzhangyan tap reveals etPsw's text; when false, the next tap masks it
     * again. It starts true.
     */
    public boolean passwordHidden = true;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The receiver is registered before any third-party login can send Nologon2. time1 gets a
        // 60000 ms total and a 1000 ms interval, giving one tick per second for a minute.
        registerBoradcastReceiver2();
        AppManager.getAppManager().addActivity(this);
        time1 = new TimeCount(60000, 1000);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    /**
     * Requests a verification code for phone. The TreeMaps keep their keys sorted, so Gson writes
     * them in alphabetical order and the same contents always give the same JSON to sign. The JSON
     * is taken only after GlobalParams.encrypt has run, so the signature covers param as it stands
     * after that call. sign is added to hashMap1 last, after encrypt has already been called on
     * it.
     */
    private void setcode(String phone) {
        String createTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> hashMap1 = new TreeMap<>();
        //请求参数
        SortedMap<String, Object> param = new TreeMap<>();

        param.put("phone", phone);
        hashMap1.put("createTime", createTime);
        GlobalParams.encrypt(param, hashMap1);

        String json = new Gson().toJson(param);
        //签名
        String sign = MD5.getMD5Str(createTime + json);
        hashMap1.put("sign", sign);

        new RxHttp<BaseResult>().send(ApiManager.getService().getCode(hashMap1),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        // A response of "0" is the only success case, and only then does the
                        // countdown start. A rejected request leaves the button clickable and
                        // shows the server's desc.
                        if (result.response.toString().equals("0")){
                            toastLong("验证码已发送成功，请注意查收！");
                            time1.start();
                        }else {
                            toastLong(result.desc);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Response handles the error first and then the trace is printed. No
                        // countdown starts, so the user can request again at once.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    @OnClick({R.id.logon_tv, R.id.right_tv, R.id.comnit, R.id.tv_code, R.id.tv_wchat, R.id.tv_QQ, R.id.tv_taobao, R.id.bt_getAuthCode, R.id.comnit_right,R.id.Imzhangyan})
    public void onViewClicked(View view) {
        // Every case acts on the view id alone. This is how a single method serves all ten
        // clickable views bound in the injector and listed in the annotation.
        switch (view.getId()) {
            case R.id.logon_tv://登录
                // The chosen tab gets dark opaque text at 21 sp with the dot drawable beneath it,
                // and the other tab goes grey at 15 sp with no drawable. loginll and rigshtll are
                // switched in opposite directions, so exactly one panel is visible after either
                // tab is tapped.
                logonTv.setTextColor(0xFF333333);
                rightTv.setTextColor(0xFF787878);
                logonTv.setTextSize(21);
                rightTv.setTextSize(15);
                Drawable drawable = getResources().getDrawable(R.mipmap.pic_dot);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables draws with the bounds already set on the drawable, which
                // are empty until setBounds gives them the drawable's minimum width and height.
                logonTv.setCompoundDrawables(null, null, null, drawable);
                rightTv.setCompoundDrawables(null, null, null, null);
                loginll.setVisibility(View.VISIBLE);
                rigshtll.setVisibility(View.GONE);

                break;
            case R.id.right_tv://注册
                rightTv.setTextColor(0xFF333333);
                logonTv.setTextColor(0xFF787878);
                rightTv.setTextSize(21);
                logonTv.setTextSize(15);
                Drawable rawableRIGHT = getResources().getDrawable(R.mipmap.pic_dot);
                /// 这一步必须要做,否则不会显示.
                rawableRIGHT.setBounds(0, 0, rawableRIGHT.getMinimumWidth(), rawableRIGHT.getMinimumHeight());
                rightTv.setCompoundDrawables(null, null, null, rawableRIGHT);
                logonTv.setCompoundDrawables(null, null, null, null);
                rigshtll.setVisibility(View.VISIBLE);
                loginll.setVisibility(View.GONE);

                break;
            case R.id.comnit://登陆登录按钮
                // The checks run phone first, then password, and stop at the first empty field, so
                // with both empty only the phone prompt appears. Text is compared only against the
                // empty string, so a field holding just spaces passes.
                if (!etPhone.getText().toString().equals("")) {
                    if (!etPsw.getText().toString().equals("")) {
                        Login();

                    } else {
                        toastLong("请输入登录密码");
                    }
                } else {
                    toastLong("请输入手机号");
                }
                break;
            case R.id.comnit_right://注册按钮
                // Registration checks phone, fgCode, etPswt, etPswt2 and the agreement box in that
                // order and shows only the first failure. etCode is never checked, so an empty
                // invite code is still sent.
                if (!etPhoneright.getText().toString().equals("")) {
                if (!fgCode.getText().toString().equals("")) {
                    if (!etPswt.getText().toString().equals("")) {
                        if (!etPswt2.getText().toString().equals("")) {
                            if (cbAgree.isChecked()) {
                                register();
                            }else {
                                toastLong("请勾选《淘果儿用户协议》");
                            }
                        } else {
                            toastLong("请输入交易密码");
                        }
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
            case R.id.tv_code://忘记密码
                startActivity(new Intent(this, forgetpswActivity.class));
                break;
            case R.id.tv_wchat://微信登录
                Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
                // removeAccount(true) drops any stored authorization before authorize runs, so
                // each tap goes through authorization again.
                wchat.removeAccount(true);
                wchat.SSOSetting(false);  //设置false表示使用SSO授权方式
                wchat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        // Only the user id from the platform's stored data is kept, and loginType
                        // is "0" on this path. Both fields must be set before the broadcast,
                        // because its receiver reads them.
                        openId = platform.getDb().getUserId();//获取用户账号
                        loginType="0";
                        Intent intent2 = new Intent("Nologon2");
                        sendBroadcast(intent2);//通知发起第三方登录请求

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        toastLong("onError");

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        toastLong("onCancel");

                    }
                });
                wchat.authorize();

                break;
            case R.id.tv_QQ://QQ登录

                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                //这一行代码，每次授权都弹授权界面
                plat.removeAccount(true);
                plat.SSOSetting(false);  //设置false表示使用SSO授权方式
                plat.setPlatformActionListener(new PlatformActionListener() {
                    @Override

                    public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                        openId = platform.getDb().getUserId();//获取用户账号
                        // loginType "1" marks the QQ path; the rest matches the Wechat completion.
                        loginType="1";
                        Intent intent2 = new Intent("Nologon2");
                        sendBroadcast(intent2);//通知发起第三方登录请求
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        toastLong("onCancel"+i);
                    }
                });
                plat.isClientValid();
                // Here, unlike the Wechat path, authorize is called only when isAuthValid returns
                // false, so an authorization still reported as valid starts nothing.
                boolean authValid = plat.isAuthValid();
                if (!authValid){
                    plat.authorize();
                }

                break;
            case R.id.bt_getAuthCode://验证码

                // Requires exactly 11 characters, so a 10-character entry is rejected with the
                // prompt. The non-empty test is already implied by the length test.
                if (!etPhoneright.getText().toString().equals("") && etPhoneright.getText().toString().length() == 11) {
                    setcode(etPhoneright.getText().toString());

                } else {
                    toastLong("请输入正确的手机号码");
                }

                break;
            case R.id.Imzhangyan:

                // Only etPsw is switched; the registration password fields keep their own display.
                if (passwordHidden) {
                    passwordHidden = false;
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    passwordHidden = true;
                    etPsw.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }

                break;

        }
    }

    /**
     * Exchanges a third-party id and type ("0" after Wechat, "1" after QQ) for an account. There
     * are three outcomes. "0" logs in the same way as Login. "20000" opens bangdinActivity with
     * the same id and type as extras, and this screen stays open. Anything else shows desc.
     */
    private void open(String OPENID, String type) {
        String createTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> hashMap1 = new TreeMap<>();
        //请求参数
        SortedMap<String, Object> param = new TreeMap<>();

        param.put("id", OPENID);
        param.put("type", type);
        hashMap1.put("createTime", createTime);
        GlobalParams.encrypt(param, hashMap1);

        String json = new Gson().toJson(param);
        //签名
        String sign = MD5.getMD5Str(createTime + json);
        hashMap1.put("sign", sign);

        new RxHttp<BaseResult<Userinfobean>>().send(ApiManager.getService().loginOther(hashMap1),
                new Response<BaseResult<Userinfobean>>(this, true, "") {
                    @Override
                    public void onNext(BaseResult<Userinfobean> result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            userinfo = result.data;
                            // Each value gets its own edit and synchronous commit, so every key is
                            // saved before MainActivity starts. finish removes this screen so that
                            // Back does not return to it.
                            sp = getSharedPreferences("guoerInfo", Context.MODE_PRIVATE);
                            sp.edit().putString("id", userinfo.getId()).commit();
                            sp.edit().putString("appuser_id", userinfo.getAppuser_id()).commit();
                            sp.edit().putString("token", userinfo.getToken()).commit();
                            sp.edit().putString("phone", userinfo.getPhone()).commit();
                            sp.edit().putString("QQkey", userinfo.getQq_key()).commit();
                            toastLong("登录成功");
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (result.response.toString().equals("20000")){
                            //账号未绑定，跳转绑定页面
                            Intent intent = new Intent(LoginActivity.this, bangdinActivity.class);
                            intent.putExtra("id",OPENID);
                            intent.putExtra("type",type);
                            startActivity(intent);
                        }else {
                            toastLong(result.desc+"");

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
     * Sends etPhone and etPsw exactly as typed. It is reached only after onViewClicked has found
     * both fields non-empty.
     */
    private void Login() {
        String createTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> hashMap1 = new TreeMap<>();
        //请求参数
        SortedMap<String, Object> param = new TreeMap<>();

        param.put("phone", etPhone.getText().toString());
        param.put("password", etPsw.getText().toString());
        hashMap1.put("createTime", createTime);
        GlobalParams.encrypt(param, hashMap1);

        String json = new Gson().toJson(param);
        //签名
        String sign = MD5.getMD5Str(createTime + json);
        hashMap1.put("sign", sign);

        new RxHttp<BaseResult<Userinfobean>>().send(ApiManager.getService().login(hashMap1),
                new Response<BaseResult<Userinfobean>>(this, true, "") {
                    @Override
                    public void onNext(BaseResult<Userinfobean> result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            userinfo = result.data;
                            sp = getSharedPreferences("guoerInfo", Context.MODE_PRIVATE);
                            sp.edit().putString("id", userinfo.getId()).commit();
                            sp.edit().putString("appuser_id", userinfo.getAppuser_id()).commit();
                            sp.edit().putString("token", userinfo.getToken()).commit();
                            sp.edit().putString("phone", userinfo.getPhone()).commit();

                            sp.edit().putString("QQkey", userinfo.getQq_key()).commit();
                            toastLong("登录成功");
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            // Concatenating with an empty string turns a null desc into the text
                            // "null" before it is shown.
                            toastLong(result.desc+"");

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
     * Maps the form into param: etPswt as password, etPswt2 as salepwd, fgCode as result, etCode
     * as inviteCode, plus a fixed source of "1". Because param is a TreeMap, the JSON keys come
     * out as inviteCode, password, phone, result, salepwd, source.
     */
    private void register() {
        String createTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> hashMap1 = new TreeMap<>();
        //请求参数
        SortedMap<String, Object> param = new TreeMap<>();

        param.put("phone", etPhoneright.getText().toString());
        param.put("password", etPswt.getText().toString());
        param.put("inviteCode", etCode.getText().toString());
        param.put("salepwd",etPswt2.getText().toString());
        param.put("result", fgCode.getText().toString());
        param.put("source", "1");

        hashMap1.put("createTime", createTime);
        GlobalParams.encrypt(param, hashMap1);

        String json = new Gson().toJson(param);
        //签名
        String sign = MD5.getMD5Str(createTime + json);
        hashMap1.put("sign", sign);

        new RxHttp<BaseResult<Userinfobean>>().send(ApiManager.getService().register(hashMap1),
                new Response<BaseResult<Userinfobean>>(this, true, "") {
                    @Override
                    public void onNext(BaseResult<Userinfobean> result) {
                        super.onNext(result);
                        // A successful registration is handled as a login: the same five keys are
                        // saved and MainActivity opens.
                        if (result.response.toString().equals("0")) {
                            userinfo = result.data;
                            sp = getSharedPreferences("guoerInfo", Context.MODE_PRIVATE);
                            sp.edit().putString("id", userinfo.getId()).commit();
                            sp.edit().putString("appuser_id", userinfo.getAppuser_id()).commit();
                            sp.edit().putString("token", userinfo.getToken()).commit();
                            sp.edit().putString("phone", userinfo.getPhone()).commit();

                            sp.edit().putString("QQkey", userinfo.getQq_key()).commit();
                            toastLong("登录成功");
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            toastLong(result.desc+"");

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so any code reached from inside
        // super.onCreate still sees the view fields as null.
        ButterKnife.inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having run: the receiver must be registered and time1 created.
        // Cancelling stops later onTick calls that would otherwise keep changing btGetAuthCode
        // after the screen is gone.
        unregisterReceiver(mBroadcastReceiver2);//注销广播
        time1.cancel();//停止倒计时
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // Both values are in milliseconds; the only instance is built with 60000 and 1000.
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Puts back the original label, red text and background, and makes the button
            // clickable again.
            btGetAuthCode.setText("获取验证码");
            btGetAuthCode.setClickable(true);
            btGetAuthCode.setTextColor(0xFFED4C44);
            btGetAuthCode.setBackgroundResource(R.mipmap.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // millisUntilFinished is divided as a long, so the fraction is dropped: with 59400 ms
            // left the label shows 59 followed by the seconds suffix. Clickability is cleared on
            // every tick, so the button stays disabled for the whole countdown.
            btGetAuthCode.setClickable(false);
            btGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btGetAuthCode.setTextColor(0xFF666666);
            btGetAuthCode.setBackgroundResource(R.drawable.codebtm2);
        }
    }

    private BroadcastReceiver mBroadcastReceiver2 = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {


            // Reads nothing from the intent. It relies on openId and loginType having been set by
            // the completion callback just before the broadcast.
            open(openId,loginType);
        }
    };

    //注册第三方登录的广播
    public void registerBoradcastReceiver2() {

        // Only the Nologon2 action is matched. This registration is paired with the
        // unregisterReceiver call in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();

        myIntentFilter.addAction("Nologon2");

        //注册广播

        registerReceiver(mBroadcastReceiver2, myIntentFilter);

    }
}
