/*
 * Binds each view field of a UserinfoFragment to the view with the matching resource id inside
 * source, and clears those fields again. inject looks up every id through the ButterKnife Finder,
 * casts the result to the field's declared type and stores it on the target. For sixteen of the
 * ids it also installs a click listener that forwards to target.onViewClicked, so one switch in
 * the fragment handles all of those taps. reset nulls the same thirty-two fields. inject must run
 * on a source that holds every id, and before any code reads the fields.
 */
package com.brarivio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.RoundAngleImageView;
import com.brarivio.util.SwipeRefreshLayoutCompat;

/**
 * Holds no state of its own; every value it writes or clears lives on the target passed in.
 */
public class UserinfoFragment$$ViewInjector {

  /**
   * source is whatever the Finder searches, such as a View or an Activity. findRequiredView fails
   * on the first id it cannot find, and the quoted text names the field in the error, so a layout
   * missing any one of these ids stops the bind there and leaves every later field unset. Each
   * cast throws ClassCastException if the layout puts a different widget class at that id.
   */
  public static void inject(ButterKnife.Finder finder, final UserinfoFragment target, Object source) {
    // Reused for each id that needs both a field and a listener: the looked-up view is cast once
    // for the field and kept as a plain View so the listener can be attached.
    View view;
    view = finder.findRequiredView(source, R.id.Im_setting, "field 'ImSetting' and method 'onViewClicked'");
    target.ImSetting = (ImageView) view;
    // target is final so this anonymous listener can capture it. The listener passes on the
    // clicked view, and onViewClicked tells the sixteen sources apart only by view.getId().
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Ids that get only a field and no listener are cast and assigned straight from the lookup,
    // without going through view.
    target.userIm = (RoundAngleImageView) finder.findRequiredView(source, R.id.user_im, "field 'userIm'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.IMLevle = (ImageView) finder.findRequiredView(source, R.id.IM_levle, "field 'IMLevle'");
    target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.tvID = (TextView) finder.findRequiredView(source, R.id.tv_ID, "field 'tvID'");
    target.TVRemzhen = (TextView) finder.findRequiredView(source, R.id.TV_remzhen, "field 'TVRemzhen'");
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTdProduct = (TextView) finder.findRequiredView(source, R.id.tv_td_product, "field 'tvTdProduct'");
    target.tvThProduct = (TextView) finder.findRequiredView(source, R.id.tv_th_product, "field 'tvThProduct'");
    view = finder.findRequiredView(source, R.id.TV_qiandao, "field 'TVQiandao' and method 'onViewClicked'");
    target.TVQiandao = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_llbt1, "field 'llLlbt1' and method 'onViewClicked'");
    target.llLlbt1 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_llbt2, "field 'llLlbt2' and method 'onViewClicked'");
    target.llLlbt2 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ll3, "field 'llLl3' and method 'onViewClicked'");
    target.llLl3 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ll4, "field 'llLl4' and method 'onViewClicked'");
    target.llLl4 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.Imyule1, "field 'Imyule1' and method 'onViewClicked'");
    target.Imyule1 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    // gvbotton, scrollView and swipeRefresh use the app's own widget classes, so the layout must
    // declare those classes, or subclasses of them, at these ids for the casts to succeed.
    target.gvbotton = (Ipd_Gridview) finder.findRequiredView(source, R.id.gvbotton, "field 'gvbotton'");
    target.scrollView = (MyScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.swipeRefresh = (SwipeRefreshLayoutCompat) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.ll1_yjinri, "field 'll1Yjinri' and method 'onViewClicked'");
    target.ll1Yjinri = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2_yugu, "field 'll2Yugu' and method 'onViewClicked'");
    target.ll2Yugu = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jinri, "field 'llJinri' and method 'onViewClicked'");
    target.llJinri = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llitem1, "field 'llitem1' and method 'onViewClicked'");
    target.llitem1 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llitem2, "field 'llitem2' and method 'onViewClicked'");
    target.llitem2 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llitem3, "field 'llitem3' and method 'onViewClicked'");
    target.llitem3 = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These five TextViews get fields but no listener; getuserinfo in the fragment writes its
    // reply values into them.
    target.tvJinrimorry = (TextView) finder.findRequiredView(source, R.id.tv_jinrimorry, "field 'tvJinrimorry'");
    target.tvYugumorry = (TextView) finder.findRequiredView(source, R.id.tv_yugumorry, "field 'tvYugumorry'");
    target.tvZengl1 = (TextView) finder.findRequiredView(source, R.id.tv_zengl1, "field 'tvZengl1'");
    target.tvZengl2 = (TextView) finder.findRequiredView(source, R.id.tv_zengl2, "field 'tvZengl2'");
    target.tvZengl3 = (TextView) finder.findRequiredView(source, R.id.tv_zengl3, "field 'tvZengl3'");
    view = finder.findRequiredView(source, R.id.Imyule2, "field 'Imyule2' and method 'onViewClicked'");
    target.Imyule2 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.Imyule3, "field 'Imyule3' and method 'onViewClicked'");
    target.Imyule3 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears exactly the fields inject assigned, in the same order. It does not detach the click
   * listeners; it only drops the fragment's references. Any fragment code that reads these fields
   * afterwards gets null.
   */
  public static void reset(UserinfoFragment target) {
    target.ImSetting = null;
    target.userIm = null;
    target.tvName = null;
    target.IMLevle = null;
    target.llTop = null;
    target.tvID = null;
    target.TVRemzhen = null;
    target.rlUserinfo = null;
    target.tvTdProduct = null;
    target.tvThProduct = null;
    target.TVQiandao = null;
    target.llLlbt1 = null;
    target.llLlbt2 = null;
    target.llLl3 = null;
    target.llLl4 = null;
    target.Imyule1 = null;
    target.gvbotton = null;
    target.scrollView = null;
    target.swipeRefresh = null;
    target.ll1Yjinri = null;
    target.ll2Yugu = null;
    target.llJinri = null;
    target.llitem1 = null;
    target.llitem2 = null;
    target.llitem3 = null;
    target.tvJinrimorry = null;
    target.tvYugumorry = null;
    target.tvZengl1 = null;
    target.tvZengl2 = null;
    target.tvZengl3 = null;
    target.Imyule2 = null;
    target.Imyule3 = null;
  }
}
