/*
 * Binds FwuFragment's views to its fields and wires its click handling, and reset later clears
 * those fields again. inject looks up each view by resource id in the given source and casts it to
 * the field's declared type. Two views, Imyule1 and llcommit, also get a click listener, and both
 * listeners forward to the fragment's single onViewClicked, which picks the action from the view
 * id. reset assigns null to each field inject set, so the fragment can check any of them for null
 * after its view is torn down.
 */
package com.brarivio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brarivio.R;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.RoundNavigationIndicator;
import com.brarivio.util.SwipeRefreshLayoutCompat;

public class FwuFragment$$ViewInjector {
  /**
   * The source is the root view the fragment passes in. Each description string names the field,
   * and the method where there is one, so a missing id can be reported against the right member.
   */
  public static void inject(ButterKnife.Finder finder, final FwuFragment target, Object source) {
    target.convenientBanner = (ConvenientBanner) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.gvbotton = (Ipd_Gridview) finder.findRequiredView(source, R.id.gvbotton, "field 'gvbotton'");
    target.rlListiv3 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_listiv3, "field 'rlListiv3'");
    View view;
    // The view is kept in a local so the same lookup can serve both the field assignment and the
    // listener registration below.
    view = finder.findRequiredView(source, R.id.Imyule1, "field 'Imyule1' and method 'onViewClicked'");
    target.Imyule1 = (ImageView) view;
    // target is final so the anonymous listener can capture it. The listener keeps a reference to
    // the fragment for as long as the view lives.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llcommit, "field 'llcommit' and method 'onViewClicked'");
    target.llcommit = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = (MyScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.swipeRefresh = (SwipeRefreshLayoutCompat) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.tvBianji = (TextView) finder.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji'");
    target.imyoul = (ImageView) finder.findRequiredView(source, R.id.imyoul, "field 'imyoul'");
    target.tvCatname = (TextView) finder.findRequiredView(source, R.id.tv_catname, "field 'tvCatname'");
    target.youkano = (TextView) finder.findRequiredView(source, R.id.youkano, "field 'youkano'");
    target.youkanoname = (TextView) finder.findRequiredView(source, R.id.youkanoname, "field 'youkanoname'");
    target.rlBooton = (RelativeLayout) finder.findRequiredView(source, R.id.rl_booton, "field 'rlBooton'");
    target.tvShuzi = (TextView) finder.findRequiredView(source, R.id.tv_shuzi, "field 'tvShuzi'");
    // The field is named indicator, but it is bound from the id ll_intrer, so renaming either one
    // means updating both the annotation and this line.
    target.indicator = (RoundNavigationIndicator) finder.findRequiredView(source, R.id.ll_intrer, "field 'indicator'");
  }

  /**
   * Clears the same fields inject assigned. A field added to inject but not here would keep its
   * old view after the view is destroyed.
   */
  public static void reset(FwuFragment target) {
    target.convenientBanner = null;
    target.gvbotton = null;
    target.rlListiv3 = null;
    target.Imyule1 = null;
    target.llcommit = null;
    target.scrollView = null;
    target.swipeRefresh = null;
    target.tvBianji = null;
    target.imyoul = null;
    target.tvCatname = null;
    target.youkano = null;
    target.youkanoname = null;
    target.rlBooton = null;
    target.tvShuzi = null;
    target.indicator = null;
  }
}
