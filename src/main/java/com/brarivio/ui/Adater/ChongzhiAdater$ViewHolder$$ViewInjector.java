/*
 * Binds a ChongzhiAdater row holder's three views by id and clears them again; reset nulls each
 * field that inject set.
 */
package com.brarivio.ui.Adater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class ChongzhiAdater$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChongzhiAdater.ViewHolder target, Object source) {
    View view;
    // The quoted field name labels the lookup, so a missing id fails with a message naming
    // 'tvTelte'; a view of another type fails the cast below.
    view = finder.findRequiredView(source, R.id.tv_telte, "field 'tvTelte'");
    target.tvTelte = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_telte2, "field 'tvTelte2'");
    target.tvTelte2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.llitem, "field 'llitem'");
    target.llitem = (LinearLayout) view;
  }

  public static void reset(ChongzhiAdater.ViewHolder target) {
    target.tvTelte = null;
    target.tvTelte2 = null;
    target.llitem = null;
  }
}
