/*
 * Shows an estimated-earnings screen: one header row with summary totals and an image banner,
 * followed by one row per reward entry, fetched page by page from the reward_list service. A
 * pull-to-refresh or the first initView call resets the page counter to 0 and asks for page 0
 * (type 0). A load-more raises the counter and asks for the next page (type 1). Every request is
 * signed with an MD5 of the timestamp plus the JSON of the page parameters. The response callback
 * writes listtop and image, which the adapter's header binding later reads. Any load-more that
 * fails puts the counter back, so the same page is asked for again next time.
 */
package com.brarivio.ui.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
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
import com.brarivio.bean.imagesbean;
import com.brarivio.bean.yugulvbean;
import com.brarivio.bean.yugulvdata2bean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.Base6Result;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.tool.ListBase2Adapter;
import com.brarivio.tool.SuperTwoViewHolder;
import com.brarivio.tool.SuperViewHolder;
import com.brarivio.util.AppUtil;
import com.brarivio.util.RoundImagecfView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MyyuguActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    int TotalPage;
    @InjectView(R.id.back)
    FrameLayout back;
    //循环滚动的图标数据
    ConvenientBanner convenientBanner;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.rigster)
    FrameLayout rigster;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.tv_name)
    TextView tvName;
    /**
     * Page number sent as "page". It is 0 after a refresh, raised before each load-more, and
     * lowered again when that load-more does not succeed.
     */
    private int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    RecycleAdapter recycleAdapter;
    /**
     * Holds only the most recent response page; the pages gathered so far live in recycleAdapter.
     */
    private List<yugulvbean> list = new ArrayList<>();
    private List<imagesbean> image = new ArrayList<>();
    /**
     * Header summary taken from data2. It stays null until the first successful response, so until
     * then the header binding leaves its views empty.
     */
    private yugulvdata2bean listtop;

    @Override
    public int intiLayout() {
        return R.layout.activity_myyugu;
    }

    @Override
    public void initView() {
        tvName.setText("预估收益");
        //设置刷新时动画的颜色，可以设置4个
        if (swipeRefreshLayout != null) {
            // The refresh spinner comes to rest 48dp, converted to pixels, below its start.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        //设置排列方式
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // Wraps recycleAdapter to add the loading footer; change notifications are sent through
        // this wrapper, not the inner adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        //设置加载栏的颜色
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        //加载更多
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so the next page is fetched; for example, after a
                // refresh has loaded page 0, the first load-more asks for page 1.
                mCurrentCounter++;
                sellerAdd(1);
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // The first load starts here because initData does nothing.
        onRefresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        // Going back to page 0 means the type 0 branch of the response replaces the list rather
        // than appending to it.
        mCurrentCounter = 0;
        //设置刷新为true
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        sellerAdd(0);
    }

    /**
     * 拼装网络请求
     *
     * @param type 0 刷新，其他为加载更多
     */
    private void sellerAdd(final int type) {
        String stringDate = MyTimeUtils.getStringDate();
        // TreeMap keeps the keys sorted, so the JSON used for the signature has a fixed key order.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", mCurrentCounter);
        map.put("createTime", stringDate);
        GlobalParams.encrypt(params, map);
        // The signature is built after GlobalParams.encrypt has been given both maps; for example,
        // the timestamp string followed by the JSON of params such as {"page":0} is hashed.
        String sign = MD5.getMD5Str(stringDate + new Gson().toJson(params));
        map.put("sign", sign);
        new RxHttp<yugulvbean>().send(ApiManager.getService().reward_list(map),
            new Response<Base6Result<yugulvbean>>(this, false, "") {
                @Override
                public void onNext(Base6Result<yugulvbean> listbean) {
                    super.onNext(listbean);
                    // The response code is compared as text; "0" counts as success.
                    if (listbean.response.toString().equals("0")) {
                        list = listbean.data;
                        listtop = listbean.data2;
                        image = listbean.data2.getImages();
                        // A refresh clears the old rows before adding; a load-more appends to
                        // them.
                        if (type == 0) {
                            recycleAdapter.clear();
                            //吧数据添加到适配器中去
                            recycleAdapter.addAll(list);
                            //设置加载成功
                            recyclerview.refreshComplete(10);
                            //设置刷新完毕
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            recycleAdapter.addAll(list);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else if (listbean.response.toString().equals("40000")) {
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                        // Example: with page 2 loaded, a load-more raises the counter to 3; on
                        // this reply it goes back to 2, so the next load-more asks for 3 again.
                        if (type != 0) { mCurrentCounter--; }
                        Intent intent = new Intent();
                        intent.setAction("guoer");
                        intent.setComponent(new ComponentName(
                            "com.brarivio",
                            "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                        sendBroadcast(intent);
                    } else {
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                        if (type != 0) { mCurrentCounter--; }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Same rollback as the error codes. The view calls below run only while
                    // recyclerview is still bound.
                    if (type != 0) { mCurrentCounter--; }
                    if (recyclerview != null) {
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Two-layout adapter: myyugutop is the header, bound in onBindItemHolder, and myyugutopiten is
     * each reward row, bound in onBindItem2Holder, where positions are shifted by one for the
     * header.
     */
    public class RecycleAdapter extends ListBase2Adapter<yugulvbean> {
        // 顶部布局
        public final static int TYPE_TOP_IMAGE = 0;
        // 底部布局
        public final static int TYPE_BOTTON_IMAGE = 1;
        private Context context;
        private List<yugulvbean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.myyugutopiten;
        }

        @Override
        public int getLayouttopId() {
            return R.layout.myyugutop;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            //汇总数据与轮播图
            TextView tdView = holder.getView(R.id.tv_td_product);
            TextView thView = holder.getView(R.id.tv_th_product);
            // Stores the header's banner in the activity field that setBanner configures, so this
            // has to run before setBanner.
            convenientBanner = holder.getView(R.id.convenientBanner);
            //设置数据
            if (listtop != null) {
                tdView.setText(listtop.getCount());
                thView.setText(listtop.getPreMoney());
                setBanner(image);
                // Each header bind hands the current image list to the banner again and restarts
                // turning every 3000 ms.
                convenientBanner.startTurning(3000);
            }
        }

        @Override
        public void onBindItem2Holder(SuperTwoViewHolder holder, int position) {
            // Re-read from the base adapter on every bind, so it always matches the rows currently
            // shown.
            dataitem = getDataList();
            //收益列表项，位置减去顶部一项
            TextView xiuname = holder.getView(R.id.xiuname);
            ImageView Imphoto = holder.getView(R.id.Imphoto);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_price = holder.getView(R.id.tv_price);
            // position - 1 skips the header; for example, the row at position 1 shows data index
            // 0. Category "0" and "1" each have their own label and icon, and every other value
            // gets the third one.
            if (dataitem.get(position - 1).getCategory().equals("0")) {
                xiuname.setText("充值佣金");
                Imphoto.setImageResource(R.mipmap.icon_chongzhiyongjin);
            } else if (dataitem.get(position - 1).getCategory().equals("1")) {
                xiuname.setText("会员升级");
                Imphoto.setImageResource(R.mipmap.icon_huiyuanshenji);
            } else {
                xiuname.setText("订单佣金");
                Imphoto.setImageResource(R.mipmap.dingdanyongjin);
            }
            tv_time.setText(dataitem.get(position - 1).getCreatetime());
            // The amount is shown with a leading "+".
            tv_price.setText("+" + dataitem.get(position - 1).getMoney());
        }
    }

    //设置标题栏循环滚动图标数据
    private void setBanner(final List<imagesbean> imagelist) {
        ScreenUtils.getScreenWidth(this);
        // Every page is built by a NetworkImageHolderView from imagelist. The indicator uses the
        // selected and default dot drawables and is centered, and tapping any page, whatever its
        // position, opens VippayActivity.
        convenientBanner.setPages(
            new CBViewHolderCreator<MyyuguActivity.NetworkImageHolderView>() {
                @Override
                public MyyuguActivity.NetworkImageHolderView createHolder() {
                    return new MyyuguActivity.NetworkImageHolderView();
                }
            }, imagelist).setPageIndicator(new int[]{R.mipmap.dot_banner_selected, R.mipmap.dot_default})
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(MyyuguActivity.this, VippayActivity.class);
                    startActivity(intent);
                }
            });
    }

    /**
     * 图标循环滚动实现的接口以及实现类
     */
    private class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<imagesbean> {
        /**
         * Created in createView and filled later in UpdateUI, so createView must run first for
         * each holder.
         */
        private RoundImagecfView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImagecfView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, imagesbean data) {
            // Glide crops the loaded image to the view, caches it on disk, and receives the image
            // value turned into a String by the concatenation.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(MyyuguActivity.this).load("" + data.getImage()).apply(options).into(imageView);
        }
    }

}
