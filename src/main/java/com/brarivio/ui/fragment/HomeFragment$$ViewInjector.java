/*
 * Binds the twelve views that HomeFragment declares to their ids in the inflated layout, and sends
 * clicks on the im_phan and rl_kec views to the fragment's onViewClicked. inject must run before
 * any field is used, and reset clears the same fields again.
 */
package com.brarivio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brarivio.R;
import com.brarivio.util.AutoHorizontalScrollTextView;
import com.brarivio.util.Ipd_Gridview;
import com.brarivio.util.Ipd_Mylistview;
import com.brarivio.util.MyScrollView;

public class HomeFragment$$ViewInjector {
  /**
   * Every lookup goes through finder on source, the fragment's inflated view. findRequiredView
   * fails with the given description when an id is absent, and each cast fails if the layout holds
   * a different widget type there, so the layout and these field types must change together.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) view;
    view = finder.findRequiredView(source, R.id.Im_icon, "field 'ImIcon'");
    target.ImIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.gvbotton, "field 'gvbotton'");
    target.gvbotton = (Ipd_Gridview) view;
    view = finder.findRequiredView(source, R.id.rl_listiv3, "field 'rlListiv3'");
    target.rlListiv3 = (RelativeLayout) view;
    // The description names both the field and the click method because this view feeds both. The
    // listener below passes the clicked view, so onViewClicked can tell the two sources apart by
    // id.
    view = finder.findRequiredView(source, R.id.im_phan, "field 'imPhan' and method 'onViewClicked'");
    target.imPhan = (TextView) view;
    // target is final so the anonymous listener can call back into the same fragment instance that
    // was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kec, "field 'rlKec' and method 'onViewClicked'");
    target.rlKec = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_shop, "field 'lvShop'");
    target.lvShop = (Ipd_Mylistview) view;
    view = finder.findRequiredView(source, R.id.gv_booton, "field 'gvBooton'");
    target.gvBooton = (Ipd_Gridview) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (MyScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = (AutoHorizontalScrollTextView) view;
  }

  /**
   * Sets each field bound in inject back to null; the click listeners set in inject stay on their
   * views.
   */
  public static void reset(HomeFragment target) {
    target.convenientBanner = null;
    target.ImIcon = null;
    target.line = null;
    target.rlMessage = null;
    target.gvbotton = null;
    target.rlListiv3 = null;
    target.imPhan = null;
    target.rlKec = null;
    target.lvShop = null;
    target.gvBooton = null;
    target.scrollView = null;
    target.tvContext = null;
  }
}
