/*
 * Base activity whose onCreate runs a fixed sequence: tint the status bar, set the layout returned
 * by intiLayout, bind views with ButterKnife, then call initView and initData. Subclasses supply
 * those three hooks. toastLong shows a message in a custom-layout Toast, and that Toast is held in
 * a static field shared by every activity.
 */
package com.brarivio.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.StatusBarCompat;

public abstract class BaseFramnetActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this, Color.parseColor("#ED4C44"));
        setContentView(intiLayout());
        // Binding must come after setContentView so the views exist, and before initView, which
        // may use the bound fields.
        ButterKnife.inject(this);
        initView();
        initData();
    }


    public abstract int intiLayout();


    public abstract void initView();


    public abstract void initData();

    /**
     * Shared by every instance; it is created with the application context on the first toastLong
     * call and reused afterwards.
     */
    private static Toast toast;

    /**
     * 用于显示自定义样式的Toast（吐司）
     */
    public void toastLong(String msg) {

        // 将自定义的背景与文字替换原来的样式
        View view = LayoutInflater.from(this).inflate(R.layout.activity_toast, null);
        TextView textView = view.findViewById(R.id.nam_tos);

        textView.setText(msg);

        // 复用同一个Toast实例
        if (toast == null) {
            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);

            toast.show();
        } else {
            toast.setView(view);
            toast.show();
        }
    }

}
