/*
 * Runs a top-up screen whose mode comes from the launching "paytype" extra: "0" selects the
 * phone-bill title, minimum and preset steps, and any other value selects the fuel-card ones. On
 * start it requests the rebate plan list, signed with a timestamp and an MD5 hash. On success it
 * fills the plan grid, shows the direct top-up limit and reprices any amount already typed. Typing
 * an amount, tapping a plan and the +/- steps all recompute total = amount × months, the discount
 * and the payable amount, sharing the fields order_rebates, month, pos and paymorry. Submit
 * forwards month, amount, paytype and paymorry to ChongzhiPussActivity and then clears the form.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.Rebatesbean;
import com.brarivio.bean.order_rebatesbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.ChongzhiAdater;
import com.brarivio.util.Ipd_Gridview;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ChongzhiActivity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.icon_jian)
    ImageView iconJian;
    @InjectView(R.id.icon_jia)
    ImageView iconJia;
    @InjectView(R.id.user_renzhen)
    RelativeLayout userRenzhen;
    @InjectView(R.id.user_ysi)
    RelativeLayout userYsi;
    @InjectView(R.id.comnit2)
    Button comnit2;
    @InjectView(R.id.gvitem)
    Ipd_Gridview gvitem;
    /**
     * Stays null until the rebate list loads. The watcher and the +/- buttons skip while it is null.
     */
    private List<order_rebatesbean> order_rebates;
    /**
     * Number of months of the selected plan, sent as a string extra to yucuiActivity and
     * ChongzhiPussActivity. It starts at 1, so the watcher prices a single month until a plan is
     * tapped, and it is set together with pos on each plan tap.
     */
    private int month=1;
    /**
     * Index into order_rebates of the selected plan, 0 until a plan is tapped. The +/- buttons
     * read that plan's months and rebate from it.
     */
    int pos = 0;
    /**
     * Created once the plan list arrives; its setdata(i) is called with the tapped position.
     */
    ChongzhiAdater chongzhiAdater;
    @InjectView(R.id.edprice)
    EditText edprice;
    /**
     * Read once in initView from the launching intent and forwarded to every screen opened from
     * here. It must be non-null, because equals is called on it directly.
     */
    public String paytype;
    @InjectView(R.id.tv_pircems)
    TextView tvPircems;
    @InjectView(R.id.tv_pircems2)
    TextView tvPircems2;
    @InjectView(R.id.tv_pircems3)
    TextView tvPircems3;
    /**
     * Payable amount, total minus discount. For example, a total of 300 with a discount of 30
     * gives 270. It is sent to ChongzhiPussActivity as "" + paymorry, which gives "270.0".
     */
    public double paymorry;
    /**
     * The direct-top-up limit of the rebate answer, shown again when the labels are reset.
     */
    private String lastMoney = "0";


    @Override
    public int intiLayout() {
        return R.layout.activity_chongzhi;
    }

    @Override
    public void initView() {
        // The launching intent must carry extras with a "paytype" string. The branch below is the
        // first place the mode changes what the user sees.
        paytype = getIntent().getExtras().getString("paytype");
        if (paytype.equals("0")) {
            tvName.setText("话费充值");
            edprice.setHint("请输入充值金额，最低20元");
        } else {
            tvName.setText("油卡充值");
            edprice.setHint("请输入充值金额，最低100元");
        }

        tvCommiy.setText("充值记录");
        commit.setVisibility(View.VISIBLE);
        // The request is asynchronous, so the watcher added next can fire while order_rebates is
        // still null; its first branch covers that.
        getrebate_list();
        edprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no plans loaded the watcher does nothing, which leaves the total, discount
                // and paymorry at their previous values.
                if (order_rebates == null || order_rebates.size() == 0) {

                } else if (s.toString() != null && !s.toString().equals("")) {
                    DecimalFormat format = new DecimalFormat("#.00");
                    // The total uses the month field. For example, 100 typed with month 3 gives
                    // num = 300.0, which the label shows as "总金额:￥300.0".
                    double num = Double.parseDouble(s.toString()) * month;
                    tvPircems.setText("总金额:￥" + num);
                    // getRebate() is divided by 10 to get the share still paid. With a rebate of
                    // 9, the discount is 300 − 0.9 × 300 = 30.
                    double rebate = num - order_rebates.get(pos).getRebate() / 10.0 * num;
                    // The discount is first rounded to two decimals through the "#.00" pattern and
                    // parsed back, then subtracted, giving 300 − 30.00 = 270.
                    paymorry=num-Double.parseDouble(format.format(rebate));
                    // The discount is rounded HALF_UP to two places for the label only; paymorry
                    // was set from its own rounding on the line above.
                    BigDecimal bd = new BigDecimal(rebate);//格式化折扣
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
                    double rebate1 = bd.doubleValue();
                    tvPircems2.setText("  优惠:￥" + rebate1);
                }
            }
        });
    }

    @Override
    public void initData() {
    }
    /**
     * Builds a request whose only business field is createTime, then adds a sign. The sign is the
     * MD5 of createTime followed by the Gson JSON of excryptParams, after GlobalParams.encrypt has
     * been given both maps. Because excryptParams is a TreeMap, its keys serialize in sorted
     * order, so the same contents always produce the same signed string.
     */
    private void getrebate_list() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<String, Object>();
        TreeMap<String, Object> excryptParams = new TreeMap<String, Object>();
        params.put("createTime", createTime);
        GlobalParams.encrypt(excryptParams, params);
        String allParams = createTime + new Gson().toJson(excryptParams);
        String sign = MD5.getMD5Str(allParams);
        params.put("sign", sign);

        // The false flag and empty string passed to Response go to its own constructor; the two
        // callbacks below first call super, so the base handling runs before the screen's own.
        new RxHttp<BaseResult<Rebatesbean>>().send(ApiManager.getService().rebate_list(params),
                new Response<BaseResult<Rebatesbean>>(this,false,"") {
                    @Override
                    public void onError(Throwable e) {
                        // An error leaves order_rebates null, so the watcher and the +/- buttons
                        // stay inactive for the life of this screen.
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResult<Rebatesbean> result) {
                        super.onNext(result);
                        // The response code is compared as a string: "0" loads the plans, "40000"
                        // sends a broadcast, "90000" does nothing, and any other code shows desc.
                        if (result.response.toString().equals("0")) {
                                // Replaces the list that the watcher, the buttons and the item
                                // listener all read, and it is what makes them active.
                                order_rebates = result.data.getOrder_rebates();
                                chongzhiAdater = new ChongzhiAdater(ChongzhiActivity.this, order_rebates);
                                gvitem.setAdapter(chongzhiAdater);
                                gvitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Tapping a plan with an empty amount only shows a toast;
                                        // the check mark, month and pos stay as they were.
                                        if (!edprice.getText().toString().equals("")) {
                                            chongzhiAdater.setdata(i);//进行勾的添加；
                                            month = order_rebates.get(i).getMonth();//得到几个月的优惠
                                            pos = i;
                                            // This uses the tapped plan's months directly. For
                                            // example, 50 typed on a plan of 6 months with rebate
                                            // 9.5 gives 300 − 0.95 × 300 = 15 off.
                                            double num = Double.parseDouble(edprice.getText().toString()) * order_rebates.get(pos).getMonth();
                                            tvPircems.setText("总金额:￥" + num);
                                            double rebate = num - order_rebates.get(pos).getRebate() / 10.0 * num;
                                            // Here paymorry takes the discount unrounded; only the
                                            // label value below is rounded.
                                            paymorry=num-rebate;
                                            BigDecimal bd = new BigDecimal(rebate);//格式化折扣
                                            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
                                            double rebate1 = bd.doubleValue();
                                            tvPircems2.setText("  优惠:￥" + rebate1);

                                        } else {
                                           toastLong("请输入金额");
                                        }
                                    }
                                });
                               // Kept in a field so that the submit path can show the same limit
                               // again after it resets the labels.
                               lastMoney = result.data.getLastMoney();
                               tvPircems3.setText("  直充限额: ¥" + lastMoney);
                               // An amount typed while the plans were loading is priced now.
                               edprice.setText(edprice.getText().toString());
                               // setText puts the cursor at the start, so this moves it back to
                               // the end of the text.
                               edprice.setSelection(edprice.length());
                        }
                        else if (result.response.toString().equals("40000")) {
                            // Code 40000 sends an explicit broadcast with the action "guoer" to
                            // the named receiver class in the app's own package. The plan list is
                            // not loaded in this case.
                            Intent intent = new Intent();
                            intent.setAction("guoer");//action与接收器相同
                            intent.setComponent(new ComponentName("com.brarivio",
                                    "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (result.response.toString().equals("90000")) {
                        } else {
                            toastLong("" + result.desc);
                        }
                    }

                });
    }


    @OnClick({R.id.back, R.id.commit, R.id.icon_jian, R.id.icon_jia, R.id.user_renzhen, R.id.user_ysi, R.id.comnit2})
    public void onViewClicked(View view) {
        // All seven clickable views land here. The +/- cases read order_rebates.get(pos), so they
        // do nothing until the rebate list has loaded.
        switch (view.getId()) {
            // Closes this screen and does not clear any state.
            case R.id.back:
                finish();
                break;
            // The commit frame, made visible in initView beside the 充值记录 label, opens
            // ChogzhilvActivity for the current paytype.
            case R.id.commit:
                Intent intent = new Intent(this, ChogzhilvActivity.class);
                intent.putExtra("paytype", paytype);
                 startActivity(intent);
                break;
            // Steps the amount down to the previous phone preset of 20, 50, 100, 200 or 300. For
            // example, 80 lies in (50,100] and becomes 50. At 20 or below it shows a toast and
            // leaves the amount as it is, and above 500 no range matches, so the amount stays.
            case R.id.icon_jian:
                if (order_rebates == null) break;
                if (paytype.equals("0")) {//话费
                    if (!edprice.getText().toString().equals("")) {
                        double num = Double.parseDouble(edprice.getText().toString());
                        if (num <= 20) {
                           toastLong("最小充值金额为20");
                        }
                        if (num > 20 && num <= 50) {
                            edprice.setText("20");
                        }
                        if (num > 50 && num <= 100) {
                            edprice.setText("50");
                        }
                        if (num > 100 && num <= 200) {
                            edprice.setText("100");
                        }
                        if (num > 200 && num <= 300) {
                            edprice.setText("200");
                        }
                        if (num > 300 && num <= 500) {
                            edprice.setText("300");
                        }
                        // setText above has already fired the watcher with month. This line prices
                        // again with the months of plan pos, and the two agree once a plan has
                        // been tapped.
                        double num1 = Double.parseDouble(edprice.getText().toString()) * order_rebates.get(pos).getMonth();
                        tvPircems.setText("总金额:￥" + num1);
                        double rebate = num1 - order_rebates.get(pos).getRebate() / 10.0 * num1;
                        paymorry=num1-rebate;
                        BigDecimal bd = new BigDecimal(rebate);//格式化折扣
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
                        double rebate1 = bd.doubleValue();
                        tvPircems2.setText("  优惠:￥" + rebate1);

                    } else {
                        toastLong("请输入充值金额");
                    }

                } else {//油卡

                    // Fuel-card steps down to 100, 200 or 500. For example, 700 becomes 500, 150
                    // becomes 100, and an amount of 100 or less only shows a toast.
                    if (!edprice.getText().toString().equals("")) {
                        double num = Double.parseDouble(edprice.getText().toString());
                        if (num <= 100) {
                            toastLong("最小充值金额为100");
                        }
                        if (num > 100 && num <= 200) {
                            edprice.setText("100");
                        }
                        if (num > 200 && num <= 500) {
                            edprice.setText("200");
                        }
                        if (num > 500 && num <= 1000) {
                            edprice.setText("500");
                        }
                        double num1 = Double.parseDouble(edprice.getText().toString()) * order_rebates.get(pos).getMonth();
                        tvPircems.setText("总金额:￥" + num1);
                        double rebate = num1 - order_rebates.get(pos).getRebate() / 10.0 * num1;
                        paymorry=num1-rebate;
                        BigDecimal bd = new BigDecimal(rebate);//格式化折扣
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
                        double rebate1 = bd.doubleValue();
                        tvPircems2.setText("  优惠:￥" + rebate1);

                    } else {
                        toastLong("请输入金额");
                    }
                }


                break;
            // The checks are separate ifs on the same num, so the last one that matches decides
            // the result. For example, 120 passes ≥20, ≥50 and ≥100 in turn and ends at 200, and
            // 800 ends at 500 with the maximum toast.
            case R.id.icon_jia:
                if (order_rebates == null) break;
                if (paytype.equals("0")) {//话费
                    if (!edprice.getText().toString().equals("")) {
                        double num = Double.parseDouble(edprice.getText().toString());
                        if (num < 20) {
                            edprice.setText("20");
                        }
                        if (num >= 20) {
                            edprice.setText("50");
                        }
                        if (num >= 50) {
                            edprice.setText("100");
                        }
                        if (num >= 100) {
                            edprice.setText("200");
                        }
                        if (num >= 200) {
                            edprice.setText("300");
                        }
                        if (num >= 300) {
                            edprice.setText("500");
                        }
                        if (num >= 500) {
                            toastLong("最大充值金额为500");

                        }

                        double num1 = Double.parseDouble(edprice.getText().toString()) * order_rebates.get(pos).getMonth();
                        tvPircems.setText("总金额:￥" + num1);
                        double rebate = num1 - order_rebates.get(pos).getRebate() / 10.0 * num1;
                        paymorry=num1-rebate;
                        BigDecimal bd = new BigDecimal(rebate);//格式化折扣
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
                        double rebate1 = bd.doubleValue();
                        tvPircems2.setText("  优惠:￥" + rebate1);

                    } else {
                        toastLong("请输入金额");
                    }


                } else {//油卡

                    if (!edprice.getText().toString().equals("")) {
                        double num = Double.parseDouble(edprice.getText().toString());
                        // Fuel-card steps up through 100, 200, 500 and 1000. For example, 150
                        // becomes 200, and 1200 ends at 1000 with a toast.
                        if (num < 100) {
                            edprice.setText("100");
                        }
                        if (num >= 100) {
                           edprice.setText("200");
                        }
                        if (num >= 200) {
                                edprice.setText("500");
                        }
                        if (num >= 500) {
                            edprice.setText("1000");
                        }
                        if (num >= 1000) {
                            toastLong("最大充值金额为1000");

                        }
                        // This is the same pricing as the other branches, applied to the stepped
                        // amount with the months of plan pos.
                        double num1 = Double.parseDouble(edprice.getText().toString())  * order_rebates.get(pos).getMonth();
                        tvPircems.setText("总金额:￥" + num1);
                        double rebate = num1 - order_rebates.get(pos).getRebate() / 10.0 * num1;
                        paymorry=num1-rebate;
                        BigDecimal bd = new BigDecimal(rebate);//格式化折扣
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
                        double rebate1 = bd.doubleValue();
                        tvPircems2.setText("  优惠:￥" + rebate1);

                    } else {
                        toastLong("请输入金额");
                    }
                }


                break;
            // Opens yucuiActivity with paytype, month as a string, and the typed amount, or "0"
            // when the field is empty. No minimum is checked here.
            case R.id.user_renzhen:
                if(!edprice.getText().toString().equals("")){
                    Intent intent1 = new Intent(this, yucuiActivity.class);
                    intent1.putExtra("paytype",paytype);
                    intent1.putExtra("month",""+month);
                    intent1.putExtra("num",edprice.getText().toString());
                    startActivity(intent1);
                }else{
                    Intent intent1 = new Intent(this, yucuiActivity.class);
                    intent1.putExtra("paytype",paytype);
                    intent1.putExtra("month",""+month);
                    intent1.putExtra("num","0");
                    startActivity(intent1);
                }


                break;
            case R.id.user_ysi:
                // Opens MyfxActivity with no extras and without reading any state of this screen.
                Intent intent1 = new Intent(this, MyfxActivity.class);
                 startActivity(intent1);
                break;
            case R.id.comnit2:
                // Phone amounts must be above 19 to go on, and fuel amounts above 99. The amount
                // is forwarded as typed, while month and paymorry are whatever the last watcher
                // run, plan tap or +/- step left.
                if(paytype.equals("0")){
                    if(edprice.getText().toString()==null||edprice.getText().toString().equals("")){
                        toastLong("请输入金额");
                    }else if(Double.parseDouble(edprice.getText().toString())>19){
                        Intent intent2 = new Intent(this, ChongzhiPussActivity.class);
                        intent2.putExtra("month",""+month);
                        intent2.putExtra("num",edprice.getText().toString());
                        intent2.putExtra("paytype",paytype);
                        // paymorry is not recomputed here, so it reflects the most recent pricing,
                        // even one made with a different plan than the one now marked.
                        intent2.putExtra("paymorry",""+paymorry);
                        startActivity(intent2);
                        // Clearing the field fires the watcher with empty text, which skips. The
                        // total and discount are then reset to 0 by hand and the limit shown
                        // again, but month, pos and paymorry keep their values.
                        edprice.setText("");
                        tvPircems.setText("总金额:￥" + 0);
                        tvPircems2.setText("  优惠:￥" + 0);
                        tvPircems3.setText("  直充限额: ¥" + lastMoney);
                    }else{
                        toastLong("金额不能低于20");
                    }
                }else{
                    if(edprice.getText().toString()==null||edprice.getText().toString().equals("")){
                        toastLong("请输入金额");
                    }else if (Double.parseDouble(edprice.getText().toString())>99){
                        Intent intent2 = new Intent(this, ChongzhiPussActivity.class);
                        intent2.putExtra("month",""+month);
                        intent2.putExtra("num",edprice.getText().toString());
                        intent2.putExtra("paytype",paytype);
                        intent2.putExtra("paymorry",""+paymorry);
                        startActivity(intent2);
                        // The fuel-card branch resets the form the same way as the phone branch
                        // above.
                        edprice.setText("");
                        tvPircems.setText("总金额:￥" + 0);
                        tvPircems2.setText("  优惠:￥" + 0);
                        tvPircems3.setText("  直充限额: ¥" + lastMoney);
                    }else{
                        toastLong("金额不能低于100");
                    }

                }

                break;

        }
    }
}
