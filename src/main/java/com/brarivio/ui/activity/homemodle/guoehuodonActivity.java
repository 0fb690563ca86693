/*
 * Screen that fetches a record from the server, shows its count and HTML text, and lets the user
 * claim it. initView registers this activity as the scroll listener and calls getdetail, whose
 * response fills find and picks the comnit image from getIf_show. A comnit click calls commitgo
 * only while find has "1" for if_show, and a successful claim calls getdetail again to refresh the
 * screen. Both requests send createTime and a sign built from createTime plus the JSON of params.
 * Scrolling past size switches the top bar from transparent to the topbg2 color.
 */
package com.brarivio.ui.activity.homemodle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.findbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.util.HoverScrollView;

import java.util.SortedMap;
import java.util.TreeMap;

public class guoehuodonActivity extends BaseActivity implements HoverScrollView.OnScrollListener {
    @InjectView(R.id.comnit)
    Button comnit;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.fl_bobb)
    FrameLayout flBobb;
    @InjectView(R.id.nestedscollview)
    HoverScrollView mHsv;
    /**
     * Scroll threshold for the top bar background. It stays 0 until the window first gains focus,
     * then becomes 50.
     */
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    public void initView() {
        mHsv.setOnScrollListener(this);


        getdetail();


    }

    @Override
    public void initData() {




    }


    @Override
    public int intiLayout() {
        return R.layout.activity_guoerhuodon;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This runs on every focus gain. Before the first one, size is 0, so any onScroll call
            // with a scrollY of 0 or more gives the topbg2 background.
            size = 50;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        Log.e("scroll::", "size::" + size + ", scrollY::" + scrollY);
        // With size 50, a scrollY of 30 keeps the bar transparent and a scrollY of 50 or more sets
        // topbg2. The background is reapplied on every scroll event.
        if (scrollY >= size) {//滚动超过size时给顶部栏设置背景
            flBobb.setBackgroundResource(R.color.topbg2);

        } else {//否则顶部栏背景透明
            flBobb.setBackgroundResource(R.color.transparent);

        }
    }

    /**
     * Last detail returned by getdetail. It stays null until the first successful response, and
     * the comnit click checks for that before reading it.
     */
    findbean find;
    private void getdetail() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> parameterMap = new TreeMap<>();
        TreeMap<String, Object> params = new TreeMap<>();
        parameterMap.put("createTime", createTime);
        // sign is computed after encrypt, so it covers params as that call leaves it; TreeMap
        // keeps params's JSON keys in sorted order.
        GlobalParams.encrypt(params, parameterMap);

        //第二次参加加密(包括时间戳和params)
        parameterMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));

        new RxHttp<BaseResult<findbean>>().send(ApiManager.getService().find(
                parameterMap), new Response<BaseResult<findbean>>(guoehuodonActivity.this, false, "") {
            @Override
            public void onNext(BaseResult<findbean> o) {
                super.onNext(o);
                // response is compared as a string. "0" applies the data, "40000" sends the
                // "guoer" broadcast to MyReceiver, "90000" is ignored, and any other code shows
                // desc in a long toast.
                if (o.response.toString().equals("0")) {

                    find=o.data;

                    tvNum.setText(find.getCount());

                    // The base URL and history URL are null; the HTML comes straight from
                    // find.getWord().
                    webview.loadDataWithBaseURL(null, find.getWord(), "text/html", "utf-8", null);

                    // Any if_show value other than "1" gives the lqgeh2x image, and comnit clicks
                    // then do nothing for this record.
                    if (find.getIf_show().equals("1")) {

                        comnit.setBackgroundResource(R.mipmap.lqge2x);

                    }else {

                        comnit.setBackgroundResource(R.mipmap.lqgeh2x);
                    }

                } else if (o.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    // The intent names the receiver class explicitly, so it is delivered to that
                    // component.
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    guoehuodonActivity.this.sendBroadcast(intent);
                } else if (o.response.toString().equals("90000")) {

                } else {
                    toastLong("" + o.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });


    }


    @OnClick({R.id.comnit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comnit:
                if (find!=null) {

                    if (find.getIf_show().equals("1")) {
                        commitgo();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void commitgo() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> parameterMap = new TreeMap<>();
        TreeMap<String, Object> params = new TreeMap<>();
        parameterMap.put("createTime", createTime);
        GlobalParams.encrypt(params, parameterMap);

        //第二次参加加密(包括时间戳和params)
        parameterMap.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));

        new RxHttp<BaseResult>().send(ApiManager.getService().go(
                parameterMap), new Response<BaseResult>(guoehuodonActivity.this, false, "") {
            @Override
            public void onNext(BaseResult o) {
                super.onNext(o);
                if (o.response.toString().equals("0")) {

                toastLong("领取成功");

                    // Reloading after a successful claim refreshes the count, the HTML and the
                    // comnit image from the server.
                    getdetail();
                } else if (o.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    guoehuodonActivity.this.sendBroadcast(intent);
                } else if (o.response.toString().equals("90000")) {

                } else {
                    toastLong("" + o.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });


    }




}
