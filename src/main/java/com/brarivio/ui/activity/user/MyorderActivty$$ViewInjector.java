/*
 * Looks up each view the activity needs by id in the given source, casts it and stores it in the
 * matching field. Clicks on the back frame, the two top tabs and the four bottom tabs all go to
 * the activity's single onViewClicked handler. reset nulls the same sixteen fields, so the
 * activity no longer holds its views.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class MyorderActivty$$ViewInjector {
  /**
   * Each findRequiredView call fails at once, naming the field in its message, when the id is not
   * in source, so a layout without one of these ids stops injection there. A view of another type
   * at an id fails on the cast that follows.
   */
  public static void inject(ButterKnife.Finder finder, final MyorderActivty target, Object source) {
    // One local is reused for every lookup, and each value is stored or given its listener before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    // All seven listeners pass the clicked view to the same onViewClicked, which tells them apart
    // by id, so a new clickable id also needs a case there.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qiugou3, "field 'tvQiugou3' and method 'onViewClicked'");
    target.tvQiugou3 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endchushou3, "field 'tvEndchushou3' and method 'onViewClicked'");
    target.tvEndchushou3 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two tab underlines, and the four bottom underlines further down, only get fields and no
    // listener, because the click handler shows and hides them.
    view = finder.findRequiredView(source, R.id.qiugouline3, "field 'qiugouline3'");
    target.qiugouline3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.chushouline3, "field 'chushouline3'");
    target.chushouline3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_btm1, "field 'tvBtm1' and method 'onViewClicked'");
    target.tvBtm1 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btm2, "field 'tvBtm2' and method 'onViewClicked'");
    target.tvBtm2 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btm3, "field 'tvBtm3' and method 'onViewClicked'");
    target.tvBtm3 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btm4, "field 'tvBtm4' and method 'onViewClicked'");
    target.tvBtm4 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.im_line1, "field 'imLine1'");
    target.imLine1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.im_line2, "field 'imLine2'");
    target.imLine2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.im_line3, "field 'imLine3'");
    target.imLine3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.im_line4, "field 'imLine4'");
    target.imLine4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fl_vis, "field 'flVis'");
    target.flVis = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (LuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Only the fields are cleared, and the click listeners set by inject stay on the views. Any
   * activity code that reads these fields after reset sees null.
   */
  public static void reset(MyorderActivty target) {
    target.back = null;
    target.tvQiugou3 = null;
    target.tvEndchushou3 = null;
    target.qiugouline3 = null;
    target.chushouline3 = null;
    target.tvBtm1 = null;
    target.tvBtm2 = null;
    target.tvBtm3 = null;
    target.tvBtm4 = null;
    target.imLine1 = null;
    target.imLine2 = null;
    target.imLine3 = null;
    target.imLine4 = null;
    target.flVis = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
