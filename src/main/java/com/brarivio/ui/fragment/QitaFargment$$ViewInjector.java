/*
 * Binds the fragment's three view fields to the views with the matching ids in the given source,
 * and reset sets all three back to null. The fragment may touch those fields only after inject and
 * before reset.
 */
package com.brarivio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class QitaFargment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QitaFargment target, Object source) {
    target.flVis = (TextView) finder.findRequiredView(source, R.id.fl_vis, "field 'flVis'");
    target.recyclerview = (LuRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * After this runs, code that checks a field for null, such as the error handler in the fragment,
   * skips its view updates.
   */
  public static void reset(QitaFargment target) {
    target.flVis = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
