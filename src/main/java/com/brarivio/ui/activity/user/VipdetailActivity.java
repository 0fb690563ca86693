/*
 * Shows the activity_vipdetail layout. Pressing comnit opens VippayActivity and pressing back
 * closes this screen. initData and initView do nothing, so the screen's content comes from the
 * layout alone.
 */
package com.brarivio.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;

public class VipdetailActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.ll_llbt1)
    LinearLayout llLlbt1;
    @InjectView(R.id.ll_llbt2)
    LinearLayout llLlbt2;
    @InjectView(R.id.ll_ll3)
    LinearLayout llLl3;
    @InjectView(R.id.ll_ll4)
    LinearLayout llLl4;
    @InjectView(R.id.cb_agree)
    CheckBox cbAgree;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @InjectView(R.id.comnit)
    Button comnit;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_vipdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have put the layout in place, because
        // inject looks every field up by id; until this returns all annotated fields are null.
        ButterKnife.inject(this);

    }

    /**
     * One handler serves both ids through a switch on view.getId(). Any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.back, R.id.comnit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnit:
                // This screen is not finished here, so leaving VippayActivity brings the user back
                // to it.
                startActivity(new Intent(VipdetailActivity.this,VippayActivity.class));
                break;
        }
    }
}
