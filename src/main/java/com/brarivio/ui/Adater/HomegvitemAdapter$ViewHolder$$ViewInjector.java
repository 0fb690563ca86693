/*
 * Ties the seven views of a HomegvitemAdapter row to its holder fields and releases them; the set
 * matches Homegv2itemAdater's binder plus the tv_num label. inject locates each id in source and
 * casts it, and reset nulls all seven fields.
 */
package com.brarivio.ui.Adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class HomegvitemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomegvitemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userphoto, "field 'userphoto'");
    target.userphoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_userphone, "field 'tvUserphone'");
    target.tvUserphone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_quan, "field 'tvQuan'");
    target.tvQuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_quanhiu, "field 'tvQuanhiu'");
    target.tvQuanhiu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_quanhiumorry, "field 'tvQuanhiumorry'");
    target.tvQuanhiumorry = (TextView) view;
    // Every lookup is required: a layout without tv_num, or with a non-TextView under that id,
    // fails the whole inject call.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
  }

  /**
   * Clearing the fields drops the holder's hold on the row views.
   */
  public static void reset(HomegvitemAdapter.ViewHolder target) {
    target.userphoto = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvQuan = null;
    target.tvQuanhiu = null;
    target.tvQuanhiumorry = null;
    target.tvNum = null;
  }
}
