/*
 * Loads the home page with one signed request and fills the banner, category grid, hot-goods list,
 * "guess you like" grid and scrolling notice from the answer. The category grid, hot-goods list
 * and "guess you like" grid open their own screens when tapped. Views are injected in onCreateView
 * and cleared in onDestroyView, and the response callback checks that they still exist before
 * touching them. A reply code other than "0" either triggers a broadcast ("40000"), is ignored
 * ("90000"), or is shown as a toast. Tapping the first banner page broadcasts "NVZ", which
 * NewHomeFragment catches to switch its pager.
 */
package com.brarivio.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.CatsListbean;
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.bean.NewhomeBean;
import com.brarivio.bean.imagesbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.Homeadapter;
import com.brarivio.ui.Adater.Homegv2itemAdater;
import com.brarivio.ui.Adater.HomegvitemAdapter;
import com.brarivio.ui.activity.homemodle.HomedetaillvActvity;
import com.brarivio.ui.activity.homemodle.HomequanbuActivity;
import com.brarivio.ui.activity.homemodle.OrderdetailActuvity;
import com.brarivio.ui.activity.homemodle.guoehuodonActivity;
import com.brarivio.util.AutoHorizontalScrollTextView;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.Ipd_Mylistview;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.RoundImagecfView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class HomeFragment extends BaseFragment {
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.Im_icon)
    ImageView ImIcon;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.rl_message)
    RelativeLayout rlMessage;
    @InjectView(R.id.gvbotton)
    Ipd_Gridview gvbotton;
    @InjectView(R.id.rl_listiv3)
    RelativeLayout rlListiv3;
    @InjectView(R.id.im_phan)
    TextView imPhan;
    @InjectView(R.id.rl_kec)
    RelativeLayout rlKec;
    @InjectView(R.id.lv_shop)
    Ipd_Mylistview lvShop;
    @InjectView(R.id.gv_booton)
    Ipd_Gridview gvBooton;
    @InjectView(R.id.scrollView)
    MyScrollView scrollView;
    @InjectView(R.id.tv_context)
    AutoHorizontalScrollTextView tvContext;
    private List<String> titleList1 = new ArrayList<>();
    /**
     * Each successful response replaces these lists. The item-click listeners read the fields at
     * tap time, so a tap always indexes into the latest lists, which also back the adapters.
     */
    private List<imagesbean> images;
    private List<String> newsList;
    private List<CatsListbean> catsList;
    private List<HotGoodsbean> goodsList;
    private List<HotGoodsbean> hotGoods;
    Homeadapter homeadapter;
    HomegvitemAdapter homegvitemAdapter;
    Homegv2itemAdater homegv2itemAdater;
    @Override
    protected void initData() {
    }
    @Override
    protected int intiLayout() {
        return R.layout.fragment_home;
    }
    @Override
    protected void initView() {
        gethome();
    }
    /**
     * The id is stored as a Serializable under "cats_id" in the fragment arguments, which the
     * framework keeps when it re-creates the fragment.
     */
    public static HomeFragment newInstance(String catsId) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("cats_id", catsId);
        fragment.setArguments(args);
        return fragment;
    }
    //首页接口请求网络
    private void gethome() {
        // The same time string goes into createTime and into the signed text, so the two values
        // always match.
        String time= MyTimeUtils.getStringDate();
        // TreeMaps keep keys sorted, so Gson writes params in the same key order every time and
        // the signed text is stable.
        SortedMap<String, Object> map = new TreeMap<>();//父类接口
        TreeMap<String, Object>  params=new TreeMap<>();//子类接口
        map.put("createTime",time);
        // createTime goes in before encrypt and sign only after it, so encrypt sees map without
        // the sign.
        GlobalParams.encrypt(params,map);
        // The sign is the MD5 of the time string followed by the JSON of params, which has no
        // entries here.
        String sign= MD5.getMD5Str(time+new Gson().toJson(params));
        map.put("sign",sign);
        // The reply arrives in onNext or onError of the Response below. Every branch of onNext
        // runs only after the base class has handled it through super.
        new RxHttp<BaseResult<NewhomeBean>>()
                .send(ApiManager.getService().findhome(map),
                        new Response<BaseResult<NewhomeBean>>(getActivity(), false,"") {
                            @Override
                            public void onNext(BaseResult<NewhomeBean> s) {
                                super.onNext(s);
                                // reset nulls the views once the view is gone (and before the
                                // fragment leaves its activity), so a late answer is dropped.
                                if (convenientBanner == null) {
                                    return;
                                }
                                // The reply code is compared as text after toString(). "0" fills
                                // the page, "40000" fires a broadcast, "90000" is silently
                                // ignored, and any other code falls through to the toast at the
                                // end.
                                if (s.response.toString().equals("0")){
                                    newsList= s.data.getNewsList();
                                    catsList = s.data.getCatsList();
                                    images= s.data.getImages();
                                    hotGoods=s.data.getHotGoods();
                                    goodsList=s.data.getGoodsList();
                                    // setBanner gives the banner its pages before startTurning
                                    // begins auto-paging, here every 3000 milliseconds.
                                    setBanner(images);
                                    convenientBanner.startTurning(3000);
                                    // Fresh adapters are built on every successful reply, so a
                                    // second reply fully replaces what the grids and list show.
                                    homeadapter = new Homeadapter(getActivity(), catsList);
                                    gvbotton.setAdapter(homeadapter);
                                    //-------lv热卖商品的展示
                                    homegvitemAdapter = new HomegvitemAdapter(getActivity(), hotGoods);
                                    lvShop.setAdapter(homegvitemAdapter);
                                    //---------//猜你喜欢-------
                                    homegv2itemAdater=new Homegv2itemAdater(getActivity(),goodsList);
                                    gvBooton.setAdapter(homegv2itemAdater);
                                    // With an empty newsList the notice keeps its current text.
                                    // Otherwise only the first entry is used, repeated three times
                                    // with wide spacing so the horizontal scroll runs on. For
                                    // example, "Sale" becomes "Sale", spaces, "Sale", spaces,
                                    // "Sale", spaces.
                                    if (newsList.size()!=0){
                                        //----获取滚动公告-----
                                        tvContext.setText(newsList.get(0)+"                             "+newsList.get(0)+"                             "+
                                                newsList.get(0)+"                             ");//设置滚动数据
                                    }
                                    //跳转 商品列表
                                    gvbotton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent=new Intent(getActivity(), HomedetaillvActvity.class);
                                            intent.putExtra("flag","0");
                                            // The name and id come from the first detail entry of
                                            // the tapped category, so that category needs at least
                                            // one detail. The "0" flag is sent as a string.
                                            intent.putExtra("name",catsList.get(position).getCats_details().get(0).getCat_datail_name());
                                            intent.putExtra("id",catsList.get(position).getCats_details().get(0).getCats_detail_id());
                                            startActivity(intent);
                                        }
                                    });
                                    //热卖
                                    lvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            //----点击跳转商品详情
                                            Intent intent=new Intent(getActivity(), OrderdetailActuvity.class);
                                            // The tapped item's num_iid is passed as "numid".
                                            // Position indexes hotGoods directly because that same
                                            // list backs the adapter.
                                            intent.putExtra("numid",hotGoods.get(position).getNum_iid());
                                            startActivity(intent);
                                        }
                                    });
                                    //猜你喜欢
                                    gvBooton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            //----点击跳转商品详情
                                            Intent intent=new Intent(getActivity(), OrderdetailActuvity.class);
                                            intent.putExtra("numid",goodsList.get(position).getNum_iid());
                                            startActivity(intent);
                                        }
                                    });
                                    // Each handled code returns here, so the toast at the end only
                                    // runs for codes not matched above.
                                    return;
                                }else if (s.response.toString().equals("40000")){
                                    Intent intent=new Intent();
                                    intent.setAction("guoer");
                                    // The broadcast is explicit: it targets a receiver class in
                                    // this app by package and class name and carries the action
                                    // "guoer".
                                    intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                                    getActivity().sendBroadcast(intent);
                                    return;
                                }else if (s.response.toString().equals("90000")){
                                    return;
                                }
                                // Concatenating with "" turns desc into a String before the long
                                // toast is shown.
                                toastLong(""+s.desc);
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                            }
                        });
    }
    /**
     * Builds the banner pages from urls, with one NetworkImageHolderView per page. It sets a
     * centred two-image page indicator, listed as selected first and default second, and a click
     * handler that acts on the tapped page position.
     */
    private void setBanner(final List<imagesbean> urls) {
        ScreenUtils.getScreenWidth(getActivity());
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, urls)
                .setPageIndicator(new int[]{R.mipmap.dot_banner_selected, R.mipmap.dot_default})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                       // Only the first two pages react to taps. Page 1 opens guoehuodonActivity.
                       // Page 0 broadcasts "NVZ", which NewHomeFragment's receiver answers by
                       // moving its pager to page 2. Any other position does nothing.
                       if (position==1){
                           Intent intent= new Intent(getActivity(), guoehuodonActivity.class);
                           startActivity(intent);
                       }else if (position==0){
                        Intent intent= new Intent("NVZ");
                           getActivity().sendBroadcast(intent);
                       }
                    }
                });
    }
    /**
     * ConvenientBanner asks this holder for a view once through createView and then fills it per
     * position through UpdateUI. The imageView field ties the two calls together.
     */
    private class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<imagesbean> {
        private RoundImagecfView imageView;
        @Override
        public View createView(Context context) {
            imageView = new RoundImagecfView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int position, imagesbean data) {
            // centerCrop shapes the loaded bitmap, and DiskCacheStrategy.ALL keeps both the
            // original and the transformed image on disk, so pages that come round again load from
            // cache.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(""+data.getImage()).apply(options).into(imageView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is the one injected, so the ButterKnife fields are ready
        // before initView's request can answer.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this,inflate);
        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset runs after super and nulls the injected views. The convenientBanner check in
        // onNext relies on this to drop replies that arrive after the view is gone.
        ButterKnife.reset(this);
    }

    /**
     * Both ids also reach this method through the listeners set by the injector. Only im_phan
     * starts an activity; rl_kec is matched but does nothing.
     */
    @OnClick({R.id.im_phan, R.id.rl_kec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_phan:
                //跳转 热卖 猜你喜欢
                startActivity(new Intent(getActivity(), HomequanbuActivity.class));
                break;
            case R.id.rl_kec:
                break;
        }
    }
}
