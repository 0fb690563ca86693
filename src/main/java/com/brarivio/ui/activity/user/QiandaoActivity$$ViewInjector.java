/*
 * Wires QiandaoActivity's layout views into its fields by resource id and sends clicks on back and
 * comnit2 to the activity's onViewClicked. inject runs once the layout is inflated, and reset
 * releases the same fields afterwards.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.codbking.calendar.CalendarDateView;
import com.brarivio.R;

public class QiandaoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QiandaoActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted
    // description only feeds that error message. So inject must run after the content view is set.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    // Both clickable views share this one handler, which leaves it to onViewClicked to tell them
    // apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.tvTdProduct = (TextView) finder.findRequiredView(source, R.id.tv_td_product, "field 'tvTdProduct'");
    target.tvThProduct = (TextView) finder.findRequiredView(source, R.id.tv_th_product, "field 'tvThProduct'");
    target.tvThProduct2 = (TextView) finder.findRequiredView(source, R.id.tv_th_product2, "field 'tvThProduct2'");
    target.zuoback = (ImageView) finder.findRequiredView(source, R.id.zuoback, "field 'zuoback'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.youback = (ImageView) finder.findRequiredView(source, R.id.youback, "field 'youback'");
    target.mCalendarDateView = (CalendarDateView) finder.findRequiredView(source, R.id.calendarDateView, "field 'mCalendarDateView'");
    view = finder.findRequiredView(source, R.id.comnit2, "field 'comnit2' and method 'onViewClicked'");
    target.comnit2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears every field that inject assigned, so the activity stops holding view references. A
   * field added to inject needs a matching null here.
   */
  public static void reset(QiandaoActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.tvTdProduct = null;
    target.tvThProduct = null;
    target.tvThProduct2 = null;
    target.zuoback = null;
    target.title = null;
    target.youback = null;
    target.mCalendarDateView = null;
    target.comnit2 = null;
  }
}
