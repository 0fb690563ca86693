/*
 * Shows a web page in a WebView, taking the title and address from the starting intent's extras.
 * initView reads both extras and sets the title. initData enables JavaScript, keeps navigation
 * inside the view and loads the address, so it needs url to be set already by initView.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;

/**
 * 网页：加载 extra "url"，标题为 extra "name"
 */
public class H5Activity extends BaseActivity {
    String name;
    String url;
    FrameLayout back;
    TextView tvName;
    WebView tvContext;

    @Override
    public int intiLayout() {
        return R.layout.activit_h5;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tv_name);
        tvContext = findViewById(R.id.tv_context);
        // getExtras must be non-null, so the caller has to put at least one extra in the intent; a
        // missing key gives a null title or url.
        name = getIntent().getExtras().getString("name");
        url = getIntent().getExtras().getString("url");
        tvName.setText(name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Enabled before loadUrl, so scripts run from the first page onward.
        tvContext.getSettings().setJavaScriptEnabled(true);
        // 页面内的跳转留在本WebView里
        tvContext.setWebViewClient(new WebViewClient());
        tvContext.loadUrl(url);
    }
}
