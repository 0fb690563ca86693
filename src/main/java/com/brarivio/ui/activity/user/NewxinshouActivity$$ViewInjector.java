/*
 * Binds the views of NewxinshouActivity by id and clears them again. inject looks up each required
 * view in source through the finder, casts it into the matching target field, and gives the back
 * view a click listener that forwards to target.onViewClicked(). reset nulls those same fields.
 * Each lookup carries a text naming the field (and method) it fills, which describes the view when
 * it is absent.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class NewxinshouActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.brarivio.ui.activity.user.NewxinshouActivity target, Object source) {
    View view;
    // The back view is looked up once and used for both the field and the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // Calls the no-argument onViewClicked, so the activity's handler must keep that
          // signature.
          target.onViewClicked();
        }
      });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.flVis = (TextView) finder.findRequiredView(source, R.id.fl_vis, "field 'flVis'");
    target.recyclerview = (LuRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * reset must null the same set of fields that inject fills; a field added to only one of them
   * keeps a view reference after reset.
   */
  public static void reset(com.brarivio.ui.activity.user.NewxinshouActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.flVis = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
