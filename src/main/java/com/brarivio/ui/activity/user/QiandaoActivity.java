/*
 * Runs a sign-in calendar screen. It first fills three counters and a list of recorded days from a
 * sign_listbean passed in the launching Intent, then builds a calendar adapter that marks recorded
 * days and today. Pressing comnit2 posts a sign-in request and, on success, reloads the year's
 * list. Both requests sign a sorted parameter map with the timestamp and an MD5 digest and branch
 * on the response code. signsdata is shared state: initView and sign_list replace it, and the
 * adapter reads it each time a cell is drawn.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.sign_listbean;
import com.brarivio.bean.signsbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class QiandaoActivity extends BaseActivity {
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.tv_td_product)
    TextView tvTdProduct;
    @InjectView(R.id.tv_th_product)
    TextView tvThProduct;
    @InjectView(R.id.tv_th_product2)
    TextView tvThProduct2;
    @InjectView(R.id.zuoback)
    ImageView zuoback;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.youback)
    ImageView youback;
    @InjectView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @InjectView(R.id.comnit2)
    Button comnit2;
    private CaledarAdapter caledarAdapter;
    /**
     * Each record's getTime is read as dash-separated year, month and day. The list is replaced
     * wholesale, never merged.
     */
    private List<signsbean> signsdata = new ArrayList<>();
    private sign_listbean signs;
    sign_listbean singbean;
    /**
     * Static, so one Toast object is shared by every instance of this activity and reused by
     * toastLong2.
     */
    private static Toast toast;


    @Override
    public void initView() {
        tvName.setText("签到");
       // The launching Intent must carry a sign_listbean under "signs". getSerializableExtra
       // returns null otherwise, and the next line would throw.
       signs = (sign_listbean) getIntent().getSerializableExtra("signs");
        signsdata = signs.getSigns();
        tvTdProduct.setText(signs.getDay());
        tvThProduct.setText(signs.getCount());
        tvThProduct2.setText(signs.getNum());
    }

    @Override
    public void initData() {
        // Draws one calendar cell per CalendarBean. textView always shows the day number, while
        // textView2 is an overlay shown only for recorded days or today.
        caledarAdapter = new CaledarAdapter() {

            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {

                // A cell is inflated only when there is no view to reuse, and is sized to a fixed
                // 48dp square converted with px.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                    ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(px(48), px(48));
                    convertView.setLayoutParams(param);
                }

                TextView textView = convertView.findViewById(R.id.text);
                TextView textView2 = (TextView)convertView. findViewById(R.id.Im_tilte);

                textView.setText(bean.day + "");

                // A nonzero mothFlag gets the lighter grey 0xff9299a1, and zero gets 0xff666666.
                if (bean.mothFlag != 0) {
                    textView.setTextColor(0xff9299a1);
                } else {
                    textView.setTextColor(0xff666666);
                }
                System.out.println("EELE" + bean.moth + bean.day);
                int today[] = CalendarUtil.getYMD(new Date());
                // A reused convertView may still carry another day's highlight, so the overlay is
                // reset to hidden with the default background before the checks below.
                textView2.setVisibility(View.GONE);
                textView2.setBackgroundResource(R.drawable.background_item);
                // Highlight days that already have a sign-in record ("yyyy-MM-dd")
                for (signsbean date : signsdata) {
                    // Integer.parseInt accepts leading zeros, so a month part "03" parses to 3 and
                    // matches bean.moth 3. A time with fewer than three parts, or with non-numeric
                    // parts, throws here.
                    String ymd[] = date.getTime().split("-");
                    System.out.println(ymd[1] + "adapter--IF" + ymd[2] + "ELE" + bean.moth + bean.day);
                    if (bean.year == Integer.parseInt(ymd[0]) && bean.moth == Integer.parseInt(ymd[1]) && bean.day == Integer.parseInt(ymd[2])) {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setBackgroundResource(R.drawable.background_item2);
                        textView2.setText(bean.day + "");
                        textView2.setTextColor(0xffffffff);
                    }
                }
                // This check runs after the loop, so today's styling (huisebtm background, grey
                // text) overrides the recorded-day styling when today is also recorded.
                if (bean.year == today[0] && bean.moth == today[1] && bean.day == today[2]) {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setBackgroundResource(R.mipmap.huisebtm);
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(bean.day + "");
                    textView2.setTextColor(0xff666666);

                }

                return convertView;
            }
        };

        mCalendarDateView.setAdapter(caledarAdapter);
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {
                // The title shows the clicked cell's year and its zero-padded month.
                title.setText(bean.year + "/" + getDisPlayNumber(bean.moth));
            }
        });

        // The first title comes from the current date; month 3, for example, is shown as "/03"
        // after the year.
        int today[] = CalendarUtil.getYMD(new Date());

        title.setText(today[0] + "/" + getDisPlayNumber(today[1]));
    }

    /**
     * Converts dp to pixels with the system display density, adding 0.5 before truncating. For
     * example, 48 dp at density 2.0 gives 96.5, which truncates to 96.
     */
    public static int px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density; //当前设备的屏幕密度
        return (int) (dp * scale + 0.5f); //50dp*3.0f + 0.5f = 150.5f = 150
    }

    /**
     * Pads single-digit values to two characters: 7 becomes "07", 12 stays "12".
     */
    private String getDisPlayNumber(int num) {
        return num < 10 ? "0" + num : "" + num;
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_qiandao;
    }

    /**
     * Clicks reach this method through the binding, which dispatches on the view id; any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.back, R.id.comnit2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnit2:
                sign_add();

                break;
        }
    }
    private void sign_add(){
        String stringDate = MyTimeUtils.getStringDate();
        // TreeMap keeps keys sorted, so Gson writes the map's JSON in a fixed key order. The sign
        // is the MD5 of the timestamp followed by that JSON, taken after GlobalParams.encrypt has
        // run on map and params.
        SortedMap params = new TreeMap();
        TreeMap map = new TreeMap();
        params.put("createTime", stringDate);
        GlobalParams.encrypt(map, params);
        params.put("sign", MD5.getMD5Str(stringDate + new Gson().toJson(map)));

        new RxHttp<BaseResult<String>>().send(ApiManager.getService().sign_add(params),
                new Response<BaseResult<String>>(this, false,"") {
                    @Override
                    public void onNext(BaseResult<String> value) {
                        super.onNext(value);
                        // On "0", the returned data is shown with a "+" prefix in the custom
                        // toast, and the list is reloaded to refresh the counters.
                        if (value.response.toString().equals("0")){
                            toastLong2("+" + value.data);
                            sign_list();

                        }else if (value.response.toString().equals("40000")) {
                            // Sends an explicit broadcast with action "guoer" to the MyReceiver
                            // component, with no toast.
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio",
                                    "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if(value.response.toString().equals("90000")){

                        }
                        else {
                            // Any other code shows desc and still reloads the list.
                            toastLong("" + value.desc);
                            sign_list();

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
     * A fresh layout is inflated on every call. The first call creates the shared Toast with the
     * application context, centred vertically and short, and later calls only swap in the new view
     * and show it again.
     */
    public void toastLong2(String info) {
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_toast2, null);



        TextView text = layout.findViewById(R.id.nam_tos);

        text.setText(info);
        if (toast == null) {
            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);

            toast.show();

        } else {
            toast.setView(layout);
            toast.show();
        }

    }
    /**
     * Current year from the default-locale Calendar, used as the year filter in sign_list.
     */
    public static int getYear()
    {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    /**
     * Uses the same signing as sign_add, except that map carries "year" set to the current year.
     * That year therefore goes into both the encrypt call and the signed JSON.
     */
    private void sign_list(){
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap params = new TreeMap();
        SortedMap map = new TreeMap();
        map.put("year",getYear());
        params.put("createTime", stringDate);
        GlobalParams.encrypt(map, params);
        params.put("sign", MD5.getMD5Str(stringDate + new Gson().toJson(map)));

        new RxHttp<BaseResult<sign_listbean>>().send(ApiManager.getService().sign_list(params),
                new Response<BaseResult<sign_listbean>>(this, false,"") {
                    @Override
                    public void onNext(BaseResult<sign_listbean> value) {
                        super.onNext(value);
                        if (value.response.toString().equals("0")){
                            // Replaces the bean, signsdata and the three counters; calendar cells
                            // read the new list the next time the adapter draws them.
                            singbean =  value.data ;
                            signsdata= singbean.getSigns();
                            tvTdProduct.setText(singbean.getDay());
                            tvThProduct.setText(singbean.getCount());
                            tvThProduct2.setText(singbean.getNum());
                        }else if (value.response.toString().equals("40000")) {
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio",
                                    "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if(value.response.toString().equals("90000")){


                        }
                        else {
                            // Other codes only show desc, with no retry.
                            toastLong("" + value.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to Response's own handling first, and the stack trace is then
                        // printed.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });

    }
}
