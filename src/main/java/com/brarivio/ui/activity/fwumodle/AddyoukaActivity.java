/*
 * Screen for adding a fuel card. initView titles the screen and fills name, phone and card number
 * from the launching intent's extras. A tap on comnit2 checks those three fields, and then Addcat
 * sends the card number to the updateCard service. The request is a sorted map with a creation
 * time and an MD5 sign. The reply's response code decides whether the screen closes, a broadcast
 * goes out, nothing happens, or the server's description is shown.
 */
package com.brarivio.ui.activity.fwumodle;

import android.content.ComponentName;
import android.content.Intent;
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

public class AddyoukaActivity extends BaseActivity {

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
    @InjectView(R.id.ed_user_sfzname)
    EditText edUserSfzname;
    @InjectView(R.id.user_sfzname2)
    TextView userSfzname2;
    @InjectView(R.id.ed_user_sfzname2)
    EditText edUserSfzname2;
    @InjectView(R.id.user_sfzname3)
    TextView userSfzname3;
    @InjectView(R.id.ed_user_sfzname3)
    EditText edUserSfzname3;
    @InjectView(R.id.user_sfzname4)
    TextView userSfzname4;
    @InjectView(R.id.ed_user_sfzname4)
    EditText edUserSfzname4;
    @InjectView(R.id.comnit2)
    Button comnit2;
    private String truename, phone;
    private String yk_no;

    @Override
    public void initView() {
        tvName.setText("添加油卡");
        // getExtras() must be non-null here, so the launching intent has to carry extras; a
        // missing key only leaves its field without text.
        phone = getIntent().getExtras().getString("phone");
        yk_no = getIntent().getExtras().getString("yk_no");
        truename = getIntent().getExtras().getString("truename");
        edUserSfzname.setText(truename);
        edUserSfzname2.setText(phone);
        edUserSfzname3.setText(yk_no);

    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_addyouka;
    }

    /**
     * Only the back and comnit2 ids are handled; any other id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.back, R.id.comnit2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnit2:
                // The fields are checked in the order name, phone, card number, and only the first
                // empty one gets a toast. For example, a filled name with an empty phone and an
                // empty card number toasts 请输入手机号码 only. Text made of spaces counts as filled.
                if (!edUserSfzname.getText().toString().equals("")) {

                    if (!edUserSfzname2.getText().toString().equals("")) {
                        if (!edUserSfzname3.getText().toString().equals("")) {
                            Addcat();
                        } else {
                            toastLong("请输入卡号");
                        }
                    } else {
                        toastLong("请输入手机号码");
                    }
                } else {
                    toastLong("请输入姓名");
                }

                break;
        }
    }

    /**
     * 添加油卡
     */
    private void Addcat() {
        // Only the card number goes into param; the name and phone fields are not read here.
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> reqMap;
        SortedMap<String, Object> param = new TreeMap<>();
        param.put("yk_no", edUserSfzname3.getText().toString());
        reqMap = new TreeMap<>();
        reqMap.put("createTime", stringDate);
        // Both maps go to GlobalParams.encrypt before the sign is built, so the sign covers param
        // as it stands after that call.
        GlobalParams.encrypt(param, reqMap);
        // The sign is the MD5 of createTime followed by the Gson JSON of param. Because param is a
        // TreeMap, the JSON lists its keys in sorted order, so the same fields give the same sign.
        reqMap.put("sign", MD5.getMD5Str(stringDate + new Gson().toJson(param)));
        new RxHttp<BaseResult>()
                .send(ApiManager.getService().updateCard(reqMap),
                        new Response<BaseResult>(AddyoukaActivity.this, false, "") {
                            @Override
                            public void onNext(BaseResult info) {
                                super.onNext(info);
                                // The code is compared as a string. 0 toasts success and closes
                                // the screen, 40000 sends the guoer broadcast, 90000 does nothing,
                                // and any other code shows info.desc.
                                if (info.response.toString().equals("0")) {
                                    toastLong("添加成功");
                                    finish();
                                } else if (info.response.toString().equals("40000")) {
                                    Intent intent = new Intent();
                                    intent.setAction("guoer");
                                    // The explicit component makes only MyReceiver in com.brarivio
                                    // receive this intent.
                                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                                    sendBroadcast(intent);
                                } else if (info.response.toString().equals("90000")) {

                                } else {
                                    toastLong("" + info.desc);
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
