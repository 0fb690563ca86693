/*
 * Main screen: a bottom bar of five tabs over one fragment container. initView takes back any
 * restored tab fragments, selects tab 0 and sends a version request. A tab click recolors all
 * icons and labels, then calls setTabSelection with that tab's index: ll_home 0, ll_msg 1,
 * ll_qiuzhu 2, ll_fax 3, ll_my 4. The version request is signed with an MD5 of the timestamp
 * followed by the JSON of its parameters. A reply that reports a new version opens an update
 * dialog, either optional or forced. Releasing the back key finishes every activity that
 * AppManager tracks.
 */
package com.brarivio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivio.base.BaseActivity;
import com.brarivio.bean.versionbean;
import com.brarivio.http.ApiManager;
import com.brarivio.http.BaseResult;
import com.brarivio.http.GlobalParams;
import com.brarivio.http.MD5;
import com.brarivio.http.MyTimeUtils;
import com.brarivio.http.Response;
import com.brarivio.http.RxHttp;
import com.brarivio.ui.fragment.FwuFragment;
import com.brarivio.ui.fragment.NewHomeFragment;
import com.brarivio.ui.fragment.QukuaiFragment;
import com.brarivio.ui.fragment.ShopFragment;
import com.brarivio.ui.fragment.UserinfoFragment;
import com.brarivio.util.AppManager;

import java.util.SortedMap;
import java.util.TreeMap;

public class MainActivity extends BaseActivity {

    /**
     * Set in initView; every tab switch opens its transaction from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Written by the generated injector, so these fields must stay package-visible.
     */
    @InjectView(R.id.fl_container)
    FrameLayout flContainer;
    @InjectView(R.id.iv_home)
    ImageView ivHome;
    @InjectView(R.id.tv_home)
    TextView tvHome;
    @InjectView(R.id.ll_home)
    LinearLayout llHome;
    @InjectView(R.id.iv_msg)
    ImageView ivMsg;
    @InjectView(R.id.tv_msg)
    TextView tvMsg;
    @InjectView(R.id.ll_msg)
    LinearLayout llMsg;
    @InjectView(R.id.iv_qiuzhu)
    ImageView ivQiuzhu;
    @InjectView(R.id.tv_qizhu)
    TextView tvQizhu;
    @InjectView(R.id.ll_qiuzhu)
    LinearLayout llQiuzhu;
    @InjectView(R.id.iv_fax)
    ImageView ivFax;
    @InjectView(R.id.tv_fax)
    TextView tvFax;
    @InjectView(R.id.ll_fax)
    LinearLayout llFax;
    @InjectView(R.id.iv_my)
    ImageView ivMy;
    @InjectView(R.id.tv_dianpu)
    TextView tvDianpu;
    @InjectView(R.id.ll_my)
    LinearLayout llMy;

    @Override
    public int intiLayout() {
        // Must contain every id bound below, or injection fails.
        return R.layout.activity_main;
    }

    //首页
    NewHomeFragment homeFragment;
    /**
     * Null until the fragment is added or restored. hideFragments skips the null ones.
     */
    FwuFragment fwuFragment;
    QukuaiFragment qukuaiFragment;
    ShopFragment shopFragment;
    UserinfoFragment userinfoFragment;
    @Override
    public void initView() {
        // Registered so that finishAllActivity in onKeyUp includes this activity.
        AppManager.getAppManager().addActivity(this);
        fragmentManager = getSupportFragmentManager();
        // After a recreation (rotation, process restore) the manager holds the restored tabs: they
        // are taken back by their tags, so they are hidden and shown instead of added again.
        homeFragment = (NewHomeFragment) fragmentManager.findFragmentByTag("0");
        shopFragment = (ShopFragment) fragmentManager.findFragmentByTag("1");
        qukuaiFragment = (QukuaiFragment) fragmentManager.findFragmentByTag("2");
        fwuFragment = (FwuFragment) fragmentManager.findFragmentByTag("3");
        userinfoFragment = (UserinfoFragment) fragmentManager.findFragmentByTag("4");
        // Icons and label colors are set only on clicks, so at first the bar shows the layout's
        // own initial state.
        setTabSelection(0);
        // Runs on every creation, including recreation.
        getVcode();
    }



    @Override
    public void initData() {

    }



