/*
 * Screen for changing the login password. The back control closes it, and the submit button checks
 * that both password fields are filled before sending them as a signed request to the reset
 * endpoint. Views arrive through the injector, and initView only sets the title. The server's
 * reply decides whether the screen closes or shows the returned message.
 */
package com.brarivio.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public class UpdatePswActivity extends BaseActivity {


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
    EditText edOldPsw;

    @InjectView(R.id.user_sfzname2)
    TextView userSfzname2;
    @InjectView(R.id.ed_user_oldpsw)
    EditText edNewPsw;


    @InjectView(R.id.comnit2)
    Button comnit2;

    @Override
    public void initView() {

        tvName.setText("修改登录密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_updatepsw;
    }


    @OnClick({R.id.back, R.id.comnit2})
    public void onViewClicked(View view) {
        // One handler serves both bound clicks, chosen by view id; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnit2:
                // The old password is checked first, so with both fields empty only the
                // old-password prompt appears. Text is not trimmed, so a field holding only spaces
                // counts as filled.
                if (!edOldPsw.getText().toString().equals("")) {
                    if (!edNewPsw.getText().toString().equals("")) {
                        updatePassword();
                    } else {
                        toastLong("输入新密码");
                    }
                } else {
                    toastLong("输入旧密码");
                }

                break;
        }
    }

    /**
     * Builds the signed request. The two passwords go into a TreeMap so their keys serialize to
     * JSON in sorted order, and createTime goes into the outgoing map. Both maps pass through
     * GlobalParams.encrypt before the sign is computed.
     */
    private void updatePassword() {

        String currentTime = MyTimeUtils.getStringDate();

        SortedMap<String, Object> sortMap = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("oldPassword", edOldPsw.getText().toString());
        params.put("password", edNewPsw.getText().toString());

        sortMap.put("createTime", currentTime);
        GlobalParams.encrypt(params, sortMap);
        // The sign is the MD5 of the timestamp followed by the JSON of params. The same
        // currentTime value therefore has to go both into createTime and into this hash.
        String sign = MD5.getMD5Str(currentTime + new Gson().toJson(params));

        sortMap.put("sign", sign);
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().reset(sortMap),
                new Response<BaseResult>(this, true, "") {
                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        // Only a response of "0" counts as success and closes the screen. Any
                        // other value shows desc, and because of the string concatenation a null
                        // desc shows as the text null.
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
