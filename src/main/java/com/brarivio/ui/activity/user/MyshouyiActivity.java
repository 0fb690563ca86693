/*
 * Earnings screen: a list of earning records under a header row of three totals, loaded page by
 * page from the server. initView sets up pull-to-refresh and a footer load-more on the list, then
 * calls onRefresh to get the first page. Both paths end in sellerAdd, which signs a request for
 * the page in mCurrentCounter. A refresh (type 0) replaces the rows and a load-more (type 1)
 * appends them. Every reply, errors included, stops both loading indicators, and a failed
 * load-more gives back the page it took so the same page is requested again.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.shouyibean;
import com.brarivio.bean.yugulvbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseshouyiResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBase2Adapter;
import com.brarivio.tool.SuperTwoViewHolder;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MyshouyiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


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
    ImageView end_line;
    ImageView startline;
    TextView tv_endtxt;
    TextView tv_start;
    int TotalPage;
    /**
     * Zero-based page number sent as "page". Each load-more raises it before sending, and a
     * refresh resets it to 0.
     */
    private int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Header totals from data2 of the latest successful reply, whether refresh or load-more; null
     * until the first one arrives.
     */
    private shouyibean listtop;
    /**
     * Holds only the rows of the latest reply, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private List<yugulvbean> list = new ArrayList<>();
    RecycleAdapter recycleAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_myshouyi;
    }

    @Override
    public void initView() {
        tvName.setText("我的收益");
        if (swipeRefreshLayout != null) {
            // Moves the spinner's end position 48dp down, converted to pixels for this screen.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recycleAdapter = new RecycleAdapter(this);
        // The wrapper adds the footer that shows the loading, end-of-list and retry hints.
        // notifyDataSetChanged is called on this wrapper, not on recycleAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);

      recyclerview.setFooterViewColor(R.color.jindu, R.color.heise , R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");

        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, e.g. after page 0 this asks for page 1;
                // on failure the callbacks lower it again.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });

        // Starts the first load as a refresh, so page 0 replaces whatever is shown.
        onRefresh();
    }

  @Override
    public void onRefresh() {
        // Resetting to 0 makes the next load-more ask for page 1.
        mCurrentCounter=0;
        swipeRefreshLayout.setRefreshing(true);
    recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


   /**
    * type 0 means refresh; any other value means load-more.
    */
   private void sellerAdd(final int type) {
        String time = MyTimeUtils.getStringDate();
        // TreeMaps keep their keys sorted, so both maps, and the JSON made from datas, have a
        // fixed key order.
        SortedMap<String, Object> map = new TreeMap<String, Object>();
        SortedMap<String, Object> datas = new TreeMap<String, Object>();
        datas.put("page", mCurrentCounter);

        map.put("createTime", time);
        // datas is handed to GlobalParams.encrypt together with map; map is what gets sent.
        GlobalParams.encrypt(datas, map);
       // The sign is the MD5 of the same time string followed by the JSON of datas. For page 2
       // that JSON is {"page":2}, so the sign ties the page to the createTime sent with it.
       String check = MD5.getMD5Str(time + new Gson().toJson(datas));
        map.put("sign", check);

        RxHttp<BaseshouyiResult<yugulvbean>> httpthis = new RxHttp<>();
        httpthis.send(ApiManager.getService().Mylist(map), new Response<BaseshouyiResult<yugulvbean>>(this, false, "") {
            @Override
            public void onNext(BaseshouyiResult<yugulvbean> yugulvbeanBaseResult) {
                super.onNext(yugulvbeanBaseResult);

                // response is compared through its toString, and "0" is the only value that
                // updates the rows.
                if (yugulvbeanBaseResult.response.toString().equals("0")) {
                    list = yugulvbeanBaseResult.data;
                    listtop = yugulvbeanBaseResult.data2;
                    // A refresh clears first, so rows from older pages vanish; a load-more appends
                    // the page after the rows already shown.
                    if (type == 0) {
                        recycleAdapter.clear();
                        recycleAdapter.addAll(list);
                        // Every branch passes 10 to refreshComplete and stops the pull spinner, so
                        // neither indicator stays on, whatever the reply.
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();

                    } else {
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }

                } else if (yugulvbeanBaseResult.response.toString().equals("40000")) {
                  // On "40000", the indicators are stopped and an explicit broadcast with action
                  // "guoer" is sent to MyReceiver in com.brarivio. The rows on screen stay
                  // unchanged.
                  recyclerview.refreshComplete(10);
                  swipeRefreshLayout.setRefreshing(false);
                  mLuRecyclerViewAdapter.notifyDataSetChanged();
                  // As in the branch below, a failed load-more gives back its page.
                  if (type != 0) { mCurrentCounter--; }
                    Intent intent = new Intent();
                    intent.setAction("guoer");
                    intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                    sendBroadcast(intent);

                } else {
                  // Any other response code stops the indicators and keeps the current rows; a failed
                  // load-more gives its page back.
                  recyclerview.refreshComplete(10);
                  swipeRefreshLayout.setRefreshing(false);
                  mLuRecyclerViewAdapter.notifyDataSetChanged();
                  if (type != 0) { mCurrentCounter--; }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh needs no undo, because the page stays at 0.
                if (type != 0) { mCurrentCounter--; }
                  // The page is restored first; the indicator calls then run only while
                  // recyclerview is non-null.
                  if (recyclerview != null) {
                  recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * Adapter behind the list: a header row filled from listtop, then rows from the base adapter's
     * data list, offset by one for the header.
     */
    public class RecycleAdapter extends ListBase2Adapter<yugulvbean> {

        private List<yugulvbean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.myyugutopiten;
        }

        @Override
        public int getLayouttopId() {
            return R.layout.myhouyitop;
        }

        /**
         * Fills the header totals from listtop. Before the first successful reply listtop is null,
         * and the texts are left as inflated.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {


            TextView tv_tom = holder.getView(R.id.tv_tom_product);
            TextView tv_td = holder.getView(R.id.tv_td_product);
            TextView tv_th = holder.getView(R.id.tv_th_product);
            if (listtop != null) {
                tv_tom.setText(listtop.getAllMoney());

                tv_td.setText(listtop.getReMoney());

                tv_th.setText(listtop.getPreMoney());
            }

        }

        @Override
        public void onBindItem2Holder(SuperTwoViewHolder holder, int position) {
            // Reads the base adapter's list on each bind, so it reflects the latest clear or
            // addAll.
            dataitem = getDataList();

            TextView tv_name = holder.getView(R.id.xiuname);
            ImageView im_photo = holder.getView(R.id.Imphoto);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_price = holder.getView(R.id.tv_price);

            // the first position is taken by the header row
            if (dataitem.get(position - 1).getCategory().equals("0")) {
                tv_name.setText("充值佣金");
                im_photo.setImageResource(R.mipmap.icon_chongzhiyongjin);
            } else if (dataitem.get(position - 1).getCategory().equals("1")) {
                tv_name.setText("会员升级");
                im_photo.setImageResource(R.mipmap.icon_huiyuanshenji);
            } else {
                tv_name.setText("订单佣金");
                im_photo.setImageResource(R.mipmap.dingdanyongjin);
            }
            tv_time.setText(dataitem.get(position - 1).getCreatetime());

            // The money text is prefixed with a plus sign, e.g. "12.50" is shown as "+12.50".
            tv_price.setText("+" + dataitem.get(position - 1).getMoney());
        }


    }

}
