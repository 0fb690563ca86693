package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;

/**
 * 意见反馈（后台没有反馈接口，提交只做本地提示）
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
        back = (FrameLayout) findViewById(R.id.back);
        tvName = (TextView) findViewById(R.id.tv_name);
        edContent = (EditText) findViewById(R.id.ed_content);
        comnit = (Button) findViewById(R.id.comnit);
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
                if (!edContent.getText().toString().equals("")) {
                    toastLong("感谢您的反馈");
                    finish();
                } else {
                    toastLong("请输入反馈内容");
                }
                break;
        }
    }
}
