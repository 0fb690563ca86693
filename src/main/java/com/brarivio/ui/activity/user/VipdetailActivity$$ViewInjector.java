/*
 * Looks up every view VipdetailActivity declares by id in source, casts it to the field's widget
 * type and stores it on the target. Clicks on back and comnit are routed to the target's
 * onViewClicked(View). inject runs from the activity's ButterKnife.inject(this), so the layout
 * must already hold every id used here. reset nulls the same ten fields.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class VipdetailActivity$$ViewInjector {
  /**
   * findRequiredView throws rather than returning null when an id is absent, so a layout missing
   * any of these ids fails here, not later as a null field. The description string names the field
   * in that error.
   */
  public static void inject(ButterKnife.Finder finder, final VipdetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    // The clicked view is passed on, so onViewClicked can tell back from comnit by its id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.llLlbt1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_llbt1, "field 'llLlbt1'");
    target.llLlbt2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_llbt2, "field 'llLlbt2'");
    target.llLl3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_ll3, "field 'llLl3'");
    target.llLl4 = (LinearLayout) finder.findRequiredView(source, R.id.ll_ll4, "field 'llLl4'");
    target.cbAgree = (CheckBox) finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.tvAgreement = (TextView) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.rlAgree = (RelativeLayout) finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree'");
    view = finder.findRequiredView(source, R.id.comnit, "field 'comnit' and method 'onViewClicked'");
    target.comnit = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the fields inject set; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(VipdetailActivity target) {
    target.back = null;
    target.tvName = null;
    target.llLlbt1 = null;
    target.llLlbt2 = null;
    target.llLl3 = null;
    target.llLl4 = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.rlAgree = null;
    target.comnit = null;
  }
}
