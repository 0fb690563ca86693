/*
 * Screen with a keyword box and two tabs that hands the typed keyword to SousuoActivity. Pressing
 * the keyboard's search or unspecified action sends the box's text under the "keyword" extra. The
 * back button closes the screen, and the two tab labels switch which underline and which picture
 * are visible.
 */
package com.brarivio.ui.activity.homemodle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;

/**
 * 顶部搜索类
 */
public class SousuotopActivity extends BaseActivity {
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.ed_keyword)
    EditText edKeyword;
    @InjectView(R.id.llousuo)
    LinearLayout llousuo;
    @InjectView(R.id.tv_btm1)
    TextView tvBtm1;
    @InjectView(R.id.tv_btm3)
    TextView tvBtm3;
    @InjectView(R.id.im_line1)
    ImageView imLine1;
    @InjectView(R.id.im_line3)
    ImageView imLine3;
    @InjectView(R.id.im_sousuo1)
    ImageView imSousuo1;
    @InjectView(R.id.im_sousuo2)
    ImageView imSousuo2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the companion injector and attaches the @OnClick
        // handler; until this call those fields are null.
        ButterKnife.inject(this);

    }

    @Override
    public void initView() {



    }

    @Override
    public void initData() {


        // Returning false below leaves the action unconsumed, so the editor's own handling of it
        // still runs after the search screen is started.
        edKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if((i==EditorInfo.IME_ACTION_UNSPECIFIED||i==EditorInfo.IME_ACTION_SEARCH)&&keyEvent!=null){
                    //点击搜索要做的操作
                    //搜索文字
                    String serch=textView.getText().toString();
                    // Each qualifying action starts a new SousuoActivity on top of this one. This
                    // screen stays open, and the text is passed exactly as typed.
                    Intent intent=new Intent(SousuotopActivity.this,SousuoActivity.class);
                    intent.putExtra("keyword",serch);
                    startActivity(intent);

                }
                return false;
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sousuotop;
    }


    @OnClick({R.id.back, R.id.tv_btm1, R.id.tv_btm3})
    public void onViewClicked(View view) {
        // The two tab cases mirror each other. tv_btm1 shows imLine1 and imSousuo1 and hides
        // imLine3 and imSousuo2, while tv_btm3 does the reverse, so after either click one line
        // and one picture are visible.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_btm1:
                tvBtm1.setTextColor(Color.WHITE);
                tvBtm3.setTextColor(Color.WHITE);

                imLine1.setVisibility(View.VISIBLE);
                imLine3.setVisibility(View.GONE);
                imSousuo1.setVisibility(View.VISIBLE);
                imSousuo2.setVisibility(View.GONE);

                break;
            case R.id.tv_btm3:

                tvBtm1.setTextColor(Color.WHITE);
                tvBtm3.setTextColor(Color.WHITE);

                imLine1.setVisibility(View.GONE);
                imLine3.setVisibility(View.VISIBLE);
                imSousuo2.setVisibility(View.VISIBLE);
                imSousuo1.setVisibility(View.GONE);

                break;
        }
    }
}
