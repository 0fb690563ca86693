/*
 * Binds the account named by the id and type in the launching Intent to a phone number and
 * password the user enters. On a successful bind, the returned user info is saved to the guoerInfo
 * preferences, the same store WlcomeActivity checks on launch. The app then moves to MainActivity
 * and finishes the activities tracked by AppManager. Requests are signed the same way as on the
 * password screens.
 */
package com.brarivio.ui.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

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

import java.util.SortedMap;
import java.util.TreeMap;

public class bangdinActivity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;

    @InjectView(R.id.user_sfzname)
    TextView userSfzname;
    @InjectView(R.id.ed_user_newpsw)
    EditText edPhone;

    @InjectView(R.id.user_sfzname2)
    TextView userSfzname2;
    @InjectView(R.id.ed_user_oldpsw)
    EditText edPassword;


    @InjectView(R.id.comnit2)
    Button comnit2;
    /**
     * Opened only after a successful bind, to save the returned user.
     */
    private SharedPreferences sp;
    /**
     * Holds the data of the last successful bind response.
     */
    Userinfobean userinfo;
    private String type;

    @Override
    public void initView() {

        // The launching Intent must carry extras: getExtras() returns null for an Intent without
        // them, and this line would then throw. A missing id or type key only yields null.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        tvName.setText("绑定账户");
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_bangdin;
    }

    /**
     * Account id from the launching Intent, sent along with the bind request.
     */
    private String id;

    @OnClick({R.id.back, R.id.comnit2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnit2:

                // Checks the account first, then the password, and shows a prompt for the first
                // empty one. Text is not trimmed, so spaces count as input.
                if (!edPhone.getText().toString().equals("")) {
                    if (!edPassword.getText().toString().equals("")) {
                        bind();

                    } else {
                        toastLong("请输入密码");

                    }

                } else {
                    toastLong("请输入账户");
                }


                break;
        }
    }


    private void bind() {

        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("phone", edPhone.getText().toString());
        params.put("password", edPassword.getText().toString());
        // id and type are the values read from the extras in initView, added to the sorted params
        // and so covered by the sign.
        params.put("id", id);
        params.put("type", type);

        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));

        sortMap.put("sign", sign);
        RxHttp<BaseResult<Userinfobean>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().bind(sortMap),
                new Response<BaseResult<Userinfobean>>(this, true, "") {
                    @Override
                    public void onNext(BaseResult<Userinfobean> bean) {
                        super.onNext(bean);
                        // Only "0" is treated as success; any other response shows desc and leaves
                        // the screen open for another try.
                        if (bean.response.toString().equals("0")) {

                            userinfo = bean.data;

                            sp = getSharedPreferences("guoerInfo", MODE_PRIVATE);
                            // Each value is written with its own synchronous commit. The stored id
                            // is what WlcomeActivity reads to skip the login screen on the next
                            // launch.
                            sp.edit().putString("id", userinfo.getId()).commit();
                            sp.edit().putString("appuser_id", userinfo.getAppuser_id()).commit();
                            sp.edit().putString("token", userinfo.getToken()).commit();
                            sp.edit().putString("phone", userinfo.getPhone()).commit();
                            sp.edit().putString("QQkey", userinfo.getQq_key()).commit();

                            toastLong("登录成功");

                            //进入主页面
                            Intent intent = new Intent(bangdinActivity.this, MainActivity.class);
                            // MainActivity is started before AppManager.finishAllActivity runs,
                            // and this screen then calls finish itself as well.
                            startActivity(intent);
                            AppManager.getAppManager().finishAllActivity();


                            finish();

                        } else {

                            toastLong("" + bean.desc);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base Response handler first and are then only logged;
                        // nothing is saved and the screen stays open.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });


    }
}
