/*
 * Binds a ShiclvActivity to its inflated views. inject looks up every required view by id through
 * the Finder, casts it to the field's type and stores it on the target. It also gives back, commit
 * and the three tab views a click listener that forwards to target.onViewClicked. reset nulls the
 * same thirteen fields. inject must run before any of these fields is read, and after reset they
 * stay null until inject runs again.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class ShiclvActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that includes the description string when an id is
   * missing from source, so every id listed here must exist in the layout the activity uses.
   */
  public static void inject(ButterKnife.Finder finder, final ShiclvActivity target, Object source) {
    // Reused for each view that needs both a field and a listener, so the same object is stored
    // and wired for clicks.
    View view;
    view = finder.findRequiredView(source, com.brarivio.R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast must match the widget type declared in the layout, otherwise binding throws a
    // ClassCastException.
    target.back = (FrameLayout) view;
    // All five clickable views share one handler that branches on the view id, so a new clickable
    // view added here also needs a matching case in onViewClicked.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // Display-only views are stored without a listener.
    target.tvName = (TextView) finder.findRequiredView(source, com.brarivio.R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (TextView) finder.findRequiredView(source, com.brarivio.R.id.tv_commiy, "field 'tvCommiy'");
    view = finder.findRequiredView(source, com.brarivio.R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.brarivio.R.id.tv_btm1, "field 'tvBtm1' and method 'onViewClicked'");
    target.tvBtm1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.brarivio.R.id.tv_btm2, "field 'tvBtm2' and method 'onViewClicked'");
    target.tvBtm2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.brarivio.R.id.tv_btm3, "field 'tvBtm3' and method 'onViewClicked'");
    target.tvBtm3 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    target.imLine1 = (ImageView) finder.findRequiredView(source, com.brarivio.R.id.im_line1, "field 'imLine1'");
    target.imLine2 = (ImageView) finder.findRequiredView(source, com.brarivio.R.id.im_line2, "field 'imLine2'");
    target.imLine3 = (ImageView) finder.findRequiredView(source, com.brarivio.R.id.im_line3, "field 'imLine3'");
    target.flVis = (TextView) finder.findRequiredView(source, com.brarivio.R.id.fl_vis, "field 'flVis'");
    target.recyclerview = (LuRecyclerView) finder.findRequiredView(source, com.brarivio.R.id.recyclerview, "field 'recyclerview'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, com.brarivio.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  public static void reset(ShiclvActivity target) {
    // Only the fields are cleared; the click listeners set in inject stay attached to the views
    // themselves.
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.tvBtm1 = null;
    target.tvBtm2 = null;
    target.tvBtm3 = null;
    target.imLine1 = null;
    target.imLine2 = null;
    target.imLine3 = null;
    target.flVis = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