    /**
     * Each fragment is created and added, tagged with its index, on its first selection, and only
     * shown after that. All existing fragments are hidden first, so exactly one tab is visible. An
     * index outside 0..4 hides them all. commitAllowingStateLoss lets a switch after state is saved
     * go through instead of throwing.
     */
    private void setTabSelection(int index) {
        // Hiding and the add or show go into one transaction, so they take effect together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    //首页的fragment;
                    homeFragment = new NewHomeFragment();
                    transaction.add(R.id.fl_container, homeFragment, "0");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.fl_container, shopFragment, "1");
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case 2:
                if (qukuaiFragment == null) {
                    qukuaiFragment = new QukuaiFragment();
                    transaction.add(R.id.fl_container, qukuaiFragment, "2");
                } else {
                    transaction.show(qukuaiFragment);
                }
                break;
            case 3:
                if (fwuFragment == null) {
                    fwuFragment = new FwuFragment();
                    transaction.add(R.id.fl_container, fwuFragment, "3");
                } else {
                    transaction.show(fwuFragment);
                }
                break;
            case 4:
                if (userinfoFragment == null) {
                    userinfoFragment = new UserinfoFragment();
                    transaction.add(R.id.fl_container, userinfoFragment, "4");
                } else {
                    transaction.show(userinfoFragment);
                }
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }
    /**
     * Hides every existing fragment. All the hides belong to one transaction, so their order does
     * not matter.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (fwuFragment != null) {
            transaction.hide(fwuFragment);
        }
        if (qukuaiFragment != null) {
            transaction.hide(qukuaiFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (userinfoFragment != null) {
            transaction.hide(userinfoFragment);
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_msg, R.id.ll_qiuzhu, R.id.ll_fax, R.id.ll_my})
    public void onViewClicked(View view) {
        // Each case sets all five icons and labels: the chosen label turns 0xffED4C44 and the
        // others 0xff947271 (ARGB).
        switch (view.getId()) {
            case R.id.ll_home:
                ivHome.setImageResource(R.mipmap.tabbar_icon_shouye_selecter);
                ivMsg.setImageResource(R.mipmap.tabbar_icon_taoyouhui_default);
                ivFax.setImageResource(R.mipmap.tabbar_icon_shenghuofuwu_default);
                ivQiuzhu.setImageResource(R.mipmap.tabbar_icon_qukuaishijie_default);
                ivMy.setImageResource(R.mipmap.tabbar_icon_wode_default);
                tvHome.setTextColor(0xffED4C44);
                tvMsg.setTextColor(0xff947271);
                tvQizhu.setTextColor(0xff947271);
                tvFax.setTextColor(0xff947271);
                tvDianpu.setTextColor(0xff947271);
                setTabSelection(0);
                break;
            case R.id.ll_msg:
                ivHome.setImageResource(R.mipmap.tabbar_icon_shouye_default);
                ivMsg.setImageResource(R.mipmap.tabbar_icon_taoyouhui_selecter);
                ivFax.setImageResource(R.mipmap.tabbar_icon_shenghuofuwu_default);
                ivQiuzhu.setImageResource(R.mipmap.tabbar_icon_qukuaishijie_default);
                ivMy.setImageResource(R.mipmap.tabbar_icon_wode_default);
                tvHome.setTextColor(0xff947271);
                tvMsg.setTextColor(0xffED4C44);
                tvFax.setTextColor(0xff947271);
                tvQizhu.setTextColor(0xff947271);
                tvDianpu.setTextColor(0xff947271);
                setTabSelection(1);
                break;
            case R.id.ll_qiuzhu:
                ivHome.setImageResource(R.mipmap.tabbar_icon_shouye_default);
                ivMsg.setImageResource(R.mipmap.tabbar_icon_taoyouhui_default);
                ivFax.setImageResource(R.mipmap.tabbar_icon_shenghuofuwu_default);
                ivQiuzhu.setImageResource(R.mipmap.tabbar_icon_qukuaishijie_selected);
                ivMy.setImageResource(R.mipmap.tabbar_icon_wode_default);
                tvHome.setTextColor(0xff947271);
                tvMsg.setTextColor(0xff947271);
                tvQizhu.setTextColor(0xffED4C44);
                tvFax.setTextColor(0xff947271);
                tvDianpu.setTextColor(0xff947271);
                setTabSelection(2);
                break;
            case R.id.ll_fax:
                ivHome.setImageResource(R.mipmap.tabbar_icon_shouye_default);
                ivMsg.setImageResource(R.mipmap.tabbar_icon_taoyouhui_default);
                ivFax.setImageResource(R.mipmap.tabbar_icon_shenghuofuwu_selected);
                ivQiuzhu.setImageResource(R.mipmap.tabbar_icon_qukuaishijie_default);
                ivMy.setImageResource(R.mipmap.tabbar_icon_wode_default);
                tvHome.setTextColor(0xff947271);
                tvMsg.setTextColor(0xff947271);
                tvQizhu.setTextColor(0xff947271);
                tvFax.setTextColor(0xffED4C44);
                tvDianpu.setTextColor(0xff947271);
                setTabSelection(3);
                break;
            case R.id.ll_my:
                ivHome.setImageResource(R.mipmap.tabbar_icon_shouye_default);
                ivMsg.setImageResource(R.mipmap.tabbar_icon_taoyouhui_default);
                ivFax.setImageResource(R.mipmap.tabbar_icon_shenghuofuwu_default);
                ivQiuzhu.setImageResource(R.mipmap.tabbar_icon_qukuaishijie_default);
                ivMy.setImageResource(R.mipmap.tabbar_icon_wode_selected);
                tvHome.setTextColor(0xff947271);
                tvMsg.setTextColor(0xff947271);
                tvQizhu.setTextColor(0xff947271);
                tvFax.setTextColor(0xff947271);
                tvDianpu.setTextColor(0xffED4C44);
                setTabSelection(4);
                break;
        }
    }
    /**
     * Stays null if the package lookup throws; the request is still sent.
     */
    public String VERSION_NO;
    /**
     * 获取版本号
     */
    private void getVcode() {
        try {
            VERSION_NO = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same timestamp string goes into the request map and is also the prefix of the signed
        // text.
        String createTime = MyTimeUtils.getStringDate();
        // Both maps are TreeMaps, so their keys come out in sorted order and the JSON of params
        // does not depend on insertion order.
        SortedMap<String, Object> map = new TreeMap<>();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("platform", "1");
        params.put("version_no", VERSION_NO);
        map.put("createTime", createTime);
        // Called after the fields are filled, because the JSON below is made from params after
        // this call.
        GlobalParams.encrypt(params, map);
        String json = new Gson().toJson(params);
        // The input is the timestamp directly followed by the JSON, with no separator.
        String sign = MD5.getMD5Str(createTime + json);

        // Added after the signature is computed, so sign is not part of its own input.
        map.put("sign", sign);
        new RxHttp<BaseResult<versionbean>>().send(ApiManager.getService().app_version(map),
                new Response<BaseResult<versionbean>>(this,false,"") {
                    @Override
                    public void onNext(BaseResult<versionbean> result) {
                        super.onNext(result);
                        // A dialog appears only when response, verify and news are all "0". Modify
                        // "0" makes it optional (force 0), and any other value makes it forced
                        // (force 1).
                        if (result.response.equals("0") && result.data.getVerify().equals("0") && result.data.getNews().equals("0")) {
                            if (result.data.getModify().equals("0")) {
                                showUpdateDialog(0, result.data.getUrl(), result.data.getIntro());
                            } else {
                                showUpdateDialog(1, result.data.getUrl(), result.data.getIntro());
                            }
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
     * With force == 0 the cancel button is shown. Otherwise it is hidden and the back key is
     * swallowed, so the dialog cannot be closed. Confirm opens url with ACTION_VIEW and leaves the
     * dialog open.
     */
    public void showUpdateDialog(int force, final String url, String intro) {
        final Dialog dl;
        dl = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.ipd_layout_hint, null);
        TextView commit = view.findViewById(R.id.commit);
        TextView qx = view.findViewById(R.id.quxiao);
        TextView tvmessage = view.findViewById(R.id.tv_message);
        // The intro is padded with a run of spaces on each side.
        tvmessage.setText("              " + intro + "              ");
        // Tapping outside never closes the update dialog.
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(view);
        if (force == 0) {
            qx.setVisibility(View.VISIBLE);
            qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dl.dismiss();
                }
            });
        } else {
            qx.setVisibility(View.GONE);
            // In forced mode the back key is caught by keylistener.
            dl.setOnKeyListener(keylistener);
        }
        // Shown before the confirm listener is set. Both steps run in this call on the main
        // thread, so no click is handled in between.
        dl.show();
        commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                Uri uri = Uri.parse(url);
                i.setData(uri);
                i.setAction(Intent.ACTION_VIEW);
                // If no app handles the URL, startActivity throws ActivityNotFoundException.
                startActivity(i);
            }
        });
    }

    /**
     * Consumes back events with repeat count 0, on both key down and key up, so the dialog's own
     * back handling never sees them. Held-key repeats return false.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }

    };
    /**
     * 返回当前程序版本名
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        // Flags 0 ask only for basic package info. An unknown package throws
        // NameNotFoundException, which getVcode catches.
        packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true skips super.onKeyUp, which would otherwise run the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
            // This activity is finished directly as well as through AppManager.
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }



}
