/*
 * Shows an invitation screen with a two-page image gallery and share actions. initData sends a
 * signed request for share content. On a success code the reply's data (an image URL) and data2
 * (text) are stored, and only then is the gallery adapter attached, since both pages load data.
 * Other codes either broadcast to a receiver, stay silent or show the server's description. Clicks
 * go through onViewClicked: back finishes the screen, the first image opens a share sheet built
 * from data, and the second copies data2 to the clipboard.
 */
package com.brarivio.ui.activity.user;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseshareResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;

import java.util.SortedMap;
import java.util.TreeMap;

public class MyfxActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.vp_gallery_vp)
    ViewPager vpGalleryVp;
    @InjectView(R.id.ll_gallery_outer)
    LinearLayout llGalleryOuter;
    @InjectView(R.id.Im_fx1)
    ImageView ImFx1;
    @InjectView(R.id.Im_fx2)
    ImageView ImFx2;
    private String data;
    private String data2;


    @Override
    public void initView() {
        tvName.setText("邀请");
    }

    @Override
    public void initData() {
        getshare();
    }

    private void getshare() {
        // The same timestamp goes into the request as createTime and into the sign, so both must
        // come from this one call.
        String stringDate = MyTimeUtils.getStringDate();//获取当前时间

        SortedMap<String, Object> map = new TreeMap<String, Object>();

        // TreeMap keeps its keys sorted, so Gson serializes param in a fixed key order and equal
        // contents give the same sign.
        TreeMap<String, Object> param = new TreeMap<String, Object>();
        map.put("createTime", stringDate);
        GlobalParams.encrypt(param, map);
        // The sign is computed after encrypt, so it covers param as encrypt left it. It is the MD5
        // of the timestamp followed by param's JSON, for example the time text plus "{}" if param
        // is still empty.
        map.put("sign", MD5.getMD5Str(stringDate + new Gson().toJson(param)));
        new RxHttp<BaseshareResult<String>>().send(ApiManager.getService().share(map), new Response<BaseshareResult<String>>(MyfxActivity.this, false, "") {
            @Override
            public void onNext(BaseshareResult<String> result) {
                super.onNext(result);

                // Code "0" means success; any code not matched below falls through to a long toast
                // of desc.
                if (result.response.toString().equals("0")) {

                    data = result.data;
                    data2 = result.data2;
                    // Pages are built as soon as an adapter is set, so this must follow the two
                    // assignments above.
                    vpGalleryVp.setAdapter(new MyAdapter());
                    // A limit of 2 covers both pages of the two-page adapter, so neither page is
                    // destroyed and reloaded while swiping.
                    vpGalleryVp.setOffscreenPageLimit(2);
                    vpGalleryVp.setCurrentItem(0);
                    // Touches on the outer layout, outside the pager's own bounds, are forwarded
                    // to the pager so that swipes there still turn pages.
                    llGalleryOuter.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            //将触摸事件传递给ViewPager
                            return vpGalleryVp.dispatchTouchEvent(event);
                        }
                    });


                } else if (result.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    // An explicit component plus the action means only that receiver in this
                    // package gets the broadcast.
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else if (result.response.toString().equals("90000")) {
                    //不提示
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

    @Override
    public int intiLayout() {
        return R.layout.activity_myfx;
    }

    @OnClick({R.id.back, R.id.Im_fx1, R.id.Im_fx2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Im_fx1:
                showShare();
                break;
            case R.id.Im_fx2:
                // data2 is only filled by a code "0" reply; this copies whatever it holds at click
                // time.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(data2);

                toastLong("复制成功");
                break;
        }
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setImageUrl(data);

        // These per-platform changes run when the user picks a target. QQ and QZone get their text
        // and title cleared so that only the image from data goes out, and QQ also gets data as
        // its title link. Other platforms keep the settings made on oks.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equalsIgnoreCase(QQ.NAME)) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(data);
                    paramsToShare.setImageUrl(data);
                } else if (platform.getName().equalsIgnoreCase(QZone.NAME)) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setImageUrl(data);

                }
            }
        });
        oks.show(this);
    }

    /**
     * Two fixed pages that differ only in background resource; both show the same image loaded
     * from data with full disk caching.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            LayoutInflater inflater = LayoutInflater.from(MyfxActivity.this);
            View v = inflater.inflate(R.layout.gallery_item, container, false);
            LinearLayout item_fancycoverflow = v.findViewById(R.id.item_fancycoverflow);
            ImageView imageView = v.findViewById(R.id.im_phooo);
            if (position == 0) {
                item_fancycoverflow.setBackgroundResource(R.mipmap.pic_huafeiyouka);
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(MyfxActivity.this)
                        .load(data + "")
                        .apply(options)
                        .into(imageView);
            } else {
                item_fancycoverflow.setBackgroundResource(R.mipmap.pic_hailiangyouuiquan);
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(MyfxActivity.this)
                        .load(data + "")
                        .apply(options)
                        .into(imageView);
            }

            // The inflated view is added to the container and returned as the page key.
            // isViewFromObject then matches it by identity, and destroyItem removes it.
            container.addView(v);
            return v;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
