/*
 * Binds the views of MysettingActivity's layout to its fields and routes their clicks. inject
 * looks up each view by id through the finder, casts it to the field's type and stores it on the
 * target. Eight of the twelve views also get a listener that hands the clicked view to
 * target.onViewClicked, which tells them apart by id. reset clears the same twelve fields.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class MysettingActivity$$ViewInjector {
  /**
   * Every lookup is required: a missing id makes the finder fail, and the quoted text names the
   * field and method in its message. A view whose type differs from its field makes the cast throw
   * ClassCastException. Lookups run in order, so a failure leaves the fields before it already
   * set.
   */
  public static void inject(ButterKnife.Finder finder, final MysettingActivity target, Object source) {
    // Reused for each view that also needs a listener, so the listener goes on the view just
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The view is passed along so one handler can switch on its id for all eight views.
          target.onViewClicked(v);
        }
      });
    // tvName, rigster, tvQchu and im are bound without a click listener.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.rigster = (FrameLayout) finder.findRequiredView(source, R.id.rigster, "field 'rigster'");
    view = finder.findRequiredView(source, R.id.user_forget, "field 'userForget' and method 'onViewClicked'");
    target.userForget = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_renzhen, "field 'userRenzhen' and method 'onViewClicked'");
    target.userRenzhen = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_ysi, "field 'userYsi' and method 'onViewClicked'");
    target.userYsi = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_qchu, "field 'userQchu' and method 'onViewClicked'");
    target.userQchu = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_ver, "field 'userVer' and method 'onViewClicked'");
    target.userVer = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_tologin, "field 'userTologin' and method 'onViewClicked'");
    target.userTologin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.tvQchu = (TextView) finder.findRequiredView(source, R.id.tv_qchu, "field 'tvQchu'");
    target.im = (ImageView) finder.findRequiredView(source, R.id.im, "field 'im'");
  }

  /**
   * Sets every field bound by inject back to null; the click listeners stay on their views and
   * still hold the target.
   */
  public static void reset(MysettingActivity target) {
    target.back = null;
    target.tvName = null;
    target.rigster = null;
    target.userForget = null;
    target.userPhone = null;
    target.userRenzhen = null;
    target.userYsi = null;
    target.userQchu = null;
    target.userVer = null;
    target.userTologin = null;
    target.tvQchu = null;
    target.im = null;
  }
}
