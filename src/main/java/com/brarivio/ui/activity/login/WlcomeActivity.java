/*
 * Splash screen that waits one second and then opens MainActivity if a non-empty id is stored in
 * the guoerInfo preferences, or LoginActivity otherwise. It finishes itself either way, so
 * pressing back does not return to it.
 */
package com.brarivio.ui.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.brarivio.MainActivity;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;

public class WlcomeActivity extends BaseActivity {
    private SharedPreferences sp;
    private Intent intent;

    @Override
    public void initView() {

        init();
    }


    @Override
    public void initData() {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_wlcome;
    }


    private void init() {

        sp = getSharedPreferences("guoerInfo", MODE_PRIVATE);
        // The Handler is created on the thread running initView and posts back to that thread's
        // looper, so the check and navigation run there after the 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //判断是否登录了

                if (sp.getString("id", "") != null && !sp.getString("id", "").equals("")) {
                    //进入首页

                    intent = new Intent(WlcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //进入登录页面

                    intent = new Intent(WlcomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }, 1000);

    }
}
