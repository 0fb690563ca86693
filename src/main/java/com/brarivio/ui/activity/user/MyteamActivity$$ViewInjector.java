/*
 * Binds MyteamActivity's view fields to the views in its layout, and releases them again. inject
 * looks up each id through the ButterKnife finder on the given source, casts the view to the
 * field's type and stores it on the target. The four clickable views (back, rigster, tv_qiugou2
 * and tv_endchushou2) also get a listener that forwards to target.onViewClicked, which tells them
 * apart by id. reset is the counterpart that drops the references.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class MyteamActivity$$ViewInjector {
  /**
   * findRequiredView throws for a missing id instead of returning null, and the quoted text names
   * the field and method in that failure, so the source must contain all ten ids before any field
   * is used.
   */
  public static void inject(ButterKnife.Finder finder, final com.brarivio.ui.activity.user.MyteamActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    // The view kept in view is used for both the field and the listener, so the listener is
    // attached to exactly the object stored in target.back.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rigster, "field 'rigster' and method 'onViewClicked'");
    target.rigster = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.recyclerview = (LuRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_qiugou2, "field 'tvQiugou2' and method 'onViewClicked'");
    target.tvQiugou2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_endchushou2, "field 'tvEndchushou2' and method 'onViewClicked'");
    target.tvEndchushou2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.qiugouline2 = (ImageView) finder.findRequiredView(source, R.id.qiugouline2, "field 'qiugouline2'");
    target.chushouline2 = (ImageView) finder.findRequiredView(source, R.id.chushouline2, "field 'chushouline2'");
    target.lltop = (LinearLayout) finder.findRequiredView(source, R.id.lltop, "field 'lltop'");
  }

  /**
   * Clears the same ten fields that inject sets, so the activity no longer holds these views;
   * handlers that read these fields must not run after this call.
   */
  public static void reset(com.brarivio.ui.activity.user.MyteamActivity target) {
    target.back = null;
    target.tvName = null;
    target.rigster = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvQiugou2 = null;
    target.tvEndchushou2 = null;
    target.qiugouline2 = null;
    target.chushouline2 = null;
    target.lltop = null;
  }
}
