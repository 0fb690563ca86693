/*
 * Fetches the category list and turns it into one pager page per category, with HomeFragment as
 * the first page and QitaFargment for the rest. A scrollable TabLayout with custom tab views is
 * tied to the pager. A receiver for "NVZ", registered in initView and removed in onDestroyView,
 * jumps the pager to page 2. The search bar opens the search screen. The service icon reads a
 * stored key from the "guoerInfo" preferences and launches an external intent built from that key.
 */
package com.brarivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.bean.homecarbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BasehomeResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.activity.homemodle.SousuotopActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class NewHomeFragment extends BaseFragment {

    @InjectView(R.id.llousuo)
    LinearLayout llousuo;
    @InjectView(R.id.im_kefu)
    ImageView imKefu;
    @InjectView(R.id.tab)
    TabLayout tablayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab label views taken from the custom tab layouts in the response loop; after the loop they
     * hold the last tab's views.
     */
    TextView tab_text,tab_tex2;
    private TabAdapter adapter;
    /**
     * Replaced by the category list of each successful reply, which then decides the page count
     * and the tab labels.
     */
    public List<homecarbean> data2 = new ArrayList<>();
    /**
     * Set in initView and read only in the icon click handler.
     */
    private SharedPreferences sp;


    @Override
    protected void initData() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_newhome;
    }

    @Override
    protected void initView() {
        // The receiver is registered on the activity until onDestroyView. Its only job is to move
        // the pager to page 2.
        registerBoradcastReceiver();
        getfindCat();
        sp = getActivity().getSharedPreferences("guoerInfo", getActivity().MODE_PRIVATE);
    }

    /**
     * The filter matches only the action "NVZ", which HomeFragment sends when its first banner
     * page is tapped. The receiver is registered on the activity, so it must be unregistered there
     * too.
     */
    public void registerBoradcastReceiver(){
        //注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("NVZ");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    //定义广播
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewpager.setCurrentItem(2);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers it again with the next view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    ///分类
    private void getfindCat() {
        // The sign is the MD5 of the time string followed by the JSON of params. For example, for
        // time T it is the MD5 of T followed by {"cats_id":"0","page":"0"}, because the TreeMap
        // writes its keys in sorted order.
        String time= MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();//父类接口
        TreeMap<String, Object>  params=new TreeMap<>();//子类接口
        // Both values are strings, so the JSON quotes them, and the signed text depends on that
        // quoting.
        params.put("cats_id","0");
        params.put("page","0");
        map.put("createTime",time);
        GlobalParams.encrypt(params,map);
        String sign=MD5.getMD5Str(time+new Gson().toJson(params));
        map.put("sign",sign);
        new RxHttp<BasehomeResult<HotGoodsbean>>()
                .send(ApiManager.getService().findCat(map),
                        new Response<BasehomeResult<HotGoodsbean>>(getActivity(), false,"") {
                            @Override
                            public void onNext(BasehomeResult<HotGoodsbean> s) {
                                super.onNext(s);
                                // An answer after the fragment has left its activity is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                if (s.response.toString().equals("0")){
                                    data2=s.data2;
                                    List<Fragment> list = new ArrayList<>();
                                    // The page list matches data2 by index. For example, three
                                    // categories c0, c1, c2 give [HomeFragment(c0),
                                    // QitaFargment(c1), QitaFargment(c2)].
                                    for (int i = 0; i <data2.size() ; i++) {
                                        if (i==0){
                                            list.add(HomeFragment.newInstance(data2.get(i).getCats_id()));
                                        }else {
                                            list.add(QitaFargment.newInstance(data2.get(i).getCats_id()));
                                        }
                                    }
                                    // The child fragment manager is used because the pages live
                                    // inside this fragment.
                                    adapter = new TabAdapter(getChildFragmentManager(), list);
                                    viewpager.setAdapter(adapter);
                                    // setupWithViewPager creates one tab per adapter page, which
                                    // is why the loop below can fetch every tab by index up to
                                    // adapter.getCount().
                                    tablayout.setupWithViewPager(viewpager);
                                    tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab模式
                                    for (int i = 0; i <adapter.getCount() ; i++) {
                                        TabLayout.Tab tab = tablayout. getTabAt(i);
                                        // Each tab gets activity_tab_item as its view. The lookups
                                        // below depend on that layout holding both tab_tex and
                                        // tab_tex2.
                                        tab.setCustomView(R.layout.activity_tab_item);
                                        tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_tex);
                                        tab_tex2 = (TextView) tab.getCustomView().findViewById(R.id.tab_tex2);
                                        // Tab 0 is styled as selected here because the listener
                                        // below is attached only after the tabs exist, so it never
                                        // receives the first selection. Other tabs keep the item
                                        // layout's look until the listener restyles them.
                                        if (i == 0) {
                                            ((TextView) tab.getCustomView().findViewById(R.id.tab_tex)).setTextColor(0xffffffff);//设置字体颜色
                                            ((TextView) tab.getCustomView().findViewById(R.id.tab_tex2)).setBackgroundColor(0xffffffff);//设置背景颜色
                                        }
                                        tab_text.setText(data2.get(i).getCat_name());
                                    }
                                    // Selecting a tab paints its text and bar white and moves the
                                    // pager there. Unselecting repaints it in the two other ARGB
                                    // colours.
                                    tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            ((TextView) tab.getCustomView().findViewById(R.id.tab_tex)).setTextColor(0xffffffff);//设置字体颜色
                                            ((TextView) tab.getCustomView().findViewById(R.id.tab_tex2)).setBackgroundColor(0xffffffff);//设置背景颜色
                                            viewpager.setCurrentItem(tab.getPosition());
                                        }
                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {
                                            ((TextView) tab.getCustomView().findViewById(R.id.tab_tex)).setTextColor(0xfffd9a99);//设置字体颜色
                                            ((TextView) tab.getCustomView().findViewById(R.id.tab_tex2)).setBackgroundColor(0xfffd605d);
                                        }

                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {
                                        }
                                    });
                                    return;
                                }else if (s.response.toString().equals("40000")){
                                    Intent intent=new Intent();
                                    intent.setAction("guoer");
                                    intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                                    getActivity().sendBroadcast(intent);
                                    return;
                                }else if (s.response.toString().equals("90000")){
                                    return;
                                }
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
     * Serves the prebuilt page list by position, and the page count is the list size.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @OnClick({R.id.llousuo, R.id.im_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llousuo:
                startActivity(new Intent(getActivity(), SousuotopActivity.class));
                break;
            case R.id.im_kefu:
                // The join flow starts only when the stored key is non-empty. With no key saved,
                // getString returns "" and the tap does nothing.
                if(sp.getString("QQkey","")!=null &&!sp.getString("QQkey","").equals("")){
                    joinQQGroup(sp.getString("QQkey",""));
                }
                break;
        }
    }
    /****************
     *
     * 发起添加群流程
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The intent carries only data, a fixed URI prefix with the key appended, so the system
        // picks whichever app handles that URI.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Any exception from startActivity, such as no app handling the URI, is caught and
        // reported as false instead of crashing.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
}
