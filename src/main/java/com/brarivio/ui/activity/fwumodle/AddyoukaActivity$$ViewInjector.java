/*
 * Binds the views of AddyoukaActivity and wires its clicks. inject looks up each required view by
 * id, casts it to its field's type and stores it on the target. The back frame and the comnit2
 * button both forward clicks to target.onViewClicked, which branches on the view id. reset nulls
 * the same fields so the target no longer holds those views.
 */
package com.brarivio.ui.activity.fwumodle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class AddyoukaActivity$$ViewInjector {

  /**
   * findRequiredView uses the description string in its error when an id is missing, so a layout
   * that lacks any of these ids makes inject throw rather than leave a field null.
   */
  public static void inject(ButterKnife.Finder finder, final AddyoukaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Views without a listener are only cast and stored; a view whose type differs from its field
    // makes the cast throw.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.userSfzname = (TextView) finder.findRequiredView(source, R.id.user_sfzname, "field 'userSfzname'");
    target.edUserSfzname = (EditText) finder.findRequiredView(source, R.id.ed_user_sfzname, "field 'edUserSfzname'");
    target.userSfzname2 = (TextView) finder.findRequiredView(source, R.id.user_sfzname2, "field 'userSfzname2'");
    target.edUserSfzname2 = (EditText) finder.findRequiredView(source, R.id.ed_user_sfzname2, "field 'edUserSfzname2'");
    target.userSfzname3 = (TextView) finder.findRequiredView(source, R.id.user_sfzname3, "field 'userSfzname3'");
    target.edUserSfzname3 = (EditText) finder.findRequiredView(source, R.id.ed_user_sfzname3, "field 'edUserSfzname3'");
    target.userSfzname4 = (TextView) finder.findRequiredView(source, R.id.user_sfzname4, "field 'userSfzname4'");
    target.edUserSfzname4 = (EditText) finder.findRequiredView(source, R.id.ed_user_sfzname4, "field 'edUserSfzname4'");
    // The comnit2 view gets the same handler as back, so onViewClicked must tell the two apart by
    // id.
    view = finder.findRequiredView(source, R.id.comnit2, "field 'comnit2' and method 'onViewClicked'");
    target.comnit2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears all thirteen fields set by inject; the click listeners stay attached to the views.
   */
  public static void reset(AddyoukaActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.userSfzname = null;
    target.edUserSfzname = null;
    target.userSfzname2 = null;
    target.edUserSfzname2 = null;
    target.userSfzname3 = null;
    target.edUserSfzname3 = null;
    target.userSfzname4 = null;
    target.edUserSfzname4 = null;
    target.comnit2 = null;
  }
}
