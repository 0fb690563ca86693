/*
 * Binds HomequanbuActivity's view fields to the views found in source, and clears them again.
 * inject looks up each id with findRequiredView and casts the view to the field's type. If an id
 * is absent, the lookup fails with an error that names the given description. The back view also
 * gets a click listener that calls target.onViewClicked. reset nulls the same six fields, so code
 * running after it cannot rely on them being set.
 */
package com.brarivio.ui.activity.homemodle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class HomequanbuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomequanbuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.tvCommiy = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (LuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(HomequanbuActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
