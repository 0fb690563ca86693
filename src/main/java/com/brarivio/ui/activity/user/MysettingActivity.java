/*
 * Settings screen that opens three other screens, shows and clears the app cache, and logs the
 * user out. Fields are bound from the layout in onCreate, and onViewClicked then dispatches every
 * bound click by view id. Cache clearing and logout each go through a confirmation dialog built by
 * TOS or tologin. Only the dialog's commit button acts, and the qchu button just dismisses it.
 * initData fills the cache size label, and a successful clear replaces that text.
 */
package com.brarivio.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.ui.activity.login.LoginActivity;
import com.brarivio.ui.activity.login.UpdatePswActivity;
import com.brarivio.ui.activity.login.UpdatepaypswActivity;
import com.brarivio.util.DataCleanManager;

public class MysettingActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.rigster)
    FrameLayout rigster;
    @InjectView(R.id.user_forget)
    RelativeLayout userForget;
    @InjectView(R.id.user_phone)
    RelativeLayout userPhone;
    @InjectView(R.id.user_renzhen)
    RelativeLayout userRenzhen;

    @InjectView(R.id.user_qchu)
    RelativeLayout userQchu;

    @InjectView(R.id.user_tologin)
    TextView userTologin;
    @InjectView(R.id.tv_qchu)
    TextView tvQchu;

    @InjectView(R.id.user_ysi)
    RelativeLayout userYsi;

    @InjectView(R.id.user_ver)
    RelativeLayout userVer;
    @InjectView(R.id.im)
    ImageView im;

    /**
     * Assigned only when logout is confirmed, pointing at the preferences file that is then
     * emptied.
     */
    private SharedPreferences sp;


    @Override
    public int intiLayout() {
        return R.layout.activity_mysetting;
    }

    @Override
    public void initView() {
        tvName.setText("设置");


    }

    @Override
    public void initData() {
        try {
            // Shows the size text returned by DataCleanManager; if computing it throws, the trace
            // is printed and the label keeps its layout text.
            tvQchu.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields and click handlers are bound only here, after super.onCreate has returned.
        ButterKnife.inject(this);
    }


    @OnClick({R.id.back, R.id.user_forget, R.id.user_phone, R.id.user_qchu, R.id.user_tologin, R.id.user_renzhen, R.id.user_ysi, R.id.user_ver})
    public void onViewClicked(View view) {
        // Clicks on user_ysi and user_ver also reach this method, but they have no case and fall
        // to default, doing nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_forget:
                startActivity(new Intent(this, UpdatePswActivity.class));
                break;
            case R.id.user_phone:
                startActivity(new Intent(this, UpdatepaypswActivity.class));
                break;
            case R.id.user_qchu:

                TOS();
                break;
            case R.id.user_tologin:
                //退出账号
                tologin();

                break;
            case R.id.user_renzhen:
                startActivity(new Intent(this, ShimrenzActivity.class));
                break;
            default:
                break;
        }
    }

    public void tologin() {
        // A touch outside the dialog does not close it, so the user picks one of its two buttons;
        // the back key is not disabled here.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.tologin, null);
        TextView commit = inflate.findViewById(R.id.commit);
        TextView message = inflate.findViewById(R.id.tv_message);
        TextView qchu = inflate.findViewById(R.id.qchu);
        message.setText("                 是否退出当前账号                    ");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        qchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                sp = getSharedPreferences("guoerInfo", MODE_PRIVATE);
                // clear() removes every key in this file, and commit() writes the change
                // synchronously, so the emptied file is saved before LoginActivity starts.
                sp.edit().clear().commit();

                Intent intent = new Intent(MysettingActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing removes this settings screen, so going back from the login screen does
                // not return to it.
                finish();

            }
        });
    }

    /**
     * 清除缓存
     */
    public void TOS() {
        // Uses the same dialog pattern as tologin, but with layout_call as its content.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_call, null);
        TextView commit = inflate.findViewById(R.id.commit);
        TextView message = inflate.findViewById(R.id.tv_message);
        TextView qchu = inflate.findViewById(R.id.qchu);
        message.setText("                    确认清除缓存吗？                    ");


        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        qchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // The label becomes "0k" only after clearAllCache returns; if it throws, the
                    // trace is printed and the old size stays on screen.
                    DataCleanManager.clearAllCache(MysettingActivity.this);
                    tvQchu.setText("0k");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
