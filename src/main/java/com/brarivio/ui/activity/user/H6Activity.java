/*
 * Fetches HTML content from the server for a type string and shows it in a WebView, under a title
 * taken from the Intent. initView reads "name" and "type", then initData calls geth5, which sends
 * a signed getword request and renders the returned content when the response is "0". The screen
 * uses the same layout as H5ContextActivity. imgGetter is an Html.ImageGetter that downloads an
 * image from its URL.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Wordbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;

import java.net.URL;
import java.util.SortedMap;
import java.util.TreeMap;

public class H6Activity extends BaseActivity {
    String type;
    String name;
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
    public int intiLayout() {
        return R.layout.activit_h5;
    }

    @Override
    public void initView() {
        name = getIntent().getExtras().getString("name");
        // type is the only request parameter for geth5, so initView has to run before initData.
        type = getIntent().getExtras().getString("type");
        tvName.setText(name);

    }

    @Override
    public void initData() {
        geth5();

    }

    private void geth5() {
        String createTime = MyTimeUtils.getStringDate();
        final SortedMap<String, Object> map = new TreeMap<String, Object>();
        SortedMap<String, Object> request = new TreeMap<String, Object>();
        request.put("type", type);
        map.put("createTime", createTime);
        GlobalParams.encrypt(request, map);
        // Same signing scheme as the payment screens: for type "2" the text is createTime followed
        // by {"type":"2"}, and createTime also goes into map so both carry the same value.
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(request));
        map.put("sign", sign);
        new RxHttp<BaseResult<Wordbean>>().send(ApiManager.getService().getword(map),
                new Response<BaseResult<Wordbean>>(this, true, "") {
                    @Override
                    public void onNext(BaseResult<Wordbean> baseResult) {
                        super.onNext(baseResult);
                        // Code "0" renders data.getContent() as HTML with no base URL, 40000
                        // broadcasts action "guoer" to MyReceiver, and any other code shows desc.
                        if (baseResult.response.toString().equals("0")) {
                            tvContext.loadDataWithBaseURL(null, baseResult.data.getContent(), "text/html", "utf-8",null);
                        } else if (baseResult.response.toString().equals("40000")) {
                            Intent i =new Intent();
                            i.setAction("guoer");
                            i.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(i);
                        } else {
                            toastLong("" + baseResult.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged after super.onError, and the WebView keeps
                        // whatever it was already showing.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
        
    }

    /**
     * Opens source as a URL and reads the image stream on the calling thread. It sets the bounds
     * to the intrinsic width and height, so the drawable is drawn at its natural size.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {

            Drawable drawable = null;

            URL url;

            Log.i("RG", "source---?>>>" + source);

            try {

                url = new URL(source);

                Log.i("RG", "url---?>>>" + url);

                drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片

            } catch (Exception e) {

                e.printStackTrace();

                // A malformed URL or a failed read returns null instead of a drawable.
                return null;

            }

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),

                    drawable.getIntrinsicHeight());

            Log.i("RG", "url---?>>>" + url);

            return drawable;

        }

    };


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
