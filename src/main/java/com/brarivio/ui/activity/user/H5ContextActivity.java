/*
 * Shows an HTML string from the Intent in a WebView, under a title also taken from the Intent.
 * initView reads both extras and sets the title, initData renders the stored markup, and back
 * closes the screen.
 */
package com.brarivio.ui.activity.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;

public class H5ContextActivity extends BaseActivity {
    String name;
    String html;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.tv_context)
    WebView tvContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activit_h5;
    }

    @Override
    public void initView() {
        name = getIntent().getExtras().getString("name");
        // The "url" extra is rendered as HTML markup, not loaded as an address; initData reads
        // html, so initView has to run first.
        html = getIntent().getExtras().getString("url");
        tvName.setText(name);
    }

    @Override
    public void initData() {
        // With a null base URL, relative links and image paths in html have no page to resolve
        // against.
        tvContext.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);


    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
