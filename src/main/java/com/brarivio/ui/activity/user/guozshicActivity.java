/*
 * Shows a paged market list under a summary header, lets the user search it, sell against a listed
 * row and publish a new entry. onResume and the swipe gesture call onRefresh, which resets the
 * page to 0 and calls sellerAdd(0) to replace the rows. Scrolling to the end raises
 * mCurrentCounter and calls sellerAdd(1) to append rows. sellerAdd, sign_add and group_buy each
 * build the same kind of signed parameter map and send it through RxHttp; their callbacks update
 * the shared list, listtop and the adapter. The header row reads listtop and writes keywords from
 * its search box, and keywords goes into every later list request.
 */
package com.brarivio.ui.activity.user;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.orderstore2bean;
import com.brarivio.bean.orderstorebean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.Base7Result;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBase2Adapter;
import com.brarivio.tool.SuperTwoViewHolder;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.util.AppUtil;
import com.brarivio.util.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class guozshicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


    int TotalPage;
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;

    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.llissue)
    LinearLayout llissue;

    /**
     * Zero-based page number sent as "page". onRefresh resets it to 0, and load-more raises it
     * before the request. A failed load-more lowers it again so a retry asks for the same page: at
     * page 2 a scroll makes it 3, and an error puts it back to 2.
     */
    private int mCurrentCounter = 0;
    private int typenum=0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    public  int category=0;
    /**
     * Holds only the rows from the last response, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private List<orderstorebean> list = new ArrayList<>();
    /**
     * Summary taken from data2 of the last successful list response. The header shows its counters
     * and binds its search box only once this is non-null.
     */
    private orderstore2bean listtop;
    /**
     * Search text sent with every list request. The header's search box sets it, and the callbacks
     * compare against it to drop responses that belong to an earlier search.
     */
    private String keywords="";
    int level = 0;
    /**
     * Views from the most recent publish dialog. Tosjiaoyi reassigns them each time it runs, so
     * the confirm handler reads the dialog that is currently open.
     */
    EditText tv_mainum,tv_maidanjia;
    EditText fg_code;
    TextView tv_start,tv_endtxt;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Sets this screen's title and right-hand label. commit is made visible because it is the
        // button that opens ShiclvActivity (see onViewClicked).
        tvName.setText("果儿市场");
        tvCommiy.setText("匹配记录");
        commit.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null) {
            // Pushes the refresh spinner down by 48dp, converted to pixels for the device density.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }


        // LuRecyclerView takes the wrapping LuRecyclerViewAdapter rather than recycleAdapter
        // directly. Footer colours and the three footer hint texts are set on the list itself.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        // Advances the page before requesting so sellerAdd sends the next page number. Type 1
        // makes the response append rather than replace.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                sellerAdd(1);

            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list from page 0 every time the screen comes to the front, including the
        // first start.
        onRefresh();
    }

    @Override
    public void onRefresh() {

    // Going back to page 0 before the request makes type 0 fetch the first page, and its response
    // replaces all rows.
    mCurrentCounter=0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    /**
     * type 0 replaces the adapter contents and any other value appends. On failure, only non-zero
     * types roll back mCurrentCounter.
     */
    private void sellerAdd(int type) {
        String stringDate = MyTimeUtils.getStringDate();
        // commonParmesMap holds the signed request fields and unXmlParmesMaps is the map actually
        // sent. TreeMap keeps keys sorted, so Gson writes them in a fixed order and the same
        // values always give the same signature.
        SortedMap<String, Object> unXmlParmesMaps = new TreeMap<>();
        SortedMap<String, Object> commonParmesMap = new TreeMap<>();
        commonParmesMap.put("page", mCurrentCounter);
        commonParmesMap.put("keywords", keywords);
        unXmlParmesMaps.put("createTime", stringDate);
        // Both maps go through GlobalParams.encrypt before hashing, so the signature covers
        // commonParmesMap in whatever state encrypt leaves it.
        GlobalParams.encrypt(commonParmesMap, unXmlParmesMaps);
        String json = new Gson().toJson(commonParmesMap);
        // The signature is the MD5 of the createTime string followed by the JSON text. It is added
        // to the sent map only after hashing, so it is never part of its own input.
        String sign = MD5.getMD5Str(stringDate + json);
        unXmlParmesMaps.put("sign", sign);
        // Captures the search text this particular request was made with.
        final String sent = keywords;
        RxHttp<Base7Result<orderstorebean>> headHttp=new RxHttp<>();
        headHttp.send(ApiManager.getService().order_store(unXmlParmesMaps),
                new Response<Base7Result<orderstorebean>>(guozshicActivity.this, false, "") {
                    @Override public void onNext(Base7Result<orderstorebean> baseResult) {
                        super.onNext(baseResult);
                        // If the user searched again while this request was in flight, keywords
                        // has changed and this late response is dropped. Without this, old results
                        // could overwrite or mix into new ones. The newer request's own callback
                        // ends the loading state.
                        if (!sent.equals(keywords)) return;
                        // On "0" the rows are replaced or appended; both branches then end the
                        // swipe spinner and the footer loading state.
                        if (baseResult.response.toString().equals("0")){
                            list = baseResult.data;
                            listtop=baseResult.data2;
                            // A refresh clears the adapter before adding; a load-more keeps the
                            // existing rows and adds after them.
                            if (type==0){
                                recycleAdapter.clear();//清空所有的数据
                                recycleAdapter.addAll(list);
                                recyclerview.refreshComplete(10);
                                swipeRefreshLayout.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            }else {
                                recycleAdapter.addAll(list);
                                recyclerview.refreshComplete(10);
                                swipeRefreshLayout.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            }





                        }else if (baseResult.response.toString().equals("40000")) {
                            // For 40000 a load-more page is rolled back and the loading state is
                            // ended, leaving the rows unchanged. An explicit broadcast with action
                            // guoer then goes to the MyReceiver component in this package.
                            if (type != 0) { mCurrentCounter--; }
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                            Intent intent=new Intent();
                            intent.setAction("guoer");//action与接收器相同
                            intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        }else {
                            // Any other code only ends the loading state, rolling the page back
                            // for a load-more.
                            if (type != 0) { mCurrentCounter--; }
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same stale-search check as onNext, so an error from an earlier search
                        // neither moves the page nor stops the newer request's spinners.
                        if (!sent.equals(keywords)) return;
                        if (type != 0) { mCurrentCounter--; }
                        if (recyclerview!=null) {
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activit_guozshic;
    }


    /**
     * Two row layouts: getLayouttopId is the summary and search header, getLayoutId is each data
     * row. Header rows are bound in onBindItemHolder, which reads listtop. Data rows are bound in
     * onBindItem2Holder, which reads the adapter's own data list.
     */
    public class RecycleAdapter extends ListBase2Adapter<orderstorebean> {
        public static final int TYPE_TOP_IMAGE = 0;
        public static final int TYPE_BOTTON_IMAGE = 1;
        private Context context;
        /**
         * Refetched from getDataList on every data-row bind. The click listener reads it when
         * tapped, so it sees the adapter's current list at that moment.
         */
        private List<orderstorebean> dataitem=new ArrayList<>();
        public RecycleAdapter(Context cxt) {
            super(cxt);

            context=cxt;
        }



        @Override
        public int getLayoutId() {
            return R.layout.activity_shiccenter;//子layout的ID
        }
        @Override
        public int getLayouttopId() {
            return R.layout.activity_shictop;//子layout的ID
        }


        @Override
        public void onBindItemHolder(SuperViewHolder superViewHolder, int i) {
            TextView tv_tom_product=superViewHolder.getView(R.id.tv_tom_product);
            TextView tv_td_product=superViewHolder.getView(R.id.tv_td_product);
            TextView tv_th_product=superViewHolder.getView(R.id.tv_th_product);
            EditText ed_seach=superViewHolder.getView(R.id.ed_seach);
            if (listtop!=null){
                tv_tom_product.setText(listtop.getSumOrderBy());
                tv_td_product.setText(listtop.getOrder_match());
                tv_th_product.setText(listtop.getOrder_count());
                // On the keyboard's search action this hides the keyboard, stores the typed text
                // as keywords and reloads from page 0. Returning true marks the action as handled;
                // any other action returns false and falls through to default handling.
                ed_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId== EditorInfo.IME_ACTION_SEARCH){
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            keywords=v.getText().toString();
                            onRefresh();
                            return true;
                        }
                        return false;
                    }
                });
            }

        }

        @Override
        public void onBindItem2Holder(SuperTwoViewHolder superViewHolder, final int i) {
            dataitem=getDataList();
            TextView tv_itime=superViewHolder.getView(R.id.tv_itime);
            TextView tv_ID=superViewHolder.getView(R.id.tv_id);
            TextView tv_pro_name=superViewHolder.getView(R.id.tv_name);
            TextView tv_num=superViewHolder.getView(R.id.tv_name2);
            TextView tv_xiaoshouqiu=superViewHolder.getView(R.id.tv_namecpmmit);
            RoundAngleImageView user_im=(RoundAngleImageView) superViewHolder
                    .getView(R.id.user_im);
            tv_itime.setText(dataitem.get(i-1).getCreatetime());
            tv_ID.setText("ID:"+dataitem.get(i-1).getId());
            tv_pro_name.setText(dataitem.get(i-1).getMoney());
            tv_num.setText(dataitem.get(i-1).getNum());
            // Logos are cached on disk and show ct_13 if loading fails. Prefixing "" hands Glide
            // the logo as a String.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ct_13)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(""+dataitem.get(i-1).getLogo()).apply(options).into(user_im);
            // The sell button opens the confirmation dialog with this row's buy id, quantity and
            // money. It also passes i-1 as the index to remove after a sale. The values are read
            // when the button is tapped, not when the row is bound.
            tv_xiaoshouqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tos(dataitem.get(i-1).getRow_buy_id(),dataitem.get(i-1).getNum(),dataitem.get(i-1).getMoney(),i-1);
                }
            });
        }



    }

    /**
     * Sale confirmation dialog that does not close when the user touches outside it. Cancel only
     * closes it. Confirm closes it first, then sends the sale through sign_add.
     */
    public void Tos(String row_buy_id,String num,String price,int pos) {
        // 创建Dialog并设置样式主题
        final Dialog dialog = new Dialog(this, R.style.dialog);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.tologin, null);
        final TextView tv_commit = layout.findViewById(R.id.commit);
        final TextView tv_message = layout.findViewById(R.id.tv_message);
        final TextView qchu = layout.findViewById(R.id.qchu);
        tv_message
                .setText("                 是否确定出售？                    ");
        // 设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.show();
        qchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//dialog消失
            }

        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//dialog消失
                sign_add(row_buy_id,num,price,pos);
            }

        });
    }
    /**
     * Uses the same signed-request scheme as sellerAdd, with row_buy_id, num and price as the
     * signed fields.
     */
    private void  sign_add(final String row_buy_id, final String num, final String price,final int pos) {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> unXmlParmesMaps = new TreeMap<>();
        SortedMap<String, Object> commonParmesMap = new TreeMap<>();
        commonParmesMap.put("row_buy_id", row_buy_id);
        commonParmesMap.put("num", num);
        commonParmesMap.put("price", price);
        unXmlParmesMaps.put("createTime", stringDate);
        GlobalParams.encrypt(commonParmesMap, unXmlParmesMaps);
        String json = new Gson().toJson(commonParmesMap);
        String sign = MD5.getMD5Str(stringDate + json);
        unXmlParmesMaps.put("sign", sign);
        RxHttp<BaseResult> headHttp=new RxHttp<>();
        headHttp.send(ApiManager.getService().face_seller2(unXmlParmesMaps),
                new Response<BaseResult>(guozshicActivity.this, false, "") {


                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // On "0" the row at pos is removed from the adapter directly instead of
                        // reloading the list. 40000 sends the same guoer broadcast as sellerAdd,
                        // 90000 does nothing, and any other code shows the server's desc text.
                        if (baseResult.response.toString().equals("0")) {
                            recycleAdapter.remove(pos);
                            toastLong("出售成功");
                        } else if (baseResult.response.toString().equals("40000")) {
                            Intent intent=new Intent();
                            intent.setAction("guoer");//action与接收器相同
                            intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (baseResult.response.toString().equals("90000")) {

                        } else {
                            toastLong("" + baseResult.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the row stays in the list.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base class's onCreate and binds the @InjectView fields and the @OnClick
        // handler through guozshicActivity$$ViewInjector. Each bound id must be present in the
        // view or findRequiredView fails.
        ButterKnife.inject(this);

    }

    //返回，发布
    @OnClick({R.id.commit, R.id.back,R.id.llissue})
    public void onViewClicked(View view) {
       // One handler for the three bound views, chosen by view id: commit opens ShiclvActivity,
       // back finishes the activity, llissue opens the publish dialog.
       switch (view.getId()){
           case R.id.commit:
               Intent intent=new Intent(guozshicActivity.this,ShiclvActivity.class);
               startActivity(intent);
               break;
           case R.id.back:
               finish();
               break;
           case R.id.llissue:
               Tosjiaoyi();
               break;
       }
    }





//发布交易匹配
    public void Tosjiaoyi() {
        // 创建Dialog并设置样式主题
        final Dialog dialog = new Dialog(this, R.style.dialog);
        // Inflates digojiaoyipipei and adapts it to a password entry. The auth-code button and
        // tv_vis are hidden, and fg_code becomes a numeric field that masks what is typed.
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.digojiaoyipipei, null);
        final Button tv_qinxiao = layout.findViewById(R.id.quxiao);
        final Button tv_queding = layout.findViewById(R.id.queding);
        final TextView tv_vis = layout.findViewById(R.id.tv_vis);
        final TextView tv_flag = layout.findViewById(R.id.tv_flag);
        // Stored in fields rather than locals, so the confirm handler and group_buy inputs come
        // from this dialog instance.
        fg_code= layout.findViewById(R.id.fg_code);
        final TextView tv_texttype = layout.findViewById(R.id.tv_texttype);
        tv_mainum = layout.findViewById(R.id.tv_mainum);
        tv_maidanjia = layout.findViewById(R.id.tv_maidanjia);
        bt_getAuthCode=layout.findViewById(R.id.bt_getAuthCode);//获取验证码
        fg_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
        fg_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        bt_getAuthCode.setVisibility(View.GONE);//隐藏
        tv_vis.setVisibility(View.GONE);//控制代码显示隐藏.GONE不可视也不占位置
        fg_code.setHint("请输入交易密码");//设置提示文字
        tv_flag.setText("交易密码");

        // 设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.show();
        tv_qinxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//dialog消失
            }

        });
        // Checks quantity, then price, then password, testing each only for empty text. The first
        // empty one shows a toast and the dialog stays open. Only when all three are filled does
        // it close the dialog, hide the keyboard and call group_buy with the raw text.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_mainum.getText().toString().equals("")) {//判断是否为空
                    if (!tv_maidanjia.getText().toString().equals("")) {//判断是否为空
                        if (!fg_code.getText().toString().equals("")){//判断交易密码是够为空
                            dialog.dismiss();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            group_buy(tv_mainum.getText().toString(),tv_maidanjia.getText().toString(),fg_code.getText().toString());
                        }else {
                            toastLong("请输入交易密码");
                        }
                    } else {
                        toastLong("请输入单价");
                    }
                } else {
                    toastLong("请输入数量");
                }
            }

        });
    }
    /**
     * Signs salePwd, money and num the same way as sellerAdd. The price argument is sent under the
     * key money.
     */
    private void  group_buy(String num, String price, String salePwd) {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> unXmlParmesMaps = new TreeMap<>();
        SortedMap<String, Object> commonParmesMap = new TreeMap<>();
        commonParmesMap.put("salePwd", salePwd);
        commonParmesMap.put("money", price);
        commonParmesMap.put("num", num);
        unXmlParmesMaps.put("createTime", stringDate);
        GlobalParams.encrypt(commonParmesMap, unXmlParmesMaps);
        String json = new Gson().toJson(commonParmesMap);
        String sign = MD5.getMD5Str(stringDate + json);
        unXmlParmesMaps.put("sign", sign);
        RxHttp<BaseResult> headHttp=new RxHttp<>();
        headHttp.send(ApiManager.getService().group_buy(unXmlParmesMaps),
                new Response<BaseResult>(guozshicActivity.this, true, "") {


                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Success shows a toast and reloads from page 0 so the list is fetched
                        // again. 40000, 90000 and other codes are handled as in sign_add, and
                        // errors are only logged.
                        if (baseResult.response.toString().equals("0")) {
                            toastLong("发布成功");
                            onRefresh();
                        } else if (baseResult.response.toString().equals("40000")) {
                            Intent intent=new Intent();
                            intent.setAction("guoer");//action与接收器相同
                            intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            sendBroadcast(intent);
                        } else if (baseResult.response.toString().equals("90000")) {

                        } else {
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

    ImageView startline, end_line;
    LinearLayout llGalleryOuter;
    ViewPager vp_gallery_vp;
    /**
     * Assigned from each new publish dialog by Tosjiaoyi and hidden there.
     */
    TextView bt_getAuthCode;
}
