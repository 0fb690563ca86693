/*
 * Binds NewHomeFragment's search bar, service icon, tab strip and pager to their ids, and routes
 * clicks on the search bar and icon to onViewClicked; reset nulls the four fields.
 */
package com.brarivio.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brarivio.R;

public class NewHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewHomeFragment target, Object source) {
    View view;
    // findRequiredView fails, naming this description, if the id is missing, and the cast fails if
    // the view is not a LinearLayout. The same applies to each lookup below.
    view = finder.findRequiredView(source, R.id.llousuo, "field 'llousuo' and method 'onViewClicked'");
    target.llousuo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This listener forwards to the same onViewClicked, which switches on the view id to pick the
    // action.
    view = finder.findRequiredView(source, R.id.im_kefu, "field 'imKefu' and method 'onViewClicked'");
    target.imKefu = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab, "field 'tablayout'");
    target.tablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
  }

  public static void reset(NewHomeFragment target) {
    target.llousuo = null;
    target.imKefu = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
