/*
 * Lets the user exchange an amount typed into edNum for phone credit when the "flag" extra is "1",
 * and for a fuel card otherwise. initData adds a watcher that shows a tenth of the typed amount,
 * rounded to two places, in edNum3 and in a preview line. initView reads the "Gold" and "flag"
 * extras and sets the title and the record-list link. onViewClicked handles back, the two fill-all
 * buttons and submit, which calls q_phone or q_card; both send the typed text with an MD5 sign and
 * act on the server's response code.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

import java.math.BigDecimal;
import java.util.SortedMap;
import java.util.TreeMap;

public class TunhuanActivity extends BaseActivity {
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.lr_png2)
    ImageView lrPng2;
    @InjectView(R.id.ed_num)
    EditText edNum;
    @InjectView(R.id.tv_allcommit)
    TextView tvAllcommit;
    @InjectView(R.id.lr_pngbtm)
    ImageView lrPngbtm;
    @InjectView(R.id.lr_png3)
    ImageView lrPng3;
    @InjectView(R.id.ed_num3)
    TextView edNum3;
    @InjectView(R.id.tv_allcommit3)
    TextView tvAllcommit3;
    @InjectView(R.id.tv_allccontext)
    TextView tvAllccontext;
    @InjectView(R.id.tv_allccontextbtm)
    TextView tvAllccontextbtm;
    /**
     * Kept as the raw extra string and put into edNum unchanged by both "all" buttons.
     */
    private String Gold;//总的果儿
    private String flag;//兑换类型标志位： 1 话费   其他 油卡

    @Override
    public int intiLayout() {
        return R.layout.activity_tunhuan;
    }

    @Override
    public void initData() {
        // The watcher reacts to every change, including text set by the fill-all buttons.
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field, or text that isn't a number yet such as a lone ".", clears
                // edNum3 and puts tvAllccontext back to its hint.
                if (!editable.toString().equals("")) {
                    BigDecimal bigDecimal;
                    try {
                        // The typed decimal itself is divided, so the tenth is exact.
                        bigDecimal = new BigDecimal(editable.toString()).divide(BigDecimal.TEN);
                    } catch (NumberFormatException e) {
                        edNum3.setText("");
                        tvAllccontext.setText("输入数量后显示可兑换金额");
                        return;
                    }
                    // Rounds half up to two places. For example, 125 gives 12.5, and "1.234"
                    // gives 0.1234, shown as 0.12.
                    double rounded = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // rounded + "" prints the double, so 12.50 shows as 12.5 and 3.00 as 3.0.
                    edNum3.setText(rounded+"");
                    // flag is read from the extras in initView; the two branches differ only in
                    // the currency word of the preview.
                    if (flag.equals("1")){
                        // Uses the same rounded value as edNum3.
                        tvAllccontext.setText(editable.toString() + "果儿将兑换" + rounded + "元话费");
                    }else {
                        tvAllccontext.setText(editable.toString() + "果儿将兑换" + rounded + "元油卡");
                    }
                } else {
                    edNum3.setText("");
                    tvAllccontext.setText("输入数量后显示可兑换金额");
                }


            }
        });
    }

    @Override
    public void initView() {
        // Both extras are read as strings; Gold is not parsed here and reaches the server only
        // through edNum.
        Gold = getIntent().getExtras().getString("Gold");
        flag = getIntent().getExtras().getString("flag");
        // flag "1" picks phone credit and record type "0"; every other value picks fuel card and
        // record type "1".
        if (flag.equals("1")) {
            tvName.setText("话费兑换");
            // commit is made visible in both branches, so the record link shows for either
            // exchange type.
            commit.setVisibility(View.VISIBLE);
            tvCommiy.setText("兑换记录");
            tvCommiy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TunhuanActivity.this, tuihlistActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });

        } else {
            tvName.setText("油卡兑换");
            commit.setVisibility(View.VISIBLE);
            tvCommiy.setText("兑换记录");
            tvCommiy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TunhuanActivity.this, tuihlistActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });

        }
    }

    @OnClick({R.id.back, R.id.lr_pngbtm, R.id.tv_allccontextbtm, R.id.tv_allcommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lr_pngbtm://全部兑换
                edNum.setText(Gold);
                break;
            case R.id.tv_allcommit://最上一行的全部
                edNum.setText(Gold);
                break;
            case R.id.tv_allccontextbtm://兑换
                // An empty field shows a toast and sends nothing; any other text goes into the
                // request as typed.
                if (flag.equals("1")) {
                    if (!edNum.getText().toString().equals("")) {
                        q_phone();
                    } else {
                        toastLong("请输入兑换数量");
                    }
                } else {
                    if (!edNum.getText().toString().equals("")) {
                        q_card();
                    } else {
                        toastLong("请输入兑换数量");
                    }
                }
                break;
        }
    }

    /**
     * Sends the typed amount as the "num" field of the phone-credit exchange.
     */
    private void q_phone() {
        String signtime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap();
        SortedMap<String, Object> datamap = new TreeMap();
        // num is sent as the edNum string, not as a number, so it appears quoted in the signed
        // JSON.
        datamap.put("num", edNum.getText().toString());
        map.put("createTime", signtime);
        GlobalParams.encrypt(datamap, map);
        String json = new Gson().toJson(datamap);
        // The sign is the MD5 of the createTime string followed by the datamap JSON taken after
        // GlobalParams.encrypt; the TreeMap keeps the JSON key order fixed.
        String signMD5 = MD5.getMD5Str(signtime + json);
        map.put("sign", signMD5);
        RxHttp<BaseResult> rxHttp = new RxHttp();
        rxHttp.send(ApiManager.getService().q_phone(map), new Response<BaseResult>(this, false, "") {

            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                // Code "0" shows a toast and finishes, so a successful exchange closes this
                // screen.
                if (result.response.toString().equals("0")) {
                    toastLong("兑换成功");
                    finish();
                } else if (result.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else if (result.response.toString().equals("90000")) {
                } else {
                    // Code 90000 falls into the empty branch above and shows nothing; every other
                    // code shows the server's desc, and "" + turns a null desc into the text
                    // "null".
                    toastLong("" + result.desc);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Failures go to Response.onError and are printed; this override adds no toast and
                // leaves the screen open.
                super.onError(e);
                e.printStackTrace();
            }


        });
    }

    /**
     * Builds and signs the request and handles the response exactly as q_phone does, but calls the
     * q_card endpoint for the fuel-card exchange.
     */
    private void q_card() {
        String signtime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap();
        SortedMap<String, Object> datamap = new TreeMap();
        datamap.put("num", edNum.getText().toString());
        map.put("createTime", signtime);
        GlobalParams.encrypt(datamap, map);
        String json = new Gson().toJson(datamap);
        String signMD5 = MD5.getMD5Str(signtime + json);
        map.put("sign", signMD5);
        RxHttp<BaseResult> rxHttp = new RxHttp();
        rxHttp.send(ApiManager.getService().q_card(map), new Response<BaseResult>(this, false, "") {

            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                if (result.response.toString().equals("0")) {
                    toastLong("兑换成功");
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
}
