/*
 * Binds HomeLvActivity's back frame, title text, tab strip and pager by id, and makes the back
 * frame call the target's no-argument onViewClicked; reset nulls those four fields.
 */
package com.brarivio.ui.activity.homemodle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class HomeLvActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final HomeLvActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          // The clicked view is dropped because HomeLvActivity's handler takes no argument.
          target.onViewClicked();
        }
      });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // The view with id tab is stored in the field named tablayout.
    target.tablayout = (TabLayout) finder.findRequiredView(source, R.id.tab, "field 'tablayout'");
    target.viewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
  }

  public static void reset(HomeLvActivity target) {
    target.back = null;
    target.tvName = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
