/*
 * Binds MainActivity's view fields to views found by id in a source, and sends clicks on the five
 * tab containers to onViewClicked. reset clears every bound field again. Each lookup goes through
 * ButterKnife's Finder, which reports the description string given with the id when a view is
 * missing. The casts require the layout to use the declared view types.
 */
package com.brarivio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  /**
   * Fields are written directly, so the target's fields must not be private. A view in the layout
   * with another type makes its cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.brarivio.MainActivity target, Object source) {
    target.flContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.ivHome = (ImageView) finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.tvHome = (TextView) finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    // The same local is reused for each clickable container: it is stored as a LinearLayout and
    // also given a listener.
    View view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          // Passes the clicked view, so onViewClicked can branch on its id.
          target.onViewClicked(clicked);
        }
      });
    // The message tab's icon and label, set later by onViewClicked.
    target.ivMsg = (ImageView) finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.tvMsg = (TextView) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.ivQiuzhu = (ImageView) finder.findRequiredView(source, R.id.iv_qiuzhu, "field 'ivQiuzhu'");
    target.tvQizhu = (TextView) finder.findRequiredView(source, R.id.tv_qizhu, "field 'tvQizhu'");
    // The third container follows the same pattern as ll_home and ll_msg.
    view = finder.findRequiredView(source, R.id.ll_qiuzhu, "field 'llQiuzhu' and method 'onViewClicked'");
    target.llQiuzhu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.ivFax = (ImageView) finder.findRequiredView(source, R.id.iv_fax, "field 'ivFax'");
    target.tvFax = (TextView) finder.findRequiredView(source, R.id.tv_fax, "field 'tvFax'");
    view = finder.findRequiredView(source, R.id.ll_fax, "field 'llFax' and method 'onViewClicked'");
    target.llFax = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.ivMy = (ImageView) finder.findRequiredView(source, R.id.iv_my, "field 'ivMy'");
    target.tvDianpu = (TextView) finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
    // The last of the five clickable containers, matching the ids in the @OnClick list on
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Sets each of the sixteen fields bound by inject back to null; the listeners on the views are
   * not touched.
   */
  public static void reset(com.brarivio.MainActivity target) {
    target.flContainer = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.llMsg = null;
    target.ivQiuzhu = null;
    target.tvQizhu = null;
    target.llQiuzhu = null;
    target.ivFax = null;
    target.tvFax = null;
    target.llFax = null;
    target.ivMy = null;
    target.tvDianpu = null;
    target.llMy = null;
  }
}
