/*
 * Binds ZhuansuActivity's nine view fields by id and routes clicks on back and Im_fx to its
 * onViewClicked(View), which tells them apart by id. reset nulls the same nine fields.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class ZhuansuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZhuansuActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every id bound in
    // this method.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to ImageView to match the field's declared type, so the view at tv_name must be an
    // ImageView despite its name.
    target.tvName = (ImageView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.Imphoto = (ImageView) finder.findRequiredView(source, R.id.Imphoto, "field 'Imphoto'");
    target.xiuname = (TextView) finder.findRequiredView(source, R.id.xiuname, "field 'xiuname'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.Imphoto2 = (ImageView) finder.findRequiredView(source, R.id.Imphoto2, "field 'Imphoto2'");
    target.xiuname2 = (TextView) finder.findRequiredView(source, R.id.xiuname2, "field 'xiuname2'");
    target.tvTime2 = (TextView) finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    // Second clickable view; it shares the handler with back and is separated by id in the
    // activity.
    view = finder.findRequiredView(source, R.id.Im_fx, "field 'ImFx' and method 'onViewClicked'");
    target.ImFx = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to back and Im_fx.
   */
  public static void reset(ZhuansuActivity target) {
    target.back = null;
    target.tvName = null;
    target.Imphoto = null;
    target.xiuname = null;
    target.tvTime = null;
    target.Imphoto2 = null;
    target.xiuname2 = null;
    target.tvTime2 = null;
    target.ImFx = null;
  }
}
