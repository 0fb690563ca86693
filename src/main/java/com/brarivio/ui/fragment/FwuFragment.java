/*
 * Shows a services screen with an image carousel, a grid of entries and the user's card details,
 * all filled from the life endpoint. Each onResume calls onRefresh, which shows the spinner, waits
 * one second and then calls getbean to send a signed request. A successful answer stores fwlvbean,
 * toggles the card views and rebuilds the banner. fwlvbean stays null until the first success, so
 * taps that depend on it do nothing before then. Views are bound in onCreateView and nulled in
 * onDestroyView, and the delayed and network callbacks test swipeRefresh for null so they do not
 * touch a view that is gone.
 */
package com.brarivio.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.Fwlvbean;
import com.brarivio.bean.imagesbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.FwuAdater;
import com.brarivio.ui.activity.fwumodle.AddyoukaActivity;
import com.brarivio.ui.activity.user.ChongzhiActivity;
import com.brarivio.ui.activity.user.MyfxActivity;
import com.brarivio.util.AppUtil;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.RoundImagecfView;
import com.brarivio.util.RoundNavigationIndicator;
import com.brarivio.util.SwipeRefreshLayoutCompat;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 服务
 */

public class FwuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.gvbotton)
    Ipd_Gridview gvbotton;
    @InjectView(R.id.rl_listiv3)
    RelativeLayout rlListiv3;
    @InjectView(R.id.Imyule1)
    ImageView Imyule1;
    @InjectView(R.id.llcommit)
    LinearLayout llcommit;
    @InjectView(R.id.scrollView)
    MyScrollView scrollView;
    @InjectView(R.id.swipeRefresh)
    SwipeRefreshLayoutCompat swipeRefresh;
    @InjectView(R.id.tv_bianji)
    TextView tvBianji;
    @InjectView(R.id.imyoul)
    ImageView imyoul;
    @InjectView(R.id.tv_catname)
    TextView tvCatname;
    @InjectView(R.id.youkano)
    TextView youkano;
    @InjectView(R.id.youkanoname)
    TextView youkanoname;
    @InjectView(R.id.rl_booton)
    RelativeLayout rlBooton;
    @InjectView(R.id.tv_shuzi)
    TextView tvShuzi;
    @InjectView(R.id.ll_intrer)
    RoundNavigationIndicator indicator;
    /**
     * Adapter for the bottom grid. Its item positions decide what onItemClick launches.
     */
    FwuAdater fwuAdater;
    private List<imagesbean> images;
    private ArrayList<ImageView> ivs;
    /**
     * Last successful payload. Whether its yk_no is empty chooses between the edit flow and the
     * add flow, both in the grid and on llcommit.
     */
    Fwlvbean fwlvbean;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_fwu;
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        if (swipeRefresh != null) {
            // Moves the spinner's end position 48dp down from the top, converted to pixels for the
            // current screen density.
            swipeRefresh.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(), 48));
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefresh.setOnRefreshListener(FwuFragment.this);
        }
        // 滑到底部不触发刷新
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Runs on every scroll change, so refresh is enabled only while the content sits
                // at scroll position 0. Scrolling back up inside the page therefore never triggers
                // a reload halfway down.
                swipeRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });

        fwuAdater = new FwuAdater(getActivity());
        gvbotton.setAdapter(fwuAdater);

        gvbotton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 opens the recharge screen with paytype "0". Position 1 depends on the
                // card state. Every other position only shows a toast.
                if (i == 0) {//会员充值
                    Intent intent = new Intent(getActivity(), ChongzhiActivity.class);
                    intent.putExtra("paytype","0");
                    startActivity(intent);
                } else if (i == 1) {//游咖充值
                    // Until a response has arrived, a tap on position 1 does nothing.
                    if(fwlvbean!=null) {
                        // A non-null, non-empty yk_no opens recharge with paytype "1". Otherwise
                        // the add-card screen opens with empty extras.
                        if (fwlvbean.getYk_no() != null && !fwlvbean.getYk_no().equals("")) {
                            Intent intent = new Intent(getActivity(), ChongzhiActivity.class);
                            intent.putExtra("paytype","1");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), AddyoukaActivity.class);
                            intent.putExtra("yk_no", "");
                            intent.putExtra("truename", "");
                            intent.putExtra("phone", "");
                            startActivity(intent);
                        }
                    }
                } else {//其他
                    toastLong("功能正在开发中");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, not only on the first
        // display.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off right after getbean sends the request, so it tracks the fixed
        // one-second delay rather than the network answer.
        swipeRefresh.setRefreshing(true);
        // A Handler built here posts to the thread that called onRefresh. The runnable runs 1000
        // ms later and can outlive the view.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The view may be gone by now (fields reset to null); then nothing is loaded.
                if (swipeRefresh == null) return;
                getbean();
                swipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The annotated fields are set only from this point on.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, and nulls every bound field. The null checks on swipeRefresh in the
        // delayed runnable and in onNext rely on this.
        ButterKnife.reset(this);

    }

    @OnClick({R.id.Imyule1, R.id.llcommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Imyule1:
                startActivity(new Intent(getActivity(), MyfxActivity.class));
                break;
            case R.id.llcommit:
                if(fwlvbean!=null) {
                    // With a card on file, the edit screen opens pre-filled with the stored
                    // number, name and phone. Without one, it opens with empty strings, the same
                    // extras the grid's add path sends.
                    if (fwlvbean.getYk_no() != null && !fwlvbean.getYk_no().equals("")) {
                        Intent intent = new Intent(getActivity(), AddyoukaActivity.class);
                        intent.putExtra("yk_no", fwlvbean.getYk_no());
                        intent.putExtra("truename", fwlvbean.getTruename());
                        intent.putExtra("phone", fwlvbean.getPhone());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), AddyoukaActivity.class);
                        intent.putExtra("yk_no", "");
                        intent.putExtra("truename", "");
                        intent.putExtra("phone", "");
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    private void getbean() {
        // createTime is used twice: once in the parameters and once as the prefix of the signature
        // input.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        // TreeMap iterates in key order, so the JSON built from it below always lists keys in the
        // same order for the same contents.
        TreeMap<String, Object> encrypted = new TreeMap<>();
        map.put("createTime", createTime);
        GlobalParams.encrypt(encrypted, map);
        // The signature is the MD5 of createTime followed by the JSON of encrypted. It is added
        // after encrypt has run, so sign is not part of what encrypt received.
        map.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(encrypted)));

        new RxHttp<BaseResult<Fwlvbean>>().send(ApiManager.getService().life(map),
                new Response<BaseResult<Fwlvbean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseResult<Fwlvbean> result) {
                        // Runs after the base Response handling. The result is only used while the
                        // view still exists.
                        super.onNext(result);
                        // An answer after the view is gone has nothing to fill.
                        if (swipeRefresh == null) return;
                        // Codes are compared as strings. "0" fills the screen, "40000" sends the
                        // "guoer" broadcast to MyReceiver, "90000" is ignored, and any other code
                        // shows desc.
                        if (result.response.toString().equals("0")) {
                            fwlvbean = result.data;
                            // Same card test as the click handlers. With a number, the label reads
                            // 编辑 and the name and number row is shown; without one, the label
                            // reads 添加 and tvShuzi is shown instead.
                            if (fwlvbean.getYk_no() != null && !fwlvbean.getYk_no().equals("")) {
                                tvBianji.setText("编辑");
                                rlBooton.setVisibility(View.VISIBLE);
                                tvShuzi.setVisibility(View.GONE);
                                youkano.setText(fwlvbean.getYk_no());
                                youkanoname.setText(fwlvbean.getTruename());
                            } else {
                                tvBianji.setText("添加");
                                rlBooton.setVisibility(View.GONE);
                                tvShuzi.setVisibility(View.VISIBLE);
                            }

                            images = result.data.getImages();

                            setBanner(images);
                            convenientBanner.startTurning(3000);
                            // The indicator gets one dot per image and starts on the first one,
                            // matching the carousel's first page.
                            indicator.setLenght(images.size());
                            indicator.setSelected(0);
                            indicator.draw();
                            // Keeps the indicator's selected dot equal to the page the carousel
                            // lands on. A new listener is set on every successful load.
                            convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    indicator.setSelected(i);
                                    indicator.draw();
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {
                                }
                            });


                        } else if (result.response.toString().equals("40000")) {
                            Intent intent = new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        } else if (result.response.toString().equals("90000")) {

                        } else {
                            // The empty-string prefix turns desc into text, so a null desc is
                            // shown as "null".
                            toastLong("" + result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures are only logged, so the screen keeps whatever it showed before.
                        e.printStackTrace();
                    }
                });
    }


    /**
     * 设置广告
     *
     * @param images
     */
    private void setBanner(List<imagesbean> images) {
        ScreenUtils.getScreenWidth(getActivity());
        // Gives the carousel the image list and a factory that makes a new NetworkImageHolderView
        // for each page holder.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, images)
                .setOnItemClickListener(new OnItemClickListener() {

                    // Taps on a banner page are received but trigger nothing.
                    @Override
                    public void onItemClick(int position) {

                    }
                });
    }

    /**
     * Each holder owns one image view. createView builds it, and UpdateUI reloads it whenever a
     * page is bound to a new position.
     */
    private class NetworkImageHolderView implements Holder<imagesbean> {
        private RoundImagecfView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImagecfView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, imagesbean image) {
            // centerCrop is applied by Glide to the loaded image, on top of the FIT_XY scale type
            // set on the view. DiskCacheStrategy.ALL caches both the source and the transformed
            // result on disk.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);

            // The empty-string prefix turns getImage into text, so a null value is loaded as the
            // string "null".
            Glide.with(getActivity()).load("" + image.getImage()).apply(options).into(imageView);
        }
    }


}
