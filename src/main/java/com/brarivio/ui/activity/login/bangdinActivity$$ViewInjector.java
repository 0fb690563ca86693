/*
 * Binds bangdinActivity's annotated fields to the views of its layout and sends clicks on back and
 * comnit2 to the activity's onViewClicked. inject fills every field, and reset clears them again.
 */
package com.brarivio.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.brarivio.R;

public class bangdinActivity$$ViewInjector {
  /**
   * Each id is looked up in source, cast to the field's widget type and stored on target.
   * findRequiredView fails with the quoted description when the layout lacks an id, so all nine
   * ids must be present.
   */
  public static void inject(ButterKnife.Finder finder, final bangdinActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.FrameLayout) view;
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
        view = finder.findRequiredView(source, R.id.user_sfzname, "field 'userSfzname'");
        target.userSfzname = (android.widget.TextView) view;
        // The account input edPhone takes the view with id ed_user_newpsw and edPassword takes
        // ed_user_oldpsw, paired as in the activity's annotations.
        view = finder.findRequiredView(source, R.id.ed_user_newpsw, "field 'edPhone'");
        target.edPhone = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.user_sfzname2, "field 'userSfzname2'");
        target.userSfzname2 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ed_user_oldpsw, "field 'edPassword'");
        target.edPassword = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.comnit2, "field 'comnit2' and method 'onViewClicked'");
        target.comnit2 = (android.widget.Button) view;
        // Like back, the submit button forwards its clicks to onViewClicked, which picks the
        // action by view id.
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View p0) {
              target.onViewClicked(p0);
            }
          });
      }
  /**
   * Clears every view reference on target; listeners already set on the views are left in place.
   */
  public static void reset(bangdinActivity target) {
        target.back = null;
        target.tvName = null;
        target.tvCommiy = null;
        target.commit = null;
        target.userSfzname = null;
        target.edPhone = null;
        target.userSfzname2 = null;
        target.edPassword = null;
        target.comnit2 = null;
      }
}
