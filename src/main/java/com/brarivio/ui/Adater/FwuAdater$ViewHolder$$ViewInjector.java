/*
 * Fills a FwuAdater row holder's icon and label from the row view by id, and reset clears both
 * fields.
 */
package com.brarivio.ui.Adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class FwuAdater$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FwuAdater.ViewHolder target, Object source) {
    View view;
    // Each lookup needs the id to exist, and the cast needs that view's type to match, or
    // injecting fails.
    view = finder.findRequiredView(source, R.id.Imitem, "field 'Imitem'");
    target.Imitem = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_telte, "field 'tvTelte'");
    target.tvTelte = (TextView) view;
  }

  public static void reset(FwuAdater.ViewHolder target) {
    target.Imitem = null;
    target.tvTelte = null;
  }
}
