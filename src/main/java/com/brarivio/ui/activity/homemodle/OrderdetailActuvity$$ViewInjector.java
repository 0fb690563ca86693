/*
 * Binds every view field of OrderdetailActuvity to its layout widget, wires four click handlers,
 * and can clear those fields again. inject looks up each id in source through the ButterKnife
 * Finder, casts the result to the field's type and stores it on target. reset sets the same fields
 * back to null. The four views whose ids also appear in the activity's @OnClick list get a
 * listener that passes the clicked view to target.onViewClicked, which then switches on the view
 * id. inject must run before the activity reads any of these fields, and after reset every field
 * reads as null.
 */
package com.brarivio.ui.activity.homemodle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brarivio.R;
import com.brarivio.util.HoverScrollView;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.NoScrollWebView;

public class OrderdetailActuvity$$ViewInjector {
  /**
   * findRequiredView fails when the id is not found in source, and the quoted text only names the
   * field and method in that failure message. Each cast assumes the layout widget has exactly that
   * type, so changing a widget's class in the layout without changing its field makes this line
   * fail.
   */
  public static void inject(ButterKnife.Finder finder, final com.brarivio.ui.activity.homemodle.OrderdetailActuvity target, Object source) {
    target.convenientBanner = (ConvenientBanner) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.detailName = (TextView) finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
    target.detailPrice = (TextView) finder.findRequiredView(source, R.id.detail_price, "field 'detailPrice'");
    target.detailYunjiaprice = (TextView) finder.findRequiredView(source, R.id.detail_yunjiaprice, "field 'detailYunjiaprice'");
    target.detailNum = (TextView) finder.findRequiredView(source, R.id.detail_num, "field 'detailNum'");
    target.tvYouhui1 = (TextView) finder.findRequiredView(source, R.id.tv_youhui1, "field 'tvYouhui1'");
    target.tvYouhui2 = (TextView) finder.findRequiredView(source, R.id.tv_youhui2, "field 'tvYouhui2'");
    // One variable is reused for the four views that need both a field and a click listener, so
    // the same found view is stored and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_lqucommit, "field 'tvLqucommit' and method 'onViewClicked'");
      target.tvLqucommit = (TextView) view;
      ((View) view).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View clickedView
          ) {
            // Every listener calls the same onViewClicked, and the activity tells the four views
            // apart only by getId, so an id here with no matching case there is ignored.
            target.onViewClicked(clickedView);
          }
        });
    target.tvShopLine = (ImageView) finder.findRequiredView(source, R.id.tv_shop_line, "field 'tvShopLine'");
    target.shopname = (TextView) finder.findRequiredView(source, R.id.shopname, "field 'shopname'");
    target.llHand = (LinearLayout) finder.findRequiredView(source, R.id.ll_hand, "field 'llHand'");
    target.gvBooton = (Ipd_Gridview) finder.findRequiredView(source, R.id.gv_booton, "field 'gvBooton'");
    // The field name differs from the id here: mHsv is the view with id nestedscollview, which the
    // activity uses as the source of its scroll callbacks.
    target.mHsv = (HoverScrollView) finder.findRequiredView(source, R.id.nestedscollview, "field 'mHsv'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (LinearLayout) view;
      ((View) view).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View clickedView
          ) {
            target.onViewClicked(clickedView);
          }
        });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.flBg = (FrameLayout) finder.findRequiredView(source, R.id.fl_bg, "field 'flBg'");
    target.jiaruGouwuche = (TextView) finder.findRequiredView(source, R.id.jiaru_gouwuche, "field 'jiaruGouwuche'");
    view = finder.findRequiredView(source, R.id.jiaru_gouwuche_ll, "field 'jiaruGouwucheLl' and method 'onViewClicked'");
      target.jiaruGouwucheLl = (LinearLayout) view;
      ((View) view).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View clickedView
          ) {
            target.onViewClicked(clickedView);
          }
        });
    target.lijigoumai = (TextView) finder.findRequiredView(source, R.id.lijigoumai, "field 'lijigoumai'");
    view = finder.findRequiredView(source, R.id.jiaru_gouwuche_ll2, "field 'jiaruGouwucheLl2' and method 'onViewClicked'");
      target.jiaruGouwucheLl2 = (LinearLayout) view;
      ((View) view).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View clickedView
          ) {
            target.onViewClicked(clickedView);
          }
        });
    target.llParent = (LinearLayout) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.tvMiaos1 = (TextView) finder.findRequiredView(source, R.id.tv_miaos1, "field 'tvMiaos1'");
    target.tvMiaos2 = (TextView) finder.findRequiredView(source, R.id.tv_miaos2, "field 'tvMiaos2'");
    target.tvMiaos3 = (TextView) finder.findRequiredView(source, R.id.tv_miaos3, "field 'tvMiaos3'");
    // tvContext is the NoScrollWebView with id webview, not a TextView, and the activity loads the
    // detail page into it.
    target.tvContext = (NoScrollWebView) finder.findRequiredView(source, R.id.webview, "field 'tvContext'");
    target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.flVis = (LinearLayout) finder.findRequiredView(source, R.id.fl_vis, "field 'flVis'");
  }

  /**
   * Clears exactly the fields that inject set, which drops the view references. Listeners already
   * attached to those views are not removed here.
   */
  public static void reset(com.brarivio.ui.activity.homemodle.OrderdetailActuvity target) {
    target.convenientBanner = null;
    target.detailName = null;
    target.detailPrice = null;
    target.detailYunjiaprice = null;
    target.detailNum = null;
    target.tvYouhui1 = null;
    target.tvYouhui2 = null;
    target.tvLqucommit = null;
    target.tvShopLine = null;
    target.shopname = null;
    target.llHand = null;
    target.gvBooton = null;
    target.mHsv = null;
    target.back = null;
    target.tvName = null;
    target.flBg = null;
    target.jiaruGouwuche = null;
    target.jiaruGouwucheLl = null;
    target.lijigoumai = null;
    target.jiaruGouwucheLl2 = null;
    target.llParent = null;
    target.tvMiaos1 = null;
    target.tvMiaos2 = null;
    target.tvMiaos3 = null;
    target.tvContext = null;
    target.num = null;
    target.flVis = null;
  }
}
