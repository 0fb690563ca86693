/*
 * Lets the user pick one image, upload it as a proof, then attach the server's returned value to
 * the order whose row_id came in the starting intent. Tapping tv_srue opens a single-pick gallery
 * with a 1:1 crop, and onActivityResult hands the cropped or plain path to uploadCert, which on
 * success stores the server's data in cert and shows the image. Only once cert is non-empty does
 * bt_tologon call order_cert, which sends cert with the row id and, on success, returns result
 * 10010 and closes. Both requests answer response 40000 by broadcasting action guoer to
 * MyReceiver.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IssueOrderActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.bt_tologon)
    Button btTologon;
    @InjectView(R.id.tv_srue)
    FrameLayout tvSrue;
    /**
     * Opened in initData from the guoerInfo preferences; uploadCert reads appuser_id from it, so
     * initData must have run before an upload.
     */
    private SharedPreferences sp;
    /**
     * Read from the starting intent's row_id extra and sent by order_cert under the key
     * rowfast_id.
     */
    private String row_id = "";
    /**
     * Local path of the last picked image, set in onActivityResult and read by uploadCert both for
     * the file body and to show the image after success.
     */
    String picPath;
    @InjectView(R.id.photoIm)
    ImageView photoIm;
    /**
     * Stays empty until uploadCert gets response 0, and bt_tologon refuses to submit while it is
     * empty; a later upload replaces it.
     */
    private String cert = "";
    @InjectView(R.id.tv_srue2)
    TextView tvSrue2;

    @Override
    public int intiLayout() {
        return R.layout.activity_issueorder;
    }


    @Override
    public void initView() {
        tvName.setText("上传凭证");
    }

    @Override
    public void initData() {
        sp = getSharedPreferences("guoerInfo", MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();
        row_id = extras.getString("row_id");
    }


    @OnClick({R.id.back, R.id.bt_tologon, R.id.tv_srue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.bt_tologon:
                if (cert.equals("")) {
                    toastLong("请选择图片");
                } else {
                    order_cert();
                }
                break;
            case R.id.tv_srue:
                // Request code 101 is the one onActivityResult checks; crop is on with 350x350
                // output at aspect 1:1, compression is on, and selection mode 1 allows only one
                // image.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .cropWH(350, 350)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .selectionMode(1)
                        .forResult(101);
                break;
        }
    }

    private void order_cert() {
        String stringDate = MyTimeUtils.getStringDate();
        // TreeMaps keep their keys sorted, so Gson writes paramMap as cert then rowfast_id and the
        // signed text does not depend on insertion order.
        SortedMap params = new TreeMap();
        SortedMap paramMap = new TreeMap();
        paramMap.put("cert", cert);
        paramMap.put("rowfast_id", row_id);
        params.put("createTime", stringDate);
        GlobalParams.encrypt(paramMap, params);
        Gson gson = new Gson();
        // The sign is the MD5 of createTime followed by paramMap's JSON; for example, a stringDate
        // S and the map {cert: c, rowfast_id: r} give MD5 of S{"cert":"c","rowfast_id":"r"}, if
        // encrypt left the map as is.
        params.put("sign", MD5.getMD5Str(stringDate + gson.toJson(paramMap)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().order_cert2(params), new Response<BaseResult>(this, true, "") {
            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                if (baseResult.response.toString().equals("0")) {
                    toastLong("上传成功");
                    Intent intent = new Intent();
                    // Result code 10010 with an empty intent tells the calling screen the proof
                    // was attached.
                    setResult(10010, intent);
                    finish();
                } else if (baseResult.response.toString().equals("40000")) {
                    // Response 40000 sends an explicit broadcast with action guoer to MyReceiver
                    // in this package and leaves the screen open.
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio",
                            "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else {
                    // Other codes show the server's desc; the empty-string prefix turns a null
                    // desc into the text null instead of throwing.
                    toastLong("" + baseResult.desc);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves picPath and cert unchanged.
        if (resultCode != RESULT_OK) {
            return;

        } else {
            // With selection mode 1 the list holds the single picked image, so only the first
            // entry is read.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 101) {
                // isCut is true when the crop step ran, and then the cropped file is the one
                // uploaded.
                if (list.get(0).isCut()) {
                    picPath = list.get(0).getCutPath();
                } else {
                    picPath = list.get(0).getPath();
                }
                uploadCert(picPath);
            }
        }
    }

    private void uploadCert(String path) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("dir", getTextRequestBody("user"));
        params.put("appuser_id", getTextRequestBody(sp.getString("appuser_id", "")));//appuser_id
        // The part key carries a filename built from the current time in milliseconds, with its
        // quote characters left in, and the file body is read from picPath.
        params.put("pic\";filename=\"" + System.currentTimeMillis() + ".png", getImageRequestBody(picPath));

        RxHttp<BaseResult<String>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().uploadPic(params), new Response<BaseResult<String>>(this, false, "") {
            @Override
            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                // On response 0 the server's data becomes cert; the image is decoded from picPath
                // at full size and the tvSrue2 hint is hidden.
                if (baseResult.response.equals("0")) {
                    cert = baseResult.data;

                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    photoIm.setImageBitmap(bitmap);
                    tvSrue2.setVisibility(View.GONE);
                } else if (baseResult.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio",
                            "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else {
                    toastLong("" + baseResult.desc);
                }


            }

        });
    }


    /**
     * Wraps the file at filePath as an image/png body; OkHttp reads the file when the request is
     * written, not here.
     */
    public static RequestBody getImageRequestBody(String filePath) {
        return RequestBody.create(MediaType.parse("image/png"), new File(filePath));
    }

    public static RequestBody getTextRequestBody(String str) {
        return RequestBody.create(MediaType.parse("text/plan"), str);
    }


}
