/*
 * Lets the user authorize an account with an OAuth server inside a WebView, then binds that
 * authorization to the user's account on the app's backend. initData shows a loading indicator and
 * loads the authorize page; the chrome client closes the indicator through mHandler once progress
 * reaches 100. The WebView client intercepts the redirect to the bind callback and passes its code
 * to Bangding, which exchanges the code for an access token over OkHttp. bind then sends the
 * token, signed with a timestamp, through RxHttp, and on success finishes with result code 111.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Taobaobean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.LoadingUtils;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.RxHttp;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BangdtaobaoActivity extends BaseActivity {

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
    // 淘宝授权服务；设了 brarivio.server（同 ApiManager）时用该服务器 /oauth/ 下的替身
    private final String oauth = System.getProperty("brarivio.server") == null ? "https://oauth.taobao.com/"
            : okhttp3.HttpUrl.parse(System.getProperty("brarivio.server")).resolve("/oauth/").toString();

    @Override
    public void initView() {
        tvName.setText("绑定淘宝");
    }

    @Override
    public void initData() {
        // Only mHandler dismisses this indicator, once the chrome client reports progress 100.
        LoadingUtils.show(this, "加载中");
        String url = oauth + "authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://api.shop.example:8888/shop-api/app_user/bind&state=1212&view=wap";
        WebSettings settings = tvContext.getSettings();
        settings.setJavaScriptEnabled(true);// JS可用
        tvContext.getSettings().setSavePassword(false);// 取消密码缓存
        tvContext.setVerticalScrollBarEnabled(false);// 取消纵向滚动条
        tvContext.setHorizontalScrollBarEnabled(false);// 取消横向滚动条
        tvContext.getSettings().setSupportZoom(true);  //支持缩放
        tvContext.getSettings().setUseWideViewPort(true);   //自适应屏幕
        tvContext.getSettings().setDisplayZoomControls(false);
        tvContext.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvContext.getSettings().setLoadWithOverviewMode(true);
        tvContext.getSettings().setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true); // 显示放大缩小 controler
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        // Both clients are set before loadUrl, so the first page load already goes through the
        // redirect interception and the progress callback.
        tvContext.setWebViewClient(new MyWebViewClient());
        tvContext.setWebChromeClient(new MyWebCromeClient());
        tvContext.loadUrl(url);
    }

    @Override
    public int intiLayout() {
        return R.layout.activit_bangdingtaobao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewInjector, which fills the @InjectView fields and hooks the back
        // click; those fields stay null until this call.
        ButterKnife.inject(this);
    }

    private class MyWebCromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the value 100 is acted on, and message 1 is the one mHandler treats as a
            // request to dismiss.
            if (newProgress == 100) {
                // 网页加载完成
                mHandler.sendEmptyMessage(1);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    private class MyWebViewClient extends WebViewClient {

        // 拦截授权回调地址，取出code进行绑定
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            // Only the callback address followed by a query string matches; every other URL
            // returns false, so the WebView loads it itself.
            if (url.contains("http://api.shop.example:8888/shop-api/app_user/bind?")) {
                // 取消或拒绝授权时回调地址没有code
                String code = Uri.parse(url).getQueryParameter("code");
                if (code != null) {
                    Bangding(code);   //绑定淘宝
                }
                // Returning true means the callback address is never loaded in the view, whether
                // or not a code was found.
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 在网页加载开始时回调
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 在网页加载结束时回调

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 在网页加载错误时回调
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * Exchanges the authorization code for a token. The code and client parameters all go in the
     * query string, and the POST carries an empty form body. The call is enqueued, so its
     * callbacks run on an OkHttp thread and not on the UI thread.
     */
    private void Bangding(String code) {
        OkHttpClient client = new OkHttpClient();
        String url = oauth + "token?code=" + code + "&grant_type=authorization_code&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&redirect_uri=http://api.shop.example:8888/shop-api/app_user/bind";
        FormBody body = new FormBody.Builder().build();
        final Call call = client.newCall(new okhttp3.Request.Builder().url(url).post(body).build());
        call.enqueue(new okhttp3.Callback() {
            //请求失败
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast has to be shown on the main thread, so it is posted from this
                // background callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toastLong("淘宝授权失败");
                    }
                });
            }

            //请求成功
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed on every path; a
                // non-2xx status yields null and never reaches Gson.
                String result = response.body().string();
                Gson g = new Gson();
                Taobaobean taobaobean = response.isSuccessful() ? g.fromJson(result, Taobaobean.class) : null;
                // 出错或空的应答里没有token，按请求失败处理
                if (taobaobean == null || taobaobean.getAccess_token() == null) {
                    // Reusing onFailure gives a missing token the same toast as a network error;
                    // the body text carried in the exception is not shown.
                    onFailure(call, new IOException(result));
                    return;
                }
                // Called from the OkHttp callback thread; bind hands the request to RxHttp.
                bind(taobaobean.getAccess_token());
            }
        });
    }

    /**
     * params holds the token, and map holds the timestamp and later the sign. GlobalParams.encrypt
     * runs before signing, so the sign covers params as they stand after that call. Both are
     * TreeMaps, so Gson writes their keys in sorted order and equal content always hashes to the
     * same value.
     */
    private void bind(String access_token) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap map = new TreeMap<>();
        SortedMap params = new TreeMap<>();
        params.put("access_token", access_token);
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        // The sign is the MD5 of createTime followed directly by the JSON of params. For example,
        // if params held only the token abc, the hashed text is createTime followed by
        // {"access_token":"abc"}.
        map.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        new RxHttp<>().send(ApiManager.getService().bingtaobao(map), new com.brarivio.http.Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                // The response code is compared as a string. 0 means the account is bound; 40000
                // sends an explicit broadcast with action guoer to MyReceiver; the last branch
                // shows the server's desc.
                if (result.response.toString().equals("0")) {
                    toastLong("绑定成功");
                    Intent it = new Intent();
                    // Result code 111 is set only here, so the caller gets it only after a
                    // successful bind.
                    setResult(111, it);
                    finish();
                } else if (result.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else if (result.response.toString().equals("90000")) {
                } else {
                    toastLong("" + result.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }


    /**
     * Handles message 1 from the chrome client by closing the loading indicator shown in initData;
     * other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LoadingUtils.dismiss();
            }
        }
    };

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the screen without setting a result, so the caller does not receive code 111.
        finish();
    }
}
