/*
 * Binds SousuoActivity's view fields to the views in source. Each id is looked up with
 * findRequiredView, which fails with the given description if the view is absent, and the view is
 * cast to the field's type. The back view also gets a click listener that calls
 * target.onViewClicked. reset sets the same five fields back to null, so code running after it
 * must not assume they are bound.
 */
package com.brarivio.ui.activity.homemodle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class SousuoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SousuoActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ed_keyword, "field 'edKeyword'");
    target.edKeyword = (EditText) view;
    view = finder.findRequiredView(source, R.id.llousuo, "field 'llousuo'");
    target.llousuo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (LuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(SousuoActivity target) {
    target.back = null;
    target.edKeyword = null;
    target.llousuo = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
