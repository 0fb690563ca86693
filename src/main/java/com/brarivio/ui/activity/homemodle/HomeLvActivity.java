/*
 * Shows a scrollable strip of category tabs over a pager. initData builds one fragment per entry
 * in titles, hands them to TabAdapter and links the tab strip to the pager. It then gives each tab
 * a custom view with its title and styles the first tab as selected. A selection listener restyles
 * tabs as they gain or lose selection and moves the pager to the chosen tab. The back frame closes
 * the screen.
 */
package com.brarivio.ui.activity.homemodle;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.brarivio.R;
import com.brarivio.base.BaseActivity;
import com.brarivio.ui.fragment.QitaFargment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型列表
 */
public class HomeLvActivity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tab)
    TabLayout tablayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The tab count comes from this array's length, and each entry is the text of one tab.
     */
    public String[] titles = {"精选", "男装", "女装", "美妆", "食品", "母婴", "家居", "鞋包", "配饰", "数码",
            "户外", "其他"};
    private TabAdapter adapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each page is the same kind of fragment built with an empty argument, so only the tab
            // titles differ.
            list.add(QitaFargment.newInstance(""));
        }
        adapter = new TabAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so it must come after setAdapter;
        // getTabAt below relies on those tabs existing.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Indexing titles[i] is in range because the adapter count equals titles.length.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(R.layout.activity_tab_item2);
            tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_tex);
            tab_tex2 = (TextView) tab.getCustomView().findViewById(R.id.tab_tex2);
            // The first tab gets the selected style by hand, because the listener is registered
            // after the tabs exist and is not called for the starting selection.
            if (i == 0) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tex)).setTextColor(0xFFFFFFFF);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tex2)).setBackgroundColor(0xFFFFFFFF);
            }
            tab_text.setText(titles[i]);
        }
        // A selected tab gets white text and a white background on tab_tex2; an unselected tab
        // gets 0xFFFD9A99 text and its tab_tex2 background cleared with resource 0.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tex)).setTextColor(0xFFFFFFFF);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tex2)).setBackgroundColor(0xFFFFFFFF);
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tex)).setTextColor(0xFFFD9A99);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tex2)).setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_homelv;
    }

    /**
     * Serves the fragments from the list it is given, in list order; getCount is the list size.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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

    /**
     * Both fields are overwritten on each pass of the tab loop, so after initData they point at
     * the last tab's views.
     */
    TextView tab_text,tab_tex2;

    /**
     * Bound to the back frame by the injector; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
