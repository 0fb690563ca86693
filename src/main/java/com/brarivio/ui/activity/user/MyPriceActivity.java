/*
 * Shows the user's wallet: on setup it fetches the user record and fills in the balance and the
 * bank, Alipay and WeChat account numbers of the three rows. Tapping the first row opens a dialog
 * that takes an amount and a trade password and, once both are non-empty, submits a type 2
 * withdrawal through add, which refreshes the user record on success. The other two rows and
 * comnitBTM only show a not-yet-open toast, and the commit view opens TixianlvActivity. Every
 * request follows one pattern: a TreeMap body, GlobalParams.encrypt, and an MD5 sign of createTime
 * plus the JSON of paramMap.
 */
package com.brarivio.ui.activity.user;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Userinfobean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.BaseuserResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.MyCarAdater;
import com.brarivio.util.Ipd_Mylistview;

import java.util.SortedMap;
import java.util.TreeMap;

public class MyPriceActivity extends BaseActivity {


    @InjectView(R.id.tv_keyonprice)
    TextView tvKeyonprice;
    @InjectView(R.id.comnitBTM)
    TextView comnitBTM;
    @InjectView(R.id.lv_car)
    Ipd_Mylistview lvCar;
    @InjectView(R.id.car_img)
    ImageView carImg;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.tv_carname)
    TextView tvCarname;
    @InjectView(R.id.tv_carumber)
    TextView tvCarumber;
    @InjectView(R.id.rlbt)
    RelativeLayout rlbt;
    @InjectView(R.id.car_img2)
    ImageView carImg2;
    @InjectView(R.id.tv_username2)
    TextView tvUsername2;
    @InjectView(R.id.tv_carname2)
    TextView tvCarname2;
    @InjectView(R.id.tv_carumber2)
    TextView tvCarumber2;
    @InjectView(R.id.rlbt2)
    RelativeLayout rlbt2;
    @InjectView(R.id.car_img3)
    ImageView carImg3;
    @InjectView(R.id.tv_username3)
    TextView tvUsername3;
    @InjectView(R.id.tv_carname3)
    TextView tvCarname3;
    @InjectView(R.id.tv_carumber3)
    TextView tvCarumber3;
    @InjectView(R.id.rlbt3)
    RelativeLayout rlbt3;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    MyCarAdater myCarAdater;
    /**
     * Set by the latest successful getuserinfo and null until then.
     */
    Userinfobean info;
    @Override
    public int intiLayout() {
        return R.layout.activity_myprice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the generated MyPriceActivity$$ViewInjector; the
        // views are null before this call returns.
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvName.setText("我的钱包");
        // commit is made visible here, and tvCommiy labels it as the entry to the withdrawal
        // records.
        commit.setVisibility(View.VISIBLE);
        tvCommiy.setText("提现记录");

        // Fetches the user record each time the view is set up; add calls it again after a
        // withdrawal so the balance shown stays current.
        getuserinfo();

    }
    private void getuserinfo() {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap params = new TreeMap();
        // Nothing is put into paramMap, so the request carries only createTime and whatever
        // GlobalParams.encrypt adds; if encrypt leaves the map empty, the sign is the MD5 of
        // createTime followed by {}.
        TreeMap paramMap = new TreeMap();
        params.put("createTime", stringDate);
        GlobalParams.encrypt(paramMap, params);
        Gson gson = new Gson();
        params.put("sign", MD5.getMD5Str(stringDate + gson.toJson(paramMap)));
        RxHttp<BaseuserResult<Userinfobean>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().getuser(params), new Response<BaseuserResult<Userinfobean>>(this, false, "") {
            @Override
            public void onNext(BaseuserResult<Userinfobean> baseResult) {
                super.onNext(baseResult);
                // On response 0 the balance comes from getDiamond, and the three rows get the bank
                // name, bank number, Alipay number and WeChat number.
                if (baseResult.response.toString().equals("0")) {
                    info = baseResult.data;
                    tvKeyonprice.setText(info.getDiamond());
                    tvUsername.setText(baseResult.data.getBank_name());
                    tvCarumber.setText(baseResult.data.getBank_no());
                    tvCarumber2.setText(baseResult.data.getAlipay_no());
                    tvCarumber3.setText(baseResult.data.getWechat_no());
                } else if (baseResult.response.toString().equals("40000")) {
                    // Response 40000 sends an explicit guoer broadcast to MyReceiver in this
                    // package.
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio",
                            "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else if (baseResult.response.toString().equals("90000")) {
                } else {
                    // Response 90000 is passed over silently; any other code shows the server's
                    // desc, and the empty-string prefix turns a null desc into the text null.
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

    @OnClick({R.id.back, R.id.rlbt, R.id.rlbt2, R.id.rlbt3, R.id.comnitBTM,R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.rlbt:
                Tosjiaoyi();
                break;
            case R.id.rlbt2:
                // rlbt2, rlbt3 and comnitBTM only show a not-yet-open toast.
                toastLong("暂未开放");
                break;
            case R.id.rlbt3:
                toastLong("暂未开放");
                break;
            case R.id.comnitBTM:
                toastLong("暂未开放");
                break;
            case R.id.commit:
                startActivity(new Intent(this,TixianlvActivity.class));
                break;
        }
    }
    /**
     * Kept as fields rather than locals so that add can still read the amount and password after
     * the dialog that owns these views is dismissed; fg_code is the password box and fg_code2 the
     * amount box.
     */
    EditText fg_code,fg_code2;
    TextView bt_getAuthCode;
    public  void Tosjiaoyi() {
        // A new dialog is built on each tap, and fg_code and fg_code2 are pointed at the new
        // dialog's boxes each time.
        Dialog dl =  new Dialog(this, R.style.dialog);
        View yulanDialog = LayoutInflater.from(this).inflate(R.layout.digojiaoyitixian,null);
        Button quxiao = yulanDialog.findViewById(R.id.quxiao);
        Button queding = yulanDialog.findViewById(R.id.queding);
        fg_code = (EditText)yulanDialog. findViewById(R.id.fg_code);
        fg_code2 = (EditText)yulanDialog. findViewById(R.id.fg_code2);

        // Touches outside the dialog don't close it; the cancel button dismisses it without
        // sending anything.
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(yulanDialog);
        dl.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
            }
        });
        //确定
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is checked before the password, so with both empty only the amount
                // prompt shows; either check returns with the dialog still open so the user can
                // correct it.
                if(fg_code2.getText().toString().equals("")) {
                    toastLong("请输入提现金额");
                    return;
                }
                if(fg_code.getText().toString().equals("")) {
                    toastLong("请输入交易密码");
                    return;
                }
                //确定
                dl.dismiss();
                // add runs after dismiss and reads the text straight from fg_code2 and fg_code,
                // which still hold the entered values.
                add();
            }
        });



    }
    private void add() {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap params = new TreeMap();
        SortedMap paramMap = new TreeMap();
        // The TreeMap orders these keys money, salePwd, type in the JSON that is signed.
        paramMap.put("type","2");
        paramMap.put("money",fg_code2.getText().toString());
        paramMap.put("salePwd",fg_code.getText().toString());
        params.put("createTime", stringDate);
        GlobalParams.encrypt(paramMap, params);
        Gson gson = new Gson();
        // For example, amount 100 and password p at createTime S give MD5 of
        // S{"money":"100","salePwd":"p","type":"2"}, if encrypt leaves paramMap as is.
        params.put("sign", MD5.getMD5Str(stringDate + gson.toJson(paramMap)));
        RxHttp<BaseResult> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().add(params), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                if (baseResult.response.toString().equals("0")) {
                    toastLong("提现申请已提交");
                    // Success refreshes the user record so the shown balance reflects the request.
                    getuserinfo();
                } else if (baseResult.response.toString().equals("40000")) {
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio",
                            "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);
                } else if (baseResult.response.toString().equals("90000")) {
                } else {
                    toastLong("" + baseResult.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Beyond super.onError, a failure is only logged; no toast is shown here.
                e.printStackTrace();
            }
        });
    }
}
