/*
 * Binds UpdatepaypswActivity's annotated fields to the views of its layout and wires three
 * controls to the activity's onViewClicked: back, the code-request button and the submit button.
 * inject fills the fields from source, and reset clears them.
 */
package com.brarivio.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.brarivio.R;

public class UpdatepaypswActivity$$ViewInjector {
  /**
   * Each required view is looked up by id, cast to the field's widget type and stored on target.
   * If an id is missing from the layout, findRequiredView fails with the quoted description, so
   * the layout must contain all of them.
   */
  public static void inject(ButterKnife.Finder finder, final UpdatepaypswActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.FrameLayout) view;
        // Clicks on back, bt_getAuthCode and comnit_right all reach one onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
        target.tvCommiy = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = (android.widget.FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tetle, "field 'tvTetle'");
        target.tvTetle = (android.widget.TextView) view;
        // etPhoneright, fgCode and etPswt are the three inputs the activity reads on submit; only
        // etPhoneright is also read when a code is requested.
        view = finder.findRequiredView(source, R.id.et_phoneright, "field 'etPhoneright'");
        target.etPhoneright = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.fg_code, "field 'fgCode'");
        target.fgCode = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.bt_getAuthCode, "field 'btGetAuthCode' and method 'onViewClicked'");
        target.btGetAuthCode = (android.widget.Button) view;
        // The countdown timer in the activity also changes this button's clickable state, text and
        // look. This listener stays attached throughout; only clickability blocks repeat requests.
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
        target.rlPhone = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tetle2, "field 'tvTetle2'");
        target.tvTetle2 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.et_pswt, "field 'etPswt'");
        target.etPswt = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.comnit_right, "field 'comnitRight' and method 'onViewClicked'");
        target.comnitRight = (android.widget.Button) view;
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
              target.onViewClicked(p0);
            }
          });
        // rlPhone, tvTetle2 and rigshtll get field references only and no listener.
        view = finder.findRequiredView(source, R.id.rigshtll, "field 'rigshtll'");
        target.rigshtll = (android.widget.LinearLayout) view;
      }
  /**
   * Nulls every view reference so target no longer holds the views; the listeners set in inject
   * remain on the views themselves.
   */
  public static void reset(UpdatepaypswActivity target) {
        target.back = null;
        target.tvName = null;
        target.tvCommiy = null;
        target.commit = null;
        target.tvTetle = null;
        target.etPhoneright = null;
        target.fgCode = null;
        target.btGetAuthCode = null;
        target.rlPhone = null;
        target.tvTetle2 = null;
        target.etPswt = null;
        target.comnitRight = null;
        target.rigshtll = null;
      }
}
