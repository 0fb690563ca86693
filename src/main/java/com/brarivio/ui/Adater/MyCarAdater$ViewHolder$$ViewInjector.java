/*
 * Attaches the car image, three labels and the rlbt container of a MyCarAdater row to its holder,
 * and reset nulls them. Each id is looked up in source and cast to the holder field's type, so the
 * layout must contain all five ids.
 */
package com.brarivio.ui.Adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class MyCarAdater$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarAdater.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_img, "field 'carImg'");
    target.carImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'");
    target.tvCarname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carumber, "field 'tvCarumber'");
    target.tvCarumber = (TextView) view;
    // rlbt must be a RelativeLayout in the row layout, or the cast fails.
    view = finder.findRequiredView(source, R.id.rlbt, "field 'rlbt'");
    target.rlbt = (RelativeLayout) view;
  }

  public static void reset(MyCarAdater.ViewHolder target) {
    target.carImg = null;
    target.tvUsername = null;
    target.tvCarname = null;
    target.tvCarumber = null;
    target.rlbt = null;
  }
}
