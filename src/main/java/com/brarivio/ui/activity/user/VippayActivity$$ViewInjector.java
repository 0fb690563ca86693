/*
 * Binds the sixteen views VippayActivity declares, casting each to its field's type. Only back
 * gets a listener, which calls the target's no-argument onViewClicked. inject is reached through
 * ButterKnife.inject(this) in the activity's onCreate, so the layout must already contain every id
 * below. reset nulls all sixteen fields set here.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.Ipd_Mylistview;
import com.brarivio.util.RoundAngleImageView;

public class VippayActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing, and the string names the field in that error,
   * so a layout change that drops one of these ids fails at injection time.
   */
  public static void inject(ButterKnife.Finder finder, final VippayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The handler takes no View, matching the single-id @OnClick method in VippayActivity;
        // there is nothing to switch on.
        target.onViewClicked();
      }
    });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // userIm and lvGuo use the app's own RoundAngleImageView and Ipd_Mylistview, so the layout
    // must declare those types, or subclasses of them, at these ids; otherwise the cast throws
    // ClassCastException.
    target.userIm = (RoundAngleImageView) finder.findRequiredView(source, R.id.user_im, "field 'userIm'");
    target.tvName2 = (TextView) finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.IMLevle = (ImageView) finder.findRequiredView(source, R.id.IM_levle, "field 'IMLevle'");
    target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.tvID = (TextView) finder.findRequiredView(source, R.id.tv_ID, "field 'tvID'");
    target.TVRemzhen = (TextView) finder.findRequiredView(source, R.id.TV_remzhen, "field 'TVRemzhen'");
    target.rlUserinfo = (RelativeLayout) finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo'");
    target.lltop1 = (LinearLayout) finder.findRequiredView(source, R.id.lltop1, "field 'lltop1'");
    target.lltop2 = (LinearLayout) finder.findRequiredView(source, R.id.lltop2, "field 'lltop2'");
    target.lltop3 = (LinearLayout) finder.findRequiredView(source, R.id.lltop3, "field 'lltop3'");
    target.lvGuo = (Ipd_Mylistview) finder.findRequiredView(source, R.id.lv_guo, "field 'lvGuo'");
    target.fl1 = (FrameLayout) finder.findRequiredView(source, R.id.fl_1, "field 'fl1'");
    target.fl2 = (FrameLayout) finder.findRequiredView(source, R.id.fl_2, "field 'fl2'");
    target.fl3 = (FrameLayout) finder.findRequiredView(source, R.id.fl_3, "field 'fl3'");
  }

  /**
   * Nulls the same sixteen fields; the listener set on back is left attached to that view.
   */
  public static void reset(VippayActivity target) {
    target.back = null;
    target.tvName = null;
    target.userIm = null;
    target.tvName2 = null;
    target.IMLevle = null;
    target.llTop = null;
    target.tvID = null;
    target.TVRemzhen = null;
    target.rlUserinfo = null;
    target.lltop1 = null;
    target.lltop2 = null;
    target.lltop3 = null;
    target.lvGuo = null;
    target.fl1 = null;
    target.fl2 = null;
    target.fl3 = null;
  }
}
