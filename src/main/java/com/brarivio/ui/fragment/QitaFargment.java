/*
 * Shows a paged list of goods for one category id that is passed in through the fragment's
 * arguments. initView wires pull-to-refresh and load-more to sellerAdd, which sends a signed
 * request holding the page number and category id. On success, sellerAdd replaces the adapter's
 * rows for a refresh (type 0) or appends to them for a load-more (type 1). mCurrentCounter is the
 * state these paths share: refresh resets it to 0, load-more raises it before the request, and any
 * failed load-more lowers it again. Each row shows an image, a title, a struck-through price, a
 * coupon amount and the price after the coupon.
 */
package com.brarivio.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BasehomeResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBaseAdapter;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.ui.activity.homemodle.OrderdetailActuvity;
import com.brarivio.util.AppUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class QitaFargment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.fl_vis)
    TextView flVis;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    /**
     * recycleAdapter owns the row data, and mLuRecyclerViewAdapter wraps it. The list view is
     * given the wrapper, so data changes are announced through the wrapper.
     */
    RecycleAdapter recycleAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Holds only the last page received; the full set of rows lives in recycleAdapter.
     */
    private List<HotGoodsbean> list = new ArrayList<>();
    private String cats_id;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page number sent to the server: onRefresh resets it to 0 and each load-more adds 1, which a
     * failed load-more takes back.
     */
    private int mCurrentCounter = 0;

    @Override
    protected void initView() {
        // Without arguments, as when the fragment is not made through newInstance, getArguments()
        // returns null and this line throws NullPointerException.
        cats_id = getArguments().getString("cats_id");
        if (swipeRefreshLayout != null) {
            // Shows the refresh spinner 48dp below the top edge.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(),48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleAdapter = new RecycleAdapter(getActivity());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.paihjindu);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        //上拉
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request so that sellerAdd asks for the next
                // page. After a refresh at page 0, the first load-more asks for page 1.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        //点击跳转详情
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderdetailActuvity.class);
                // The detail screen receives the tapped row's num_iid under the key "numid".
                intent.putExtra("numid", recycleAdapter.getDataList().get(position).getNum_iid());
                startActivity(intent);

            }
        });
        // Starts the first load as soon as the views are set up, with both spinners showing.
        onRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_qita;
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 together with type 0 makes the answer replace the rows rather than extend
        // them.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    public static QitaFargment newInstance(String catsId) {
        QitaFargment fragment = new QitaFargment();
        Bundle bundle = new Bundle();
        // The value is stored as Serializable and read back with getString, which works because
        // the stored value is a String.
        bundle.putSerializable("cats_id", catsId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /***
     * 初始化 列表适配器
     */
    public class RecycleAdapter extends ListBaseAdapter<HotGoodsbean> {
        private List<HotGoodsbean> menu = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activityqitaitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // menu is taken from the adapter's data on every bind, so position always indexes the
            // rows the adapter currently holds.
            menu = getDataList();
            final ImageView userphoto = holder.getView(R.id.userphoto);//商品图片
            final TextView tv_username = holder.getView(R.id.tv_username);//名称描述
            final TextView tv_userphone = holder.getView(R.id.tv_userphone);//原价
            final TextView tv_quan = holder.getView(R.id.tv_quan);//优惠券金额
            final TextView tv_quanhiumorry = holder.getView(R.id.tv_quanhiumorry);//券后价
            final TextView tv_num = holder.getView(R.id.tv_num);//月销量
            //商品图片
            RequestOptions options = new RequestOptions().error(R.mipmap.ct_13).diskCacheStrategy(DiskCacheStrategy.ALL);
            // Appending "" turns a null URL into the text "null" instead of passing null.
            Glide.with(mContext)
                    .load(menu.get(position).getPict_url() + "")
                    .apply(options)
                    .into(userphoto);
            //商品描述
            tv_username.setText(menu.get(position).getTitle());
            //原价
            tv_userphone.getPaint().setFlags(tv_userphone.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_userphone.setText("￥" + menu.get(position).getZk_final_price());
            //优惠券        减金额之前的
            if (menu.get(position).getCoupon_info() == null || menu.get(position).getCoupon_info().equals("")) {
                tv_quan.setText("￥0.0");
                tv_quanhiumorry.setText("￥" + menu.get(position).getZk_final_price());
            } else {
                //优惠卷截取
                // The first number after the last 减 (the whole text when there is none, as in
                // "10元无条件券"); it may have decimals.
                double coupon = AppUtil.couponAmount(menu.get(position).getCoupon_info());
                // "#.##" drops trailing zeros, so 10.0 shows as "10" and 5.5 as "5.5".
                tv_quan.setText("￥" + new DecimalFormat("#.##").format(coupon));
                //券后价   和原价减去
                Double quanhoujia = (Double.parseDouble(menu.get(position).getZk_final_price())) - coupon;
                DecimalFormat df = new DecimalFormat("#.00");
                tv_quanhiumorry.setText("￥" + df.format(quanhoujia));
            }
            //月销量
            tv_num.setText("月销量" + menu.get(position).getVolume() + "件");

        }
    }


    /***
     * 分类商品列表
     */
    private void sellerAdd(final int type) {
        // The same timestamp is sent as a header value and used as the prefix of the sign.
        String createTime = MyTimeUtils.getStringDate();
        // TreeMaps keep their keys sorted, so Gson writes datas in key order (cats_id, then page)
        // and the sign comes out the same for the same values.
        SortedMap<String, Object> finalParams = new TreeMap<>();
        SortedMap<String, Object> datas = new TreeMap<>();
        //参数
        datas.put("page", mCurrentCounter);
        datas.put("cats_id", cats_id);

        //header
        finalParams.put("createTime", createTime);
        //校验（createTime+json(data)）
        GlobalParams.encrypt(datas, finalParams);
        // sign is the MD5 of createTime directly followed by the JSON of datas, such as createTime
        // + {"cats_id":"…","page":0}.
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(datas));
        finalParams.put("sign", sign);
        new RxHttp<BasehomeResult<HotGoodsbean>>()
                .send(ApiManager.getService().findCat(finalParams),
                        new Response<BasehomeResult<HotGoodsbean>>(getActivity(), false, "") {
                            @Override
                            public void onNext(BasehomeResult<HotGoodsbean> result) {
                                super.onNext(result);
                                // An answer after the fragment has left its activity is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                // A response code of "0" means success. Comparing through toString
                                // works whatever type the code is held in.
                                if (result.response.toString().equals("0")) {
                                    list = result.data;
                                    //下拉刷新
                                    if (type == 0) {
                                        // A refresh clears the rows before adding the new page,
                                        // while a load-more only appends. Both branches then stop
                                        // both spinners and notify through the wrapper.
                                        recycleAdapter.clear();
                                        recycleAdapter.addAll(list);
                                        recyclerview.refreshComplete(10);
                                        swipeRefreshLayout.setRefreshing(false);
                                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                                    } else {  //上拉
                                        //已加载之前的数据  +  新加载的数据
                                        recycleAdapter.addAll(list);
                                        recyclerview.refreshComplete(10);
                                        swipeRefreshLayout.setRefreshing(false);
                                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                } else if (result.response.toString().equals("40000")) {
                                    // On code "40000", a load-more's page step is undone, the
                                    // spinners stop, and an explicit broadcast with action "guoer"
                                    // is sent to MyReceiver in this app's package.
                                    if (type != 0) { mCurrentCounter--; }
                                    recyclerview.refreshComplete(10);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                                    Intent intent = new Intent();
                                    intent.setAction("guoer");
                                    intent.setComponent(new ComponentName(
                                            "com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                                    getActivity().sendBroadcast(intent);
                                } else {
                                    // For any other code, the page step of a load-more is undone
                                    // and the rows stay as they were.
                                    if (type != 0) { mCurrentCounter--; }
                                    recyclerview.refreshComplete(10);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mLuRecyclerViewAdapter.notifyDataSetChanged();

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The page step is undone even when the views are gone. The null
                                // check skips the view updates when the fields have been cleared,
                                // as after reset.
                                if (type != 0) { mCurrentCounter--; }
                                if (recyclerview != null) {
                                    recyclerview.refreshComplete(10);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                );

    }

}
