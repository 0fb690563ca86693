/*
 * Sends the user's feedback text through the signed feedback request. onClick refuses empty text.
 * feedback puts the content into params, adds createTime and the MD5 sign to the request map and
 * sends it. Response 0 shows the server's desc and closes the screen. 40000 broadcasts guoer to
 * MyReceiver. Anything else shows desc and leaves the screen open with the text kept for another
 * try.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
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
 * 意见反馈：内容经 app_center/feedback 提交，提示服务器的回答
 */
public class YijfkActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout back;
    TextView tvName;
    EditText edContent;
    Button comnit;

    @Override
    public int intiLayout() {
        return R.layout.activity_yijfk;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tv_name);
        edContent = findViewById(R.id.ed_content);
        comnit = findViewById(R.id.comnit);
        back.setOnClickListener(this);
        comnit.setOnClickListener(this);
        tvName.setText("意见反馈");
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
            case R.id.comnit:
                // Only the empty string is refused; text made only of spaces is still sent.
                if (!edContent.getText().toString().equals("")) {
                    feedback();
                } else {
                    toastLong("请输入反馈内容");
                }
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void feedback() {
        // One timestamp serves as both createTime and the sign input, so the two always match.
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> reqMap;
        SortedMap<String, Object> param = new TreeMap<>();
        param.put("content", edContent.getText().toString());
        reqMap = new TreeMap<>();
        reqMap.put("createTime", stringDate);
        GlobalParams.encrypt(param, reqMap);
        // The sign uses param after encrypt: the JSON of a sorted map whose only key is content.
        reqMap.put("sign", MD5.getMD5Str(stringDate + new Gson().toJson(param)));
        new RxHttp<BaseResult>()
                .send(ApiManager.getService().feedback(reqMap),
                        new Response<BaseResult>(YijfkActivity.this, false, "") {
                            @Override
                            public void onNext(BaseResult info) {
                                super.onNext(info);
                                if (info.response.toString().equals("0")) {
                                    toastLong("" + info.desc);
                                    finish();
                                } else if (info.response.toString().equals("40000")) {
                                    Intent intent = new Intent();
                                    intent.setAction("guoer");
                                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                                    // The broadcast is explicit, to MyReceiver by component. The
                                    // screen stays open.
                                    sendBroadcast(intent);
                                } else {
                                    toastLong("" + info.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failure only prints the stack trace after the base handling;
                                // the typed text stays in the field.
                                e.printStackTrace();
                            }
                        });
    }
}
