/*
 * Shows a two-pane category browser in which a left list of categories stays in step with a right
 * list over the same data. initView requests the categories once. A successful reply builds both
 * adapters from the same list, so a row index means the same category in each pane, and only then
 * installs the listeners that tie the panes together. A tap on a left row highlights it and
 * scrolls the right pane to that row. Scroll-state changes on the right move the left selection to
 * the right pane's last visible row. The search row opens the search screen.
 */
package com.brarivio.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.R;
import com.brarivio.base.BaseFragment;
import com.brarivio.bean.Cats_detailsbean;
import com.brarivio.bean.categorybean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.Base2Result;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.Adater.ShopListleftAdater;
import com.brarivio.ui.Adater.ShopListrightAdater;
import com.brarivio.ui.activity.homemodle.SousuoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ShopFragment extends BaseFragment {
    @InjectView(R.id.llousuo)
    LinearLayout llousuo;
    @InjectView(R.id.lv_left)
    ListView lvLeft;
    @InjectView(R.id.lv_right)
    ListView lvRight;
    /**
     * Replaced by the reply's list on success; both adapters are given that same list.
     */
    private List<categorybean> datashop = new ArrayList<>();
    private List<Cats_detailsbean> data2shop=new ArrayList<>();
    ShopListleftAdater shopListleftAdater;
    ShopListrightAdater shopListrightAdater;
    @Override
    protected int intiLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {

        // Categories load once, from initView, not on each resume.
        getcategory();

    }

    @Override
    protected void initData() {

    }
    /*
   * 获取分类
   */
    private void getcategory() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> map = new TreeMap<>();
        TreeMap<String, Object> params = new TreeMap<>();
        map.put("createTime", createTime);
        GlobalParams.encrypt(params, map);
        // Uses the same signature scheme as the other requests: MD5 of createTime followed by
        // params's JSON, taken after encrypt.
        map.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(params)));
        new RxHttp<Base2Result<categorybean>>().send(ApiManager.getService().category(map),
                new Response<Base2Result<categorybean>>(getActivity(),false,"") {
                    @Override
                    public void onNext(Base2Result<categorybean> result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            datashop=result.data;
                            shopListleftAdater=
                                    new ShopListleftAdater(getActivity(),datashop);
                            lvLeft.setAdapter(shopListleftAdater);

                            shopListrightAdater=
                                    new ShopListrightAdater(getActivity(),datashop);
                            lvRight.setAdapter(shopListrightAdater);

                            // The listeners are installed only after a successful load, so both
                            // lists are inert before then, and each success installs new ones.
                            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Example: tapping left row 2 highlights row 2 and scrolls the
                                    // right list so that its row 2 is at the top.
                                    shopListleftAdater.setData(position);
                                    lvRight.setSelection(position);
                                }
                            });
                            lvRight.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    // Runs on each scroll-state change, not for each scrolled
                                    // pixel, because onScroll below is empty. Example: if the
                                    // right list's last visible row is 5 when a change fires, the
                                    // left list jumps to row 5 and highlights it.
                                    lvLeft.setSelection(lvRight.getLastVisiblePosition());
                                    shopListleftAdater.setData(lvRight.getLastVisiblePosition());
                                }
                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                                }
                            });
                        }else if (result.response.toString().equals("40000")){
                            // Code 40000 sends the guoer broadcast to MyReceiver, as the other
                            // screens' requests do.
                            Intent intent=new Intent();
                            intent.setAction("guoer");
                            intent.setComponent(new ComponentName("com.brarivio","com.brarivio.http.BroadcastReceiver.MyReceiver"));
                            getActivity().sendBroadcast(intent);
                        }else if (result.response.toString().equals("90000")){
                        }else {
                            toastLong(""+result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; both lists stay as they were.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });

    }

    @OnClick(R.id.llousuo)
    public void onViewClicked() {
        // The keyword extra is passed as an empty string.
        startActivity(new Intent(getActivity(), SousuoActivity.class).putExtra("keyword", ""));
    }
}
