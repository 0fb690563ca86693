/*
 * Shows the activity_zhaunsukefu layout with a back button and an icon that copies a fixed support
 * code to the clipboard. onCreate binds the views and onViewClicked picks the action by view id.
 */
package com.brarivio.ui.activity.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;

public class ZhuansuActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    ImageView tvName;
    @InjectView(R.id.Imphoto)
    ImageView Imphoto;
    @InjectView(R.id.xiuname)
    TextView xiuname;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.Imphoto2)
    ImageView Imphoto2;
    @InjectView(R.id.xiuname2)
    TextView xiuname2;
    @InjectView(R.id.tv_time2)
    TextView tvTime2;
    @InjectView(R.id.Im_fx)
    ImageView ImFx;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        // The layout must hold every id bound by the fields above, since injection fails on any
        // missing one.
        return R.layout.activity_zhaunsukefu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the layout, because views are
        // looked up by id.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.back, R.id.Im_fx})
    public void onViewClicked(View view) {
        // Only back and Im_fx are routed here; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Im_fx:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Overwrites whatever the clipboard held with this fixed code, then the long toast
                // below confirms the copy.
                clipboard.setText("SUPPORT001");
                toastLong("复制成功");
                break;
        }
    }
}
